/*
 * Pairs the feed screen's View callbacks with the Presenter requests that drive them. Every
 * Presenter method returns void, so results reach the screen only through the matching View
 * method. IPresenter<View> ties a presenter to this View type.
 */
package com.normevia.app.simplechat.ui.moment.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

import java.util.List;

public interface MomentContract {
    interface View extends IView {
        void momentResult(List<MomentBean> momentBeanList);
        void fabulousSuccess(int momentId);
        void shieldSuccess(int momentId);
        void deleteSuccess(int momentId);
        void userInfoResult(UserInfoBean userInfoBean);
        void onFail();
        void upLoadImgResult(UpLoadImgBean upLoadImgBean);
        void newMsgResult(NewMessageCountBean newMessageCountBean);
        void updateBackImgSuccess(String path);
        void collectSuccess();

    }

    interface Presenter extends IPresenter<View> {
        void getMomentList(Context context, int page);
        /**
         * These take both a moment id and a list position, while the matching success callbacks
         * take a single int, so the implementation decides which of the two it reports back.
         */
        void momentFabulous(Context context, int momentId,int position);
        void shieldMoment(Context context, int momentId,int position);
        void deleteMoment(Context context, int momentId,int position);
        void getUserInfoByQrCode(Context context, String code);
        /**
         * Requires an Activity rather than any Context.
         */
        void upLoadImg(Activity activity,String path);
        void getNewMessageCount(Context context);
        void updateBackImg(Context context,String path);
        void addChatCollect(Context context, String collectdetail, String collectimage, int member_id);

    }
}
