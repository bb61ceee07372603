/*
 * Sends a password reset to LoginModel.forgetPwd and, on success, tells the view through
 * resetSuccess. Only onSuccess is overridden, so a failed reset produces no view callback from
 * this class.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.ui.login.contract.ForgetPwdContract;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter {

    @Override
    public void resetPwd(Context context, String newPwd, String code, String tel) {
        // Forwards new password, code and phone in that order; unlike the other login calls, no
        // area code is sent.
        LoginModel.forgetPwd(context, newPwd, code, tel,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.resetSuccess();
                    }
                });
    }
}
