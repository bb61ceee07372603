/*
 * Drives the verification-code flow. sendCode requests a code for a phone, an area code and an
 * event string such as those in SendCodeEnum. loginByCode signs in with the received code, and
 * checkCode verifies a code for an event. getProtocol fetches an agreement document by type. Each
 * request goes through LoginModel or PublicModel and reports success to the view, but only
 * sendCode also reports failure to it.
 */
package com.normevia.app.simplechat.ui.publicui.presenter;

import android.content.Context;
import android.util.Log;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.contract.SendCodeContract;

public class SendCodePresenter extends BasePresenter<SendCodeContract.View> implements SendCodeContract.Presenter {

    @Override
    public void sendCode(Context context, final String phone, String event, String area_code) {
        PublicModel.sendCode(context, phone, event, area_code, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendSuccess();
                Log.d("sendCode","sendSuccess():");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs before sendFail, so the shared error behaviour
                // still happens and the view can then react to the failed send.
                super.onFailure(e, errorMsg);
                Log.d("sendCode","errorMsg:"+errorMsg);
                mView.sendFail();
            }
        });
    }

    @Override
    public void loginByCode(Context context, String phone, String code, final String area_code) {
        LoginModel.loginByCode(context, phone, code, area_code, new BaseDialogObserver<LoginInfoBean>(context) {
            @Override
            protected void onSuccess(LoginInfoBean data) {
                // The area code the user entered is stored on the returned login info, so the view
                // receives it together with the login data.
                data.setPhoneCity(area_code);
                mView.loginSuccess(data);
            }
        });
    }

    @Override
    public void checkCode(Context context, String phone, String code, String event) {
        PublicModel.checkCode(context, phone, code, event, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // Only success reaches the view; a failed check is left to the base observer and
                // the view gets no callback.
                mView.checkCodeSuccess();
            }
        });
    }

    @Override
    public void getProtocol(Context context, String type) {
        // The type string is passed through unchanged and selects which document comes back.
        PublicModel.getProtocolByType(context, type, new BaseDialogObserver<ProtocolBean>(context) {
            @Override
            protected void onSuccess(ProtocolBean data) {
                mView.protocolResult(data);
            }
        });
    }
}
