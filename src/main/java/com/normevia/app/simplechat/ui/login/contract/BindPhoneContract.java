/*
 * Pairs the view and presenter for binding a phone number. The presenter sends a verification
 * code, binds the number with that code and fetches a protocol text, and each result comes back
 * through one matching view callback.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;

public interface BindPhoneContract {

    interface View extends IView{
        void sendCodeSuccess();

        void bindSuccess();

        void protocolResult(ProtocolBean data);
    }

    interface Presenter extends IPresenter<View>{
        void sendCode(Context context, String tel, String type, String area_code);

        void bindPhone(Context context, String token,String tel, String code, String area_code);

        void getProtocol(Context context, String type);
    }
}
