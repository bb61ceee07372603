/*
 * Loading indicator dialog that shows dialog_loading_base and has no presenter. initView stops
 * taps outside from cancelling it, though the back key still can.
 */
package com.normevia.app.simplechat.base;

import android.content.Context;

import com.normevia.app.simplechat.R;

public class BaseLoadingDialog extends BaseDialog {
    public BaseLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_loading_base;
    }

    @Override
    public void initData() {

    }
}
