/*
 * Keeps the View between attachView and detachView; mView is null before attach and after detach,
 * so presenter code must check it.
 */
package com.normevia.app.simplechat.base;

/**
 * Presenter 基类：持有 View
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

}
