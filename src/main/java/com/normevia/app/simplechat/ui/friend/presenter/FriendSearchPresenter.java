/*
 * Presenter that sends a keyword search for friends to FriendModel and passes the matches to the
 * view's searchResult.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendSearchContract;

import java.util.List;

public class FriendSearchPresenter extends BasePresenter<FriendSearchContract.View> implements FriendSearchContract.Presenter{
    @Override
    public void searchFriendList(Context mContext, String serch_keys) {
        // The keyword goes through unchanged. With plain BaseObserver and no failure override,
        // errors never reach the view.
        FriendModel.searchFriend(mContext, serch_keys, new BaseObserver<List<FriendCityBean>>() {
            @Override
            protected void onSuccess(List<FriendCityBean> data) {
                mView.searchResult(data);
            }
        });
    }
}
