/*
 * Defines the view and presenter pair for a user's info page. The presenter lists and likes
 * moments, deletes moments, adds a collect, uploads an image and looks a user up by QR code, and
 * each request answers through its own view callback.
 */
package com.normevia.app.simplechat.ui.mine.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

import java.util.List;

public interface MineUserInfoContract {

    interface View extends IView {

        void momentResult(List<MomentBean> list);

        /**
         * The position is the one the caller passed to momentFabulous, so the view knows which
         * list item to update.
         */
        void fabulousSuccess(int position);

        void deleteSuccess(int position);

        void collectSuccess();

        void upLoadImgSuccess(UpLoadImgBean bean);

        void userInfoResult(UserInfoBean bean);

        /**
         * In MineUserInfoPresenter, only a failed getMomentList reaches this callback.
         */
        void onFail();

    }

    interface Presenter extends IPresenter<View> {

        void getMomentList(Context context, int page, int memberId);

        void momentFabulous(Context context, int momentId, int position);

        void deleteMoment(Context context, int momentId, int position);

        void addChatCollect(Context context, String collectDetail, String view_image, int memberId);

        void upLoadImg(Activity activity, String path);

        void getUserInfoByQrCode(Context context, String qrCode);
    }

}
