/*
 * Base Dialog for presenter-backed views, styled with dialog_style. onCreate sets the layout,
 * binds ButterKnife and runs initPresenter, initView and initData, then attaches the dialog to
 * mPresenter; a dismiss listener detaches it. IView is implemented with toasts and a lazily
 * created loading dialog.
 */
package com.normevia.app.simplechat.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;
import com.normevia.app.simplechat.util.toast.ToastUtils;

public abstract class BaseDialog<T extends BasePresenter> extends Dialog implements IView {
    public static final String TAG = BaseActivity.class.getSimpleName();

    public Context context;

    protected T mPresenter;

    private BaseLoadingDialog loadingDialog;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initPresenter();
        initView();
        initData();

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // This listener is set after the init hooks, and a Dialog keeps only one dismiss listener.
        // So a listener a subclass sets in those hooks is replaced by this one.
        setOnDismissListener(di -> {
            if (mPresenter != null) {
                mPresenter.detachView();
            }
        });
    }

    public abstract int getLayout();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }


    @Override
    public void showLoading() {
        try {
            // The loading dialog is built on first use from the stored context and reused
            // afterwards.
            if (loadingDialog == null) {
                loadingDialog = new BaseLoadingDialog(context);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据为空回调
     */
    @Override
    public void dataEmpty() {

    }

    /**
     * Tips are not shown from a dialog; this override does nothing.
     */
    @Override
    public void showTips(String title, String txt, PublicTipsDialog.OnPublicTipsClickListener listener) {
    }
}
