/*
 * Loads the dialing-region list through LoginModel.getPhoneCity and passes the whole list to the
 * view. Only onSuccess is overridden, so a failed load produces no view callback from this class.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.LoginModel;
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;
import com.normevia.app.simplechat.ui.login.contract.PhoneCityContract;

import java.util.List;

public class PhoneCityPresenter extends BasePresenter<PhoneCityContract.View>
        implements PhoneCityContract.Presenter {

    @Override
    public void getPhoneCity(Context context) {
        LoginModel.getPhoneCity(context, new BaseDialogObserver<List<PhoneCityBean>>(context) {
            @Override
            protected void onSuccess(List<PhoneCityBean> data) {
                // No filtering or sorting happens here; the view receives the list in the order
                // the model delivers it.
                mView.phoneCityResult(data);
            }
        });
    }
}
