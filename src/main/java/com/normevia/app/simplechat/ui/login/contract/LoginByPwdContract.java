/*
 * Pairs the view and presenter for logging in with phone number, password and area code; a
 * successful login delivers the login data to the view.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

public interface LoginByPwdContract {

    interface View extends IView {
        void loginSuccess(LoginInfoBean data);
    }

    interface Presenter extends IPresenter<View>{
        void loginByPwd(Context context, String tel, String pwd, String area_code);
    }
}
