/*
 * Presenter contract: attachView links a view, and detachView unlinks it during teardown.
 */
package com.normevia.app.simplechat.base;

public interface IPresenter<T extends IView> {
    void attachView(T view);

    void detachView();
}
