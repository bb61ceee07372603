/*
 * Pairs a presenter that loads the audio and video package list with a view that receives it as a
 * list of AvPayListBean.
 */
package com.normevia.app.simplechat.ui.publicui.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.mvvm.AvPayListBean;

import java.util.List;

public interface AvPayListContract {
    interface Presenter extends IPresenter<View> {
        void getPayList(Context mContext);

    }

    interface View extends IView {
        void payListResult(List<AvPayListBean> list);

    }
}
