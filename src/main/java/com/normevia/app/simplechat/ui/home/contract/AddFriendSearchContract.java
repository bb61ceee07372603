/*
 * Pairs a presenter that searches for a member by keyword with a view that receives the single
 * AddFriendSearchBean result through searchResult, as AddFriendSearchPresenter implements.
 */
package com.normevia.app.simplechat.ui.home.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.home.bean.AddFriendSearchBean;

public interface AddFriendSearchContract {
    interface Presenter extends IPresenter<View> {
        void searchFriend(Context context,String keyWord);
    }

    interface View extends IView {
        void searchResult(AddFriendSearchBean data);
    }
}
