/*
 * Handles the password screen: it requests a verification code, submits the new password with a
 * captcha through LoginModel.forgetPwd, and fetches protocol text by type. Each of the three calls
 * forwards only its success result to mView; failures stay with BaseDialogObserver's own handling
 * because no onFailure is overridden.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.setting.contract.UpdatePwdContract;
import com.normevia.app.simplechat.util.UserInfoUtil;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdContract.View> implements UpdatePwdContract.Presenter {
    @Override
    public void sendCode(Context context, String phone, String sceneType, String areaCode) {
        // The area code sent comes from UserInfoUtil.getUserPhoneCityCode(), the stored user
        // value, so the areaCode argument does not reach PublicModel.
        PublicModel.sendCode(context, phone, sceneType, UserInfoUtil.getUserPhoneCityCode(), new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendSuccess();
            }
        });
    }

    @Override
    public void updatePwd(Context context, String newpassword, String captcha, String phone) {
        // The update goes through LoginModel.forgetPwd with newpassword, captcha and phone in the
        // same order as this method's parameters.
        LoginModel.forgetPwd(context, newpassword, captcha, phone, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateSuccess();
            }
        });
    }

    @Override
    public void getProtocol(Context context, String protocolType) {
        PublicModel.getProtocolByType(context, protocolType, new BaseDialogObserver<ProtocolBean>(context) {
            @Override
            protected void onSuccess(ProtocolBean data) {
                mView.protocolResult(data);
            }
        });
    }
}
