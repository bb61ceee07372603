/*
 * Pairs a view and a presenter for one config change: setPrivateConfig takes an hxusername, a
 * value, a key and an int status, and setSuccess and setFail each receive an int status.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface SettingPrivateContract {
     interface View extends IView {
          void setSuccess(int status);
          void setFail(int status);
     }
     interface Presenter extends IPresenter<View> {
          void setPrivateConfig(Context context, String hxusername, String configVale, String configKey, int configStatus);
     }
}
