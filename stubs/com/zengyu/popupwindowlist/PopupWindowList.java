// Stand-in for PopupWindowList (com.zengyu.popupwindowlist): only the members this app calls; written from the app's callers.
// A PopupWindow holding a ListView of the item strings, shown below (or, without room, above) the anchor view;
// a tap calls the app's AdapterView.OnItemClickListener.
package com.zengyu.popupwindowlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

public class PopupWindowList {

    private final Context context;
    private View anchorView;
    private List<String> itemData;
    private boolean modal = true;
    private AdapterView.OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;

    public PopupWindowList(Context context) {
        this.context = context;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setItemData(List<String> itemData) {
        this.itemData = itemData;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show() {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, itemData));
        listView.setOnItemClickListener(onItemClickListener);
        int width = context.getResources().getDisplayMetrics().widthPixels / 3;
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, modal);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchorView);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void hide() {
        if (isShowing()) popupWindow.dismiss();
    }
}
