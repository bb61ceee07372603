/*
 * Pairs the main screen's presenter with its view. Each Presenter request takes a Context, or an
 * Activity for image upload, and is answered by a View callback. That callback gets either the
 * fetched bean or a plain success signal. Requests that fail reach the view only through onFail,
 * and MainPresenter calls it only for the QR-code lookup.
 */
package com.normevia.app.simplechat.ui.main.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.login.bean.DomainNameBean;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public interface MainContract {
    interface Presenter extends IPresenter<MainContract.View> {

        //获取好友请求数量
        void getFriendRequestCount(Context context);

        //获取新消息数量
        void getMomentCount(Context context);

        void getSloganMenber(Context context, String slogan);
        /**
         * tag is handed back unchanged in upLoadSucces, so the view can tell which upload
         * finished.
         */
        void upLoadImg(Activity activity, String url, int tag);
        void riskRecordImg(Context context, String url);
        void updateVersion(Context context);
        void addChatCollect(Context context,String collectdetail,String collectimage,int member_id);
        //上传在线记录
        void putAppOnlineRecord(Context context);
        //客服在线
        void putServiceOnline(Context context);
        //通过二维码获取用户信息
        void getUserInfoByQrCode(Context context,String url);

        /**
         * Sends a latitude/longitude pair together with a free-text address; success comes back as
         * addressPutSuccess.
         */
        void putUserLocation(Context context,double latitude,double lontitude,String adress);
        void getDomainNameConfig(Context context);
        /**
         * isShowDialog is forwarded by MainPresenter to the dialog observer; the result arrives in
         * userInfoResultById.
         */
        void getUserInfo(Context context,int member_id,boolean isShowDialog);
        void sendAddFriendRequest(Context context,int member_id, String ver_content, int type);
    }

    interface View extends IView {

        //好友请求数量查询结果
        void friendRequestCountResult(FriendRequestCountBean data);

        //新消息数量查询结果
        void momentCountResult(NewMessageCountBean data);

        void sloganMemberResult(SloganMemberBean data);

        void onFail();

        void upLoadSucces(String url, int tag);

        void riskRecordImgSuccess();
        void domainNameResult(DomainNameBean data);

        void updateVersionResult(UpdateVersionBean data);

        void collectSuccess();

        void putOnlineSuccess();

        void putServiceOnlineSuccess();

        /**
         * Answers getUserInfoByQrCode; lookups by member id use userInfoResultById instead.
         */
        void userInfoResult(UserInfoBean data);

        void addressPutSuccess();
        void userInfoResultById(UserInfoBean userInfo);
        void sendAddFriendSuccess();

    }


}
