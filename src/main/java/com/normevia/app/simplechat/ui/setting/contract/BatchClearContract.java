/*
 * Pairs a view and a presenter whose two calls both take an int type. getBatchClearList has its
 * counterpart in clearListResult, which receives a list of BatchClearListBean, and batchClear has
 * its counterpart in clearSuccess.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.BatchClearListBean;

import java.util.List;

public interface BatchClearContract {
     interface View extends IView {
          void clearListResult(List<BatchClearListBean> list);
          void clearSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void getBatchClearList(Context context, int type);
          void batchClear(Context context, int type);
     }
}
