/*
 * Lists the VIP setting entries and updates one by its authKey, reporting to the view. Both calls
 * use SettingModel with BaseDialogObserver callbacks forwarding to mView. A successful update
 * returns the caller's pos so the view can refresh that row, while a failure calls updateFail
 * without a position after the base handling runs.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean;
import com.normevia.app.simplechat.ui.setting.contract.VipSettingContract;

import java.util.List;

public class VipSettingPresenter extends BasePresenter<VipSettingContract.View> implements VipSettingContract.Presenter {
    @Override
    public void getMineVipSetting(Context context) {
        SettingModel.getMintVipSetting(context, new BaseDialogObserver<List<VipSettingBean>>(context) {
            @Override
            protected void onSuccess(List<VipSettingBean> data) {
                mView.settingResult(data);
            }
        });
    }

    @Override
    public void updateVipSetting(Context context, String authKey, int pos) {
        SettingModel.updateVipSetting(context, authKey, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateSuccess(pos);
            }

            @Override
            public void onFailure(Throwable e, String code) {
                super.onFailure(e, code);
                // The view gets no position on failure, so it cannot tell from this call alone
                // which row failed.
                mView.updateFail();
            }
        });
    }
}
