/*
 * Loads the find-my-way options and saves the chosen one, relaying results to the view. Both calls
 * go through SettingModel with a BaseDialogObserver whose callbacks forward to mView. pos is not
 * sent to SettingModel and only comes back to the view so it can mark or restore that row.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean;
import com.normevia.app.simplechat.ui.setting.contract.SettingFindMyWayContract;

import java.util.List;

public class SettingFindMyWayPresenter extends BasePresenter<SettingFindMyWayContract.View> implements SettingFindMyWayContract.Presenter {

    @Override
    public void getSettingFindMyWayList(Context context) {
        SettingModel.getSettingFindMyWayList(context, new BaseDialogObserver<List<SettingFindMyWayBean>>(context) {
            @Override
            protected void onSuccess(List<SettingFindMyWayBean> data) {
                mView.myWayResult(data);
            }
        });
    }

    @Override
    public void updateMyWay(Context context, String tag, int pos) {
        // The tag travels as the fifth setPrivateConfig argument with the rest null; failure runs
        // the base handling before updateFail(pos).
        SettingModel.setPrivateConfig(context, null, null, null, null, tag, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.updateSuccess(pos);
            }

            @Override
            public void onFailure(Throwable e, String code) {
                super.onFailure(e, code);
                mView.updateFail(pos);
            }
        });
    }
}
