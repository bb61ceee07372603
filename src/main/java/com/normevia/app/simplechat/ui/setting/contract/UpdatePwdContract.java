/*
 * Pairs a view and a presenter. sendCode has the same parameters as in UpdatePhoneContract.
 * updatePwd takes an event, a password and a nationCode but no phone or code. getProtocol has its
 * counterpart in protocolResult with a ProtocolBean.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public interface UpdatePwdContract {
     interface View extends IView {
          void sendSuccess();
          void updateSuccess();
          void protocolResult(ProtocolBean bean);
     }
     interface Presenter extends IPresenter<View> {
          void sendCode(Context context, String phone, String event, String nationCode);
          void updatePwd(Context context, String event, String password, String nationCode);
          void getProtocol(Context context, String type);
     }
}
