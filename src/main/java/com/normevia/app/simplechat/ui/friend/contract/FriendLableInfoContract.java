/*
 * Defines the View and Presenter pair for one friend label: createFriendLable sends a list of
 * FriendBean with a lableId and name and is answered by createSuccess, while getFriendLableInfo
 * fetches by id and answers through lableResult.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableInfoBean;

import java.util.List;

public interface FriendLableInfoContract {

    interface View extends IView {
        void createSuccess();

        void lableResult(FriendLableInfoBean lableInfoBean);
    }

    interface Presenter extends IPresenter<View> {

        void createFriendLable(Context context, List<FriendBean> friendBeans, String lableId, String name);

        void getFriendLableInfo(Context context, String id);
    }
}
