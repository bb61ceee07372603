/*
 * Defines the View and Presenter pair for a sorted friend list.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

import java.util.List;

public interface FriendSortContract {

    interface View extends IView {

        void friendListResult(List<FriendCityBean> cities, int sort);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * The same sort value comes back in friendListResult; FriendSortDialog produces 1 or 2 for
         * its two options.
         */
        void getFriendList(Context context, int sort);

    }
}
