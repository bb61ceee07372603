/*
 * Pairs a view and a presenter. getMineVipSetting has its counterpart in settingResult with a list
 * of VipSettingBean. updateVipSetting takes a config key and an int switch, and it ends in
 * updateSuccess with an int status or in updateFail with no arguments.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean;

import java.util.List;

public interface VipSettingContract {
     interface View extends IView {
          void updateSuccess(int status);
          void updateFail();
          void settingResult(List<VipSettingBean> list);
     }
     interface Presenter extends IPresenter<View> {
          void getMineVipSetting(Context context);
          void updateVipSetting(Context context,String config_key,int stateSwitch);
     }
}
