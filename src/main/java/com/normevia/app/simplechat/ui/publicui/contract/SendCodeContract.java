/*
 * The presenter sends a verification code, checks it, logs in with it, and fetches a protocol by
 * type. Each step has a matching success callback on the view, and only sending has a failure
 * callback.
 */
package com.normevia.app.simplechat.ui.publicui.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public interface SendCodeContract {

    interface Presenter extends IPresenter<View> {
        void sendCode(Context mContext, String mobile, String type, String areaCode);

        void checkCode(Context mContext, String mobile, String code, String areaCode);

        /**
         * Takes the same mobile, code and area code as checkCode.
         */
        void loginByCode(Context mContext, String mobile, String code, String areaCode);

        void getProtocol(Context mContext, String type);
    }

    interface View extends IView {
        void sendSuccess();

        void sendFail();

        void checkCodeSuccess();

        void loginSuccess(LoginInfoBean loginInfoBean);

        void protocolResult(ProtocolBean protocolBean);
    }
}
