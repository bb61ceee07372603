/*
 * Pairs a view and a presenter in which getVipInfo takes only a Context, and the view receives the
 * result as a VipInfoBean through vipResult.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean;

public interface VipContract {
     interface View extends IView {
          void vipResult(VipInfoBean bean);
     }
     interface Presenter extends IPresenter<View> {
          void getVipInfo(Context context);
     }
}
