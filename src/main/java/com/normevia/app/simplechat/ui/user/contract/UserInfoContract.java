/*
 * Pairs a user-profile screen with its presenter: each Presenter request (load a profile by member
 * id or by scanned code, delete a friend, add to or remove from the blacklist, save a collect
 * entry, upload an image) is answered through one View callback. Both profile lookups return a
 * UserInfoBean but through separate callbacks, so the screen can tell which lookup answered.
 */
package com.normevia.app.simplechat.ui.user.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface UserInfoContract {
    interface View extends IView {
        void userInfoResult(UserInfoBean data);
        void deleteSuccess();
        void inBlackSuccess();
        void inBlackFail();
        void outBlackSuccess();
        void collectSuccess();
        void upLoadImgSuccess(UpLoadImgBean data);
        void userInfoResultByCode(UserInfoBean data);
    }

    interface Presenter extends IPresenter<UserInfoContract.View> {
        void getUserInfo(Context context, int member_id);
        void deleteFriend(Context context,int member_id);
        void putUserInBlack(Context context, int member_id);
        void putUserOutBlack(Context context, int member_id);
        void addChatCollect(Context context,String collectdetail,
                            String collectimage,int member_id);
        void upLoadImg(Activity activity,String path);
        void getUserInfoByQrCode(Context context, String code);
    }
}
