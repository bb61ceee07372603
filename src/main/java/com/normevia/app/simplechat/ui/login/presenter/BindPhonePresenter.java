/*
 * Connects the phone-binding screen to the models: codes and protocols come from PublicModel, and
 * the binding itself goes through SettingModel.updatePhone. Each request uses a BaseDialogObserver
 * built from the given context and overrides only onSuccess, so the view is called back only when
 * a request succeeds.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.login.contract.BindPhoneContract;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View>
        implements BindPhoneContract.Presenter {

    @Override
    public void sendCode(Context context, String tel, String type, String areaCode) {
        // The type string is passed through unchanged; this presenter puts no limits on its value.
        PublicModel.sendCode(context, tel, type, areaCode,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.sendCodeSuccess();
                    }
                });
    }

    @Override
    public void bindPhone(Context context, String token, String tel, String code, String areaCode) {
        // Binding is done as a phone-number update for the account identified by token; no check
        // on tel, code or area code happens here.
        SettingModel.updatePhone(context, token, tel, code, areaCode,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.bindSuccess();
                    }
                });
    }

    @Override
    public void getProtocol(Context context ,String protocolType) {
        PublicModel.getProtocolByType(context,protocolType,new BaseDialogObserver<ProtocolBean>(context) {
            @Override
            protected void onSuccess(ProtocolBean data) {
                mView.protocolResult(data);
            }
        });
    }
}
