/*
 * Pairs the view and presenter for filling in a new user's profile. The presenter uploads an
 * avatar image and submits token, avatar and nickname, then reports back through the view
 * callbacks.
 */
package com.normevia.app.simplechat.ui.login.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;

public interface AddUserInfoContract {

    interface View extends IView {
        void uploadResult(UpLoadImgBean data);

        void commitSuccess();
    }

    interface Presenter extends IPresenter<View>{
        void uploadImg(Activity context,String path, String token);

        void commitUserInfo(Context context, String token, String avatar, String nickname);
    }
}
