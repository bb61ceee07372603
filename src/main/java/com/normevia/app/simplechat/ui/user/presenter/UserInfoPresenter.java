/*
 * Turns user-profile actions into model calls and reports the results back to the view. Each
 * method passes a static UserModel, FriendModel, HomeModel or PublicModel call a
 * BaseDialogObserver tied to the given context. On success, that observer forwards to the matching
 * View callback through mView from BasePresenter. Only the two blacklist requests add their own
 * failure handling; every other failure is left to BaseDialogObserver.
 */
package com.normevia.app.simplechat.ui.user.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.contract.UserInfoContract;
import com.normevia.app.simplechat.util.token.TokenUtils;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {


    @Override
    public void getUserInfo(Context context, int member_id) {
        UserModel.getUserInfo(context, member_id, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }

        });
    }

    @Override
    public void deleteFriend(Context context, int member_id) {
        // Unlike the blacklist requests, a failed delete gives the view no callback; only
        // BaseDialogObserver's own failure handling runs.
        FriendModel.deleteFriend(context, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess();
            }
        });
    }

    @Override
    public void putUserInBlack(Context context, int member_id) {
        UserModel.putUserInBlack(context, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.inBlackSuccess();
            }

            // super.onFailure runs first, so the observer's default failure handling still happens
            // before the view is told the request failed.
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.inBlackFail();
            }
        });
    }

    @Override
    public void putUserOutBlack(Context context, int member_id) {
        UserModel.putUserOutBlack(context, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.outBlackSuccess();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.inBlackFail();
            }
        });
    }

    @Override
    public void addChatCollect(Context context, String collectdetail, String collectimage, int member_id) {
        HomeModel.addChatCollect(context, collectdetail, collectimage, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.collectSuccess();
            }
        });
    }

    @Override
    public void upLoadImg(Activity context, String path) {
        // Takes an Activity, which the observer also receives, and sends the header from
        // TokenUtils along with the file path.
        PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), path, new BaseDialogObserver<UpLoadImgBean>(context) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadImgSuccess(data);
            }
        });
    }

    @Override
    public void getUserInfoByQrCode(Context context, String contents) {
        // The scanned code text is passed on as it is. Its result goes to userInfoResultByCode
        // rather than userInfoResult, so the view can tell a scan-driven lookup from a member-id
        // lookup.
        UserModel.getUserInfoByQrCode(context, contents, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResultByCode(data);
            }
        });
    }
}
