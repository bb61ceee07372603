/*
 * Pairs a view and a presenter for a list of BlackListBean: getBlackList has its counterpart in
 * blackListResult, and putUserOutBlack has its counterpart in outBlackSuccess.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean;

import java.util.List;

public interface BlackListContract {
     interface View extends IView {
          void blackListResult(List<BlackListBean> list);
          void outBlackSuccess(int targetId);
     }
     interface Presenter extends IPresenter<View> {
          void getBlackList(Context context);
          /**
           * Takes both a target id and a list position, but outBlackSuccess receives only the
           * target id back.
           */
          void putUserOutBlack(Context context, int targetId,int position);
     }
}
