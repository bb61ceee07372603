/*
 * Pairs the add-friend presenter with its view: the presenter loads a member's profile and sends a
 * friend request, answering through userInfoResult and sendSuccess respectively, as
 * AddFriendPresenter does.
 */
package com.normevia.app.simplechat.ui.home.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface AddFriendContract {
    interface Presenter extends IPresenter<View> {
        void getUserInfo(Context context,int member_id);
        void sendAddFriendRequest(Context context,int member_id,String ver_request,int type);
    }

    interface View extends IView {
        void userInfoResult(UserInfoBean data);
        void sendSuccess();
    }
}
