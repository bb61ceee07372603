/*
 * Defines the View and Presenter pair in which getFriendList, given a Context, answers through
 * friendListResult with a list of FriendBean.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;

import java.util.List;

public interface FriendListByLableContract {

    interface View extends IView {

        void friendListResult(List<FriendBean> friendBeans);
    }

    interface Presenter extends IPresenter<View> {

        void getFriendList(Context context);

    }
}
