/*
 * Defines the view and presenter pair for the mine screen, where the presenter loads the current
 * user's info and returns it through userInfoResult.
 */
package com.normevia.app.simplechat.ui.mine.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface MineContract {

    interface View extends IView {

        void userInfoResult(UserInfoBean bean);

    }

    interface Presenter extends IPresenter<View> {

        void getUserInfo(Context context);
    }

}
