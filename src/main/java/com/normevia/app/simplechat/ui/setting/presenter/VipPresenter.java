/*
 * Fetches VIP information through SettingModel.getVipInfo and hands the resulting VipInfoBean to
 * the view; there is no failure override, so errors get only BaseDialogObserver's handling.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean;
import com.normevia.app.simplechat.ui.setting.contract.VipContract;

public class VipPresenter extends BasePresenter<VipContract.View> implements VipContract.Presenter {
    @Override
    public void getVipInfo(Context context) {
        SettingModel.getVipInfo(context, new BaseDialogObserver<VipInfoBean>(context) {
            @Override
            protected void onSuccess(VipInfoBean data) {
                mView.vipResult(data);
            }
        });
    }
}
