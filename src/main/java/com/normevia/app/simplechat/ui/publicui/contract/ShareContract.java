/*
 * The presenter fetches either a user's info or share info for an id, with shareType and isGroup
 * choosing the target.
 */
package com.normevia.app.simplechat.ui.publicui.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface ShareContract {

    interface Presenter extends IPresenter<View> {
        void getUserInfo(Context mContext, int shareType, ChatShareUserEvent information);

        void getShareInfo(Context mContext, int shareType, int id,int isGroup);
    }

    interface View extends IView {
        /**
         * The original ChatShareUserEvent comes back with the user, so the view can match the
         * result to its request.
         */
        void userInfoResult(UserInfoBean userInfoBean, ChatShareUserEvent information);

        void shareResult(ShareInfoBean shareInfoBean, int type);
    }
}
