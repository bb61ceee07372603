/*
 * Lets the view ask the presenter for a user by QR code, passing a mobile string. The view gets
 * the user through userInfoResult or an argument-less onFail.
 */
package com.normevia.app.simplechat.ui.publicui.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface CaptureContract {

    interface Presenter extends IPresenter<View> {

        void getUserInfoByQrCode(Context mContext, String mobile);
    }

    interface View extends IView {
        void userInfoResult(UserInfoBean userInfoBean);

        void onFail();
    }
}
