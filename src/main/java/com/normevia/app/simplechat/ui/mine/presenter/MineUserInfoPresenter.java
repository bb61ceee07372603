/*
 * Sends requests for a user's info page to the moment, home, public and user models and routes
 * each successful result to the matching MineUserInfoContract view callback. Only the moment list
 * reports failure back to the view. Deletes, collects, uploads and QR lookups use
 * BaseDialogObserver built with the caller's context, while listing and liking use a plain
 * BaseObserver.
 */
package com.normevia.app.simplechat.ui.mine.presenter;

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
import com.normevia.app.simplechat.ui.mine.contract.MineUserInfoContract;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class MineUserInfoPresenter extends BasePresenter<MineUserInfoContract.View> implements MineUserInfoContract.Presenter {

    @Override
    public void getMomentList(Context context, int page, int memberId) {
        // The member id is turned into a string by concatenation before it is sent, so 42 becomes
        // "42". The page number is passed through unchanged.
        MomentModel.getMomentList(context, page, memberId + "", new BaseObserver<List<MomentBean>>() {
            @Override
            protected void onSuccess(List<MomentBean> data) {
                mView.momentResult(data);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                // The view gets onFail only after the base failure handling has run.
                mView.onFail();
            }
        });
    }

    @Override
    public void momentFabulous(Context context, int momentId, int position) {
        // The position is not sent to the server. The callback captures it and hands it back to
        // fabulousSuccess, so the view can update that row.
        MomentModel.momentFabulous(context, momentId, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.fabulousSuccess(position);
            }
        });
    }

    @Override
    public void deleteMoment(Context context, int momentId, int position) {
        // As with liking, the position is captured in the callback and returned through
        // deleteSuccess. Only the moment id goes to the model.
        MomentModel.deleteMoment(context, momentId, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess(position);
            }
        });
    }

    @Override
    public void addChatCollect(Context context, String collectDetail, String view_image, int memberId) {
        // All of the caller's arguments go to HomeModel unchanged, and a success reaches the view
        // only as collectSuccess, with no data.
        HomeModel.addChatCollect(context, collectDetail, view_image, memberId, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.collectSuccess();
            }
        });
    }

    @Override
    public void upLoadImg(Activity activity, String path) {
        // This makes the same upload request as EditUserInfoPresenter.upLoadHead but reports the
        // result through upLoadImgSuccess.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), path, new BaseDialogObserver<UpLoadImgBean>(activity) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadImgSuccess(data);
            }
        });
    }

    @Override
    public void getUserInfoByQrCode(Context context, String qrCode) {
        // The QR code string goes to UserModel as given, and the user it resolves to comes back
        // through userInfoResult.
        UserModel.getUserInfoByQrCode(context, qrCode, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }
        });
    }
}
