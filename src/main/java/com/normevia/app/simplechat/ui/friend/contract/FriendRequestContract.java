/*
 * Defines the View and Presenter pair for listing friend requests and agreeing to one by id.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;

import java.util.List;

public interface FriendRequestContract {

    interface View extends IView {

        void friendRequestResult(List<FriendRequestBean> friendRequestBeans);

        void agreeSuccess(int position, int is_ban);
    }

    interface Presenter extends IPresenter<View> {

        void getFriendRequestList(Context context);

        /**
         * Arguments run id, is_ban, position here but agreeSuccess takes position first and is_ban
         * second, so callers must not copy the order across.
         */
        void agreeFriendRequest(Context context, int id, int is_ban, int position);

    }
}
