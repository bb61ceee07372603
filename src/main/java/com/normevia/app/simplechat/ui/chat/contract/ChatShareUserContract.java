/*
 * An MVP contract for picking a friend to share a chat with. The presenter loads the friend list
 * and the view receives it as a list of FriendBean.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;

import java.util.List;

public interface ChatShareUserContract {
    interface View extends IView {
        void friendListResult(List<FriendBean> friendBeanList);
    }

    interface Presenter extends IPresenter<View> {
        void getFriendList(Context context);
    }
}
