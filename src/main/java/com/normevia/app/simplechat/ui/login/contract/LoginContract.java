/*
 * Pairs the view and presenter for the main login screen, which offers several sign-in paths,
 * phone binding, protocol text, a registration check and domain configuration.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public interface LoginContract {

    interface View extends IView{
        /**
         * The int tells the view which login path produced the data: LoginPresenter passes 1 for
         * loginByAli and 2 for loginByWx.
         */
        void loginSuccess(LoginInfoBean data, int type);
        void bindSuccess();
        void protocolResult(ProtocolBean data);
        /**
         * Receives the raw is_register value taken from UserRegisterBean.
         */
        void userIsRegister(int isRegister);
        void domainNameResult(DomainNameBean data);
    }

    interface Presenter extends IPresenter<View>{
        void loginByAli(Context context, String token, String logindevice);

        void loginByWx(Context context, String code, String logindevice);

        void bindPhoneByAli(Context context, String token, String accessToken);

        void getProtocol(Context context, String code);

        void getUserIsRegister(Context context, String mobile, String areaCode, String uniquely);
        void getDomainNameConfig(Context context);
    }
}
