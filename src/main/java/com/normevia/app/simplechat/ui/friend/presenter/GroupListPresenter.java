/*
 * Presenter that fetches the user's groups from GroupModel with a plain BaseObserver. It hands the
 * result bean to groupListResult, or on failure calls onFail after the base handler has run.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean;
import com.normevia.app.simplechat.ui.friend.contract.GroupListContract;

public class GroupListPresenter extends BasePresenter<GroupListContract.View> implements GroupListContract.Presenter {

    @Override
    public void getGroupList(Context mContext) {
        // The whole GroupListBean goes to the view, which takes it apart itself.
        GroupModel.getGroupList(mContext, new BaseObserver<GroupListBean>() {
            @Override
            protected void onSuccess(GroupListBean data) {
                mView.groupListResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Calling super first keeps BaseObserver's default error handling before the
                // view's failure callback runs.
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }
}
