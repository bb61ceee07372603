/*
 * Presenter for incoming friend requests: it lists them and accepts one by id. Both calls use a
 * BaseDialogObserver, and successful results go to the view.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendRequestContract;

import java.util.List;

public class FriendRequestPresenter extends BasePresenter<FriendRequestContract.View> implements FriendRequestContract.Presenter{
    /**
     * The fetched requests are passed to friendRequestResult unchanged.
     */
    @Override
    public void getFriendRequestList(Context mContext) {
        FriendModel.getFriendRequestList(mContext, new BaseDialogObserver<List<FriendRequestBean>>(mContext) {
            @Override
            protected void onSuccess(List<FriendRequestBean> data) {
                mView.friendRequestResult(data);
            }
        });
    }

    @Override
    public void agreeFriendRequest(Context mContext, int requestId, int headPos, int contentPos) {
        FriendModel.agreeFriendRequest(mContext, requestId, new BaseDialogObserver<BaseEmptyBean>(mContext) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.agreeSuccess(headPos,contentPos);
            }
        });
    }
}
