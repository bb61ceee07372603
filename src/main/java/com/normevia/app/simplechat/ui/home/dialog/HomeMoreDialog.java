/*
 * Small pop-up menu anchored to the top-right of the screen with three actions. initView positions
 * the window and initData attaches click handlers. Adding a friend opens AddFriendFirstActivity
 * directly, while the QR code and group actions are delegated to the listener given at
 * construction. Every action dismisses the menu after running.
 */
package com.normevia.app.simplechat.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseDialog;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;
import com.normevia.app.simplechat.util.dp.DpUtils;

public class HomeMoreDialog extends BaseDialog {

    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_add_group)
    TextView tvAddGroup;
    private Activity activity;
    private OnHomeMoreMenuListener listener;


    public HomeMoreDialog(Context context,  OnHomeMoreMenuListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initView() {
        // With gravity RIGHT|TOP, the x and y offsets set below count inward from the right and
        // top edges. The menu therefore sits dp2px(20) from the right and dp2px(40) below the top,
        // sized to its content.
        getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = DpUtils.dp2px(context,20);
        layoutParams.y = DpUtils.dp2px(context,40);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void initData() {
        // Starts the activity from the dialog's context with no extras and never consults the
        // listener, so this item works even when the listener is null.
        tvAddFriend.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AddFriendFirstActivity.class));
            dismiss();
        });
        tvQrcode.setOnClickListener(v -> {
            if (listener != null) {
                listener.qrCode();
            }
            dismiss();
        });
        tvAddGroup.setOnClickListener(v -> {
            if (listener != null) {
                listener.createGroup();
            }
            dismiss();
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_home_more;
    }

    @Override
    public void initPresenter() {

    }

    public interface OnHomeMoreMenuListener {
        void createGroup();

        void qrCode();
    }
}
