/*
 * Saves the privacy switches through SettingModel.setPrivateConfig and reports success or failure
 * to the view, tagged with the caller's type so the view knows which switch the result belongs to.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.contract.SettingPrivateContract;

public class SettingPrivatePresenter extends BasePresenter<SettingPrivateContract.View> implements SettingPrivateContract.Presenter {
    @Override
    public void setPrivateConfig(Context context, String is_verification, String is_allow, String dy_auth, int type) {
        // Fills the first three setPrivateConfig arguments and leaves the last two null; type is
        // only echoed back, and onFailure calls the base handling before setFail.
        SettingModel.setPrivateConfig(context, is_verification, is_allow, dy_auth, null, null, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.setSuccess(type);
            }

            @Override
            public void onFailure(Throwable e, String code) {
                super.onFailure(e, code);
                mView.setFail(type);
            }
        });
    }
}
