/*
 * Sends a code to SettingModel to bind a WeChat account and tells the view once the call succeeds.
 * Only onSuccess is overridden, so the view hears nothing when binding fails.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.contract.AccountContract;

public class AccountPresenter extends BasePresenter<AccountContract.View> implements AccountContract.Presenter {

    @Override
    public void bindWechat(Context context, String code) {
        // The response is an empty bean, so success is signalled only by the callback firing, not
        // by any returned data.
        SettingModel.bindWechat(context, code, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.bindSuccess();
            }
        });
    }
}
