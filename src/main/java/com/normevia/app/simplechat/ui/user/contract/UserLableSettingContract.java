/*
 * Pairs the label-setting screen with its presenter: getLableList answers through lableResult with
 * the available labels, and setUserLable sends the chosen labels for one member and answers
 * through setSuccess.
 */
package com.normevia.app.simplechat.ui.user.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;

import java.util.List;

public interface UserLableSettingContract {
    interface View extends IView {
        void setSuccess();
        void lableResult(List<FriendLableListBean> data);
    }

    interface Presenter extends IPresenter<UserLableSettingContract.View> {
        void setUserLable(Context context,int member_id,List<FriendLableListBean> data);
        void getLableList(Context context);
    }
}
