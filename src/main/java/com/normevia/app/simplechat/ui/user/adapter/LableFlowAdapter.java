/*
 * Binds one FlowLayout item per FriendLableListBean. A label with a name shows as a tappable
 * TextView styled by its checked flag, and a label with an empty name shows an EditText for typing
 * a new label. Taps and the Enter key are forwarded by position to the single
 * OnItemOnClickListener. Every bound EditText writes its current text into the shared lastContent
 * field, which the owner reads through getLastConent.
 */
package com.normevia.app.simplechat.ui.user.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.util.empty.EmptyUtils;
import com.normevia.app.simplechat.view.flowlayout.FlowLayout;

public class LableFlowAdapter extends FlowLayout.ItemView<FriendLableListBean> {
    private OnItemOnClickListener listener;
    //输入框中当前的内容
    private String lastContent;

    @Override
    public void getCover(FriendLableListBean friendLableListBean, FlowLayout.ViewHolder holder, View view, int position) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        EditText etEdit = (EditText) holder.getView(R.id.et_edit);

        tvContent.setText(friendLableListBean.getName());
        // Each bind sets the style again from the bean: checked labels get the select drawable and
        // colour, all others the normal ones.
        if (friendLableListBean.isChecked()) {
            tvContent.setBackgroundResource(R.drawable.draw_tv_lable_select);
            tvContent.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_2D7CFD));
        } else {
            tvContent.setBackgroundResource(R.drawable.draw_tv_lable_normal);
            tvContent.setTextColor(MyApplication.getContext().getResources().getColor(R.color.color_282F3E));
        }
        holder.setText(R.id.tv_content, friendLableListBean.getName());
        tvContent.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemOnClick(position);
            }
        });

        etEdit.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down Enter is handled, so one press fires editEnter once. Enter is
            // consumed even with no listener set, while every other key returns false and types
            // normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (listener != null) {
                        listener.editEnter(etEdit.getText().toString(), position);
                        // Reset only after a listener has taken the text.
                        lastContent = "";
                    }
                    return true;
                }
            }
            return false;
        });

        etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastContent = etEdit.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //判断是否需要展示为textview
        if (EmptyUtils.isEmpty(friendLableListBean.getName())) {
            etEdit.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        } else {
            etEdit.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the text last seen by any item's watcher, or "" after a handled Enter.
     */
    public String getLastConent() {
        return lastContent;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemOnClickListener {
        void itemOnClick(int position);

        void editEnter(String content, int position);
    }
}
