/*
 * Runs a password login through LoginModel.loginByPwd and hands the returned LoginInfoBean to the
 * view's loginSuccess. Only onSuccess is overridden, so a failure reaches no view callback from
 * this class.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.contract.LoginByPwdContract;

public class LoginByPwdPresenter extends BasePresenter<LoginByPwdContract.View>
        implements LoginByPwdContract.Presenter {

    @Override
    public void loginByPwd(Context context, String tel, String pwd, String area_code) {
        LoginModel.loginByPwd(context, tel, pwd,area_code,
                new BaseDialogObserver<LoginInfoBean>(context) {
                    @Override
                    protected void onSuccess(LoginInfoBean data) {
                        // The response is passed on as it arrives; this presenter keeps no copy of
                        // it.
                        mView.loginSuccess(data);
                    }
                });
    }
}
