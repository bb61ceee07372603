/*
 * Loads friends sorted by a given type and the list of friend labels, both through FriendModel.
 * Each success goes to the view. Each failure runs the base error handling first and then hides
 * the view's loading state.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.setting.contract.GroupMsgFriendListContract;

import java.util.List;

public class GroupMsgFriendListPresenter extends BasePresenter<GroupMsgFriendListContract.View> implements GroupMsgFriendListContract.Presenter {

    @Override
    public void getFriendList(Context context, int type, boolean isShow) {
        // The second argument is null and the type is sent as its string form. isShow is handed to
        // the observer's constructor together with the context.
        FriendModel.getFriendBySort(context, null, type + "", new BaseDialogObserver<List<FriendCityBean>>(context, isShow) {
            @Override
            protected void onSuccess(List<FriendCityBean> data) {
                // type is passed back with the list so the view can tell which sort the result
                // belongs to.
                mView.friendListResult(data, type);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getFriendLableList(Context context) {
        // This call uses a plain BaseObserver, so no context or isShow flag is involved.
        FriendModel.getFriendLableList(context, new BaseObserver<List<FriendLableListBean>>() {
            @Override
            protected void onSuccess(List<FriendLableListBean> data) {
                mView.lableResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.hideLoading();
            }
        });
    }
}
