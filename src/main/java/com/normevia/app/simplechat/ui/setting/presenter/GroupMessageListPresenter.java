/*
 * Loads one page of sent group messages and clears them all, both through SettingModel. Page
 * loading uses a plain BaseObserver and also reports failures to the view through onFail. Clearing
 * uses the dialog observer and reports only success.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;
import com.normevia.app.simplechat.ui.setting.contract.GroupMessageListContract;

import java.util.List;

/**
 * des:群信息
 */
public class GroupMessageListPresenter extends BasePresenter<GroupMessageListContract.View> implements GroupMessageListContract.Presenter {

    @Override
    public void getGroupMessageList(Context context, int page) {
        // page is passed through unchanged, and the view receives the list for that page as
        // returned.
        SettingModel.getGroupMessageList(context, page, new BaseObserver<List<GroupMessageListBean>>() {
            @Override
            protected void onSuccess(List<GroupMessageListBean> data) {
                mView.groupMessageResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // The base handling runs before onFail, so the view is told of the failure after
                // the observer has dealt with the error.
                mView.onFail();
            }
        });
    }

    @Override
    public void clearGroupMessage(Context context) {
        // Clears every group message in a single call with no id. The view is told only on
        // success, through clearSuccess.
        SettingModel.clearGroupMessage(context, new BaseDialogObserver<BaseEmptyBean>(context){
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.clearSuccess();
            }
        });
    }
}
