/*
 * Fetches the block list from SettingModel and removes one user from it through UserModel,
 * reporting each success to the view.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean;
import com.normevia.app.simplechat.ui.setting.contract.BlackListContract;

import java.util.List;

public class BlackListPresenter extends BasePresenter<BlackListContract.View> implements BlackListContract.Presenter {

    @Override
    public void getBlackList(Context context) {
        SettingModel.getBlackList(context, new BaseDialogObserver<List<BlackListBean>>(context) {
            @Override
            protected void onSuccess(List<BlackListBean> data) {
                mView.blackListResult(data);
            }
        });
    }

    /**
     * id identifies the user for the server call. pos is only carried into the callback so the
     * view knows which list position the success refers to. It is final so the anonymous observer
     * can capture it.
     */
    @Override
    public void putUserOutBlack(Context context, int id, final int pos) {
        UserModel.putUserOutBlack(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.outBlackSuccess(pos);
            }
        });
    }
}
