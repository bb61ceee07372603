/*
 * Pairs a group-info screen with its presenter: the presenter's getGroupInfo loads a group by id
 * and answers the view through groupInfo with the result, or through onFail.
 */
package com.normevia.app.simplechat.ui.group.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;

public interface GroupInfoContract {

    interface View extends IView {
        void groupInfo(GroupInfoBean bean);
        void onFail();
    }

    interface Presenter extends IPresenter<View> {
        void getGroupInfo(Context context,String groupId);
    }
}
