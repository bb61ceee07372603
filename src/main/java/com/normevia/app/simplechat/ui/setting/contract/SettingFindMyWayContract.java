/*
 * Pairs a view and a presenter for a list of SettingFindMyWayBean. updateMyWay takes way as a
 * String plus an int err. updateSuccess receives way as an int, and updateFail receives the err
 * int.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean;

import java.util.List;

public interface SettingFindMyWayContract {
     interface View extends IView {
          void myWayResult(List<SettingFindMyWayBean> list);
          void updateSuccess(int way);
          void updateFail(int err);
     }
     interface Presenter extends IPresenter<View> {
          void getSettingFindMyWayList(Context context);
          void updateMyWay(Context context, String way,int err);
     }
}
