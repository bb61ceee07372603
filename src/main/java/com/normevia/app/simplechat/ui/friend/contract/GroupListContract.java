/*
 * Defines the View and Presenter pair in which getGroupList answers through groupListResult with a
 * GroupListBean, or through onFail.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.GroupListBean;

public interface GroupListContract {


    interface View extends IView {

        void groupListResult(GroupListBean resultInfo);

        void onFail();
    }

    interface Presenter extends IPresenter<View> {

        void getGroupList(Context context);

    }
}
