/*
 * Shows a small menu pinned near the top right of the screen with two sort options. The
 * constructors store a listener and window offsets, initView positions the window with those
 * offsets, and initData wires each option to report 1 or 2 through
 * OnFriendSortMenuListener.sortType and then close the dialog.
 */
package com.normevia.app.simplechat.ui.friend.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.util.dp.DpUtils;

public class FriendSortDialog extends BaseDialog {

    @BindView(R.id.tv_type_online)
    TextView tvTypeOnline;
    @BindView(R.id.tv_type_create)
    TextView tvTypeCreate;
    private OnFriendSortMenuListener listener;
    private int x;
    private int y;

    public FriendSortDialog(Context context, OnFriendSortMenuListener listener) {
        // Default offsets are 20dp and 90dp, converted to pixels for the current screen density
        // before being stored.
        this(context, DpUtils.dp2px(context, 20), DpUtils.dp2px(context, 90), listener);
    }

    public FriendSortDialog(Context context, int x, int y, OnFriendSortMenuListener listener) {
        super(context);
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_friend_sort;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // With RIGHT gravity, layoutParams.x counts inward from the right edge rather than from
        // the left, and y counts down from the top.
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // The attributes object is edited and then written back through setAttributes, because
        // changing x and y alone does not move the window.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = x;
        layoutParams.y = y;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void initData() {
        tvTypeOnline.setOnClickListener(view -> {
            // A null listener is allowed: the click then only dismisses the dialog, which closes
            // whether or not anyone is told.
            if (listener != null) listener.sortType(1);
            dismiss();
        });
        tvTypeCreate.setOnClickListener(view -> {
            if (listener != null) listener.sortType(2);
            dismiss();
        });
    }

    public interface OnFriendSortMenuListener {
        void sortType(int sort);
    }
}
