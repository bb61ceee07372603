/*
 * Pairs a view and a presenter for a paged friend list. getFriendList takes a page number and an
 * isShow flag, and friendListResult carries a page value alongside its list of FriendCityBean.
 * getFriendLableList has its counterpart in lableResult.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;

import java.util.List;

public interface GroupMsgFriendListContract {
     interface View extends IView {
          void friendListResult(List<FriendCityBean> list, int page);
          void lableResult(List<FriendLableListBean> list);
     }
     interface Presenter extends IPresenter<View> {
          void getFriendList(Context context, int page,boolean isShow);
          void getFriendLableList(Context context);
     }
}
