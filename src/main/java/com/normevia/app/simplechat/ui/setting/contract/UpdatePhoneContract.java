/*
 * Pairs a view and a presenter. sendCode takes a phone, an event and a nationCode, with
 * sendCodeSuccess as its callback. updatePhone takes a phone, a code and a nationCode, with
 * updateSuccess as its callback.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface UpdatePhoneContract {
     interface View extends IView {
          void sendCodeSuccess();
          void updateSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void sendCode(Context context, String phone, String event, String nationCode);
          void updatePhone(Context context, String phone, String code, String nationCode);
     }
}
