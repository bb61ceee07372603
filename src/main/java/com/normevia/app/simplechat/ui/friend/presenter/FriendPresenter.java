/*
 * Presenter for the main friend screen: it loads the friend list and the pending friend-request
 * count from FriendModel. It uses plain BaseObserver, not the dialog variant. Only the list
 * request reports failure to the view through onFail.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendContract;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;

import java.util.List;

public class FriendPresenter extends BasePresenter<FriendContract.View> implements FriendContract.Presenter {
    @Override
    public void getFriendList(Context mContext) {
        // Both optional arguments are null here; FriendSortPresenter instead passes a sort type
        // string as the third argument.
        FriendModel.getFriendBySort(mContext, null, null, new BaseObserver<List<FriendCityBean>>() {
            @Override
            protected void onSuccess(List<FriendCityBean> data) {
                mView.friendListResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }

    @Override
    public void getFriendRequestCount(Context mContext) {
        // With no onFailure override, a failed count request reaches only BaseObserver's default
        // handling and the view is not notified.
        FriendModel.getFriendRequestCount(mContext, new BaseObserver<FriendRequestCountBean>() {
            @Override
            protected void onSuccess(FriendRequestCountBean data) {
                mView.friendRequestCountResult(data);
            }
        });
    }
}
