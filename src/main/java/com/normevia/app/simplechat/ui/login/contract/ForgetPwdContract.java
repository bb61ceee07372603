/*
 * Pairs the view and presenter for resetting a password from a new password, a verification code
 * and a phone number.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface ForgetPwdContract {

    interface View extends IView {
        void resetSuccess();
    }

    interface Presenter extends IPresenter<View>{
        void resetPwd(Context context, String newPwd, String code, String tel);

    }
}
