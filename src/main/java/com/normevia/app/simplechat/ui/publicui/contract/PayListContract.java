/*
 * Pairs a presenter that loads the price list with a view that receives it as a list of
 * PayListBean.
 */
package com.normevia.app.simplechat.ui.publicui.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.publicui.bean.PayListBean;

import java.util.List;

public interface PayListContract {
    interface Presenter extends IPresenter<View> {
        void getPayList(Context mContext);

    }

    interface View extends IView {
        void payListResult(List<PayListBean> list);

    }
}
