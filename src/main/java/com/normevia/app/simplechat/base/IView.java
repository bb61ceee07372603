/*
 * Callbacks that presenters use to drive a screen: show an error message, show and hide loading,
 * signal empty data, and open a tips dialog with a listener.
 */
package com.normevia.app.simplechat.base;

import com.normevia.app.simplechat.ui.publicui.PublicTipsDialog;

public interface IView {
    /**
     * 提示异常
     *
     * @param msg 显示msg
     */
    void showError(String msg);

    /**
     * 显示正在加载
     */
    void showLoading();

    /**
     * 关闭正在加载
     */
    void hideLoading();

    /**
     * 数据为空
     */
    void dataEmpty();

    void showTips(String title, String txt, PublicTipsDialog.OnPublicTipsClickListener listener);
}
