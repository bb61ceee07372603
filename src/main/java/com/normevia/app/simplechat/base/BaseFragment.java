/*
 * Base RxFragment for presenter-backed screens. onCreateView inflates getLayout once and caches
 * the root view, so a recreated view hierarchy reuses the same views and ButterKnife bindings.
 * onViewCreated stores the saved state, runs initPresenter, initView and initData, attaches
 * mPresenter and registers with EventBus. onDestroy detaches the presenter, hides loading and
 * unregisters. IView is implemented with toasts and a loading dialog that is rebuilt on each show.
 */
package com.normevia.app.simplechat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.normevia.app.simplechat.ui.publicui.PublicConfirmDialog;
import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements IView {
    public static final String TAG = "BaseFragment";
    private View rootView;
    public Bundle savedInstanceState;
    protected T mPresenter;
    private BaseLoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is cached, a later onCreateView, such as after returning from the back
        // stack, returns the same view without inflating or binding again.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(getLayout(), container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // These hooks run on every onViewCreated, so with a cached root view they can run more
        // than once over the same views.
        initPresenter();
        initView();
        initData();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // EventBus throws when this fragment is already registered, as on a second onViewCreated,
        // and the catch swallows that.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayout();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        try {
            // Any previous dialog is dismissed and a new one is built on each call, so the field
            // always holds the latest dialog.
            hideLoading();
            loadingDialog = new BaseLoadingDialog(getActivity());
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

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showTips(String title, String txt, PublicTipsDialog.OnPublicTipsClickListener listener) {
        // Dialogs use the host activity from getActivity() as their context.
        new PublicTipsDialog(getActivity(), title, txt, listener).show();
    }

    public void showConfirmDialog(String title, String txt, String hintText, PublicConfirmDialog.OnPublicConfirmClickListener listener){
        new PublicConfirmDialog(getActivity(),title,txt,hintText,listener).show();
    }

    /**
     * 数据为空回调
     */
    @Override
    public void dataEmpty() {

    }
}
