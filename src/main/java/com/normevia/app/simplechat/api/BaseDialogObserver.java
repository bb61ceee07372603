/*
 * Shows a BaseLoadingDialog when the subscription starts and dismisses it when a response or an
 * error arrives, before BaseObserver's handling runs. With isShow false no dialog is created and
 * every dialog step is skipped.
 */
package com.normevia.app.simplechat.api;

import android.content.Context;

import com.normevia.app.simplechat.base.BaseLoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * 请求期间显示加载框的 BaseObserver
 */
public abstract class BaseDialogObserver<T> extends BaseObserver<T> {
    private BaseLoadingDialog loadingDialog;

    public BaseDialogObserver(Context context) {
        this(context, true);
    }

    public BaseDialogObserver(Context context, boolean isShow) {
        if (isShow) {
            loadingDialog = new BaseLoadingDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Exceptions from showing are printed and swallowed so the request still goes on.
        try {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Dismissed before super, so the dialog is gone by the time onSuccess or onFailure runs.
        dismiss();
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    /**
     * Checks isShowing, so a second call does nothing.
     */
    private void dismiss() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
