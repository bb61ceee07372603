/*
 * Defines the View and Presenter pair for keyword search: searchFriendList takes a Context and
 * keyword and answers through searchResult with FriendCityBean entries.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;

import java.util.List;

public interface FriendSearchContract {

    interface View extends IView {
        void searchResult(List<FriendCityBean> cities);
    }

    interface Presenter extends IPresenter<View> {

        void searchFriendList(Context context, String keyword);

    }
}
