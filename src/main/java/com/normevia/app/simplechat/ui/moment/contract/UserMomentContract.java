/*
 * Pairs a post-list screen's View callbacks with Presenter requests, where getMomentList takes an
 * extra int id alongside the page number. Each request returns void and answers through a View
 * method.
 */
package com.normevia.app.simplechat.ui.moment.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

import java.util.List;

public interface UserMomentContract {
    interface View extends IView {
        void momentResult(List<MomentBean> momentBeanList);
        void fabulousSuccess(int type);
        void userInfoResult(UserInfoBean userInfoBean);
        void onFail();
        void upLoadImgSuccess(UpLoadImgBean imgBean);
        void collectSuccess();


    }

    interface Presenter extends IPresenter<View> {
        void getMomentList(Context context, int id, int page);

        /**
         * Takes an id and a list position, but fabulousSuccess receives a single int, so the
         * implementation chooses what it reports.
         */
        void momentFabulous(Context context, int id, int position);

        void getUserInfoByQrCode(Context context, String code);

        void upLoadImg(Activity activity, String path);

        void addChatCollect(Context context,String imagePath, String localPath, int chatType);


    }
}
