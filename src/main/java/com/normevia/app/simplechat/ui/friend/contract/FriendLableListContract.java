/*
 * Defines the View and Presenter pair for listing and deleting friend labels.
 */
package com.normevia.app.simplechat.ui.friend.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;

import java.util.List;

public interface FriendLableListContract {

    interface View extends IView {

        void lableResult(List<FriendLableListBean> lableListBeans);

        void deleteSuccess(int position);
    }

    interface Presenter extends IPresenter<View> {

        void getFriendLableList(Context context);

        /**
         * The position travels with the request so deleteSuccess can name the row it refers to; id
         * selects the label, position only the list entry.
         */
        void deleteFriendLable(Context context, int id, int position);
    }
}
