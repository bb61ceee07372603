/*
 * Serves one user's moment list screen: paged moments, likes, collecting, single image upload and
 * QR code lookup of user info. Each method starts one model request and forwards the result to the
 * view; pos is captured only for the callback. Only getMomentList overrides onFailure, so other
 * failures are left to the observer base classes.
 */
package com.normevia.app.simplechat.ui.moment.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.model.MomentModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.contract.UserMomentContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

/**
 * 用户动态列表
 *
 */
public class UserMomentPresenter extends BasePresenter<UserMomentContract.View> implements UserMomentContract.Presenter {
    @Override
    public void getMomentList(Context context, int id, int page) {
        // Concatenation turns the int id into its decimal string, so 42 becomes "42"; it fills the
        // argument that MomentPresenter leaves null.
        MomentModel.getMomentList(context, page, id+"", new BaseObserver<List<MomentBean>>() {
            @Override
            protected void onSuccess(List<MomentBean> data) {
                mView.momentResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }

    @Override
    public void momentFabulous(Context context, int id, int pos) {
        // Likes use plain BaseObserver without a context; pos is only handed back to
        // fabulousSuccess.
        MomentModel.momentFabulous(context, id, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.fabulousSuccess(pos);
            }
        });
    }

    @Override
    public void addChatCollect(Context context, String collectdetail, String collectimage, int member_id) {
        // Collect sends the detail, image and member id as given; the success callback carries no
        // data.
        HomeModel.addChatCollect(context, collectdetail, collectimage, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.collectSuccess();
            }
        });
    }

    @Override
    public void upLoadImg(Activity activity, String url) {
        // url is passed straight to the upload as its file path, and the result bean goes to
        // upLoadImgSuccess.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), url, new BaseDialogObserver<UpLoadImgBean>(activity) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadImgSuccess(data);
            }
        });
    }

    @Override
    public void getUserInfoByQrCode(Context context, String url) {
        UserModel.getUserInfoByQrCode(context, url, new BaseDialogObserver<UserInfoBean>(context
        ) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }
        });
    }
}
