/*
 * Drives the change-phone screen with two independent server calls: PublicModel.sendCode requests
 * a verification code and SettingModel.updatePhone submits the new number with a captcha. Each
 * forwards only success to the view through mView, since neither overrides onFailure, so failures
 * are left to BaseDialogObserver.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.contract.UpdatePhoneContract;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneContract.View> implements UpdatePhoneContract.Presenter {
    @Override
    public void updatePhone(Context context, String mobile, String captcha, String areaCode) {
        SettingModel.updatePhone(context, mobile, captcha, areaCode, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateSuccess();
            }
        });
    }

    @Override
    public void sendCode(Context context, String mobile, String event, String areaCode) {
        // mobile, event and areaCode are passed to PublicModel unchanged.
        PublicModel.sendCode(context, mobile, event, areaCode, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendCodeSuccess();
            }
        });
    }
}
