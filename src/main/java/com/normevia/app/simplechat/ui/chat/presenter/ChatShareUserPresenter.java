/*
 * Reads every FriendBean saved in the local LitePal database, with no network call, and gives the
 * list to the view's friendListResult.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.content.Context;

import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.ui.chat.contract.ChatShareUserContract;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * 分享好友
 *
 */

public class ChatShareUserPresenter extends BasePresenter<ChatShareUserContract.View> implements ChatShareUserContract.Presenter {

    @Override
    public void getFriendList(Context context) {
        // The true argument asks LitePal to load associated rows as well. The callback arrives
        // later and may find the view detached, which the null check covers.
        LitePal.findAllAsync(FriendBean.class, true).listen(new FindMultiCallback<FriendBean>() {
            @Override
            public void onFinish(List<FriendBean> t) {
                if (mView != null) {
                    mView.friendListResult(t);
                }
            }
        });
    }
}
