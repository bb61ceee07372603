/*
 * Serves the main login screen: each method starts one model request and maps its success to a
 * LoginContract.View callback. The Ali and Wx logins share loginSuccess and are told apart by a
 * type flag of 1 or 2. Most requests use a BaseDialogObserver built from the caller's context, but
 * the Wx login uses a plain BaseObserver instead.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.content.Context;
import android.util.Log;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.bean.UserRegisterBean;
import com.normevia.app.simplechat.ui.login.contract.LoginContract;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    @Override
    public void loginByAli(Context context, String accessToken, String loginDevice) {
        LoginModel.loginByAli(context, accessToken, loginDevice,
                new BaseDialogObserver<LoginInfoBean>(context) {
                    @Override
                    protected void onSuccess(LoginInfoBean data) {
                        // Type 1 marks an Ali login for the view.
                        mView.loginSuccess(data,1);
                        // hideLoading is called on both success and failure, so the view's loading
                        // state is cleared however the request ends; no other method here makes
                        // this call.
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // super.onFailure runs first so the base observer's failure handling still
                        // happens before the view hides its loading state.
                        super.onFailure(e, msg);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginByWx(Context context, String code, String loginDevice) {
        LoginModel.loginByWx(context, code, loginDevice,
                new BaseObserver<LoginInfoBean>() {
                    @Override
                    protected void onSuccess(LoginInfoBean data) {
                        // Type 2 marks a Wx login.
                        mView.loginSuccess(data,2);
                    }
                });
    }

    @Override
    public void bindPhoneByAli(Context context, String token, String accessToken) {
        // Binds a phone to the account given by token, using the Ali access token; success carries
        // no data, only bindSuccess.
        LoginModel.bindPhoneByAli(context, token, accessToken,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.bindSuccess();
                    }
                });
    }

    @Override
    public void getProtocol(Context context, String protocolType) {
        PublicModel.getProtocolByType(context,protocolType,new BaseDialogObserver<ProtocolBean>(context) {
            @Override
            protected void onSuccess(ProtocolBean data) {
                // Logs the protocol under the tag getProtocol before passing it on.
                Log.d("getProtocol", "getProtocol():" + data.toString());

                mView.protocolResult(data);

            }
        });
    }

    @Override
    public void getUserIsRegister(Context context, String mobile, String areaCode, String uniquely) {
        LoginModel.getUserIsRegister(context,mobile,areaCode,uniquely,
                new BaseDialogObserver<UserRegisterBean>(context) {
                    @Override
                    protected void onSuccess(UserRegisterBean data) {
                        // Only the int flag reaches the view, not the bean.
                        mView.userIsRegister(data.getIs_register());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                    }
                });
    }

    @Override
    public void getDomainNameConfig(Context context) {
    }
}
