/*
 * Defines the View and Presenter pair for loading a friend list and a friend-request count. Each
 * Presenter method takes a Context and answers through the matching View callback:
 * friendListResult with FriendCityBean entries, or friendRequestCountResult. onFail reports a
 * failure without detail.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;

import java.util.List;

public interface FriendContract {

    interface View extends IView {

        void friendListResult(List<FriendCityBean> cities);

        void friendRequestCountResult(FriendRequestCountBean resultInfo);

        void onFail();
    }

    interface Presenter extends IPresenter<View> {

        void getFriendList(Context context);

        void getFriendRequestCount(Context context);

    }
}
