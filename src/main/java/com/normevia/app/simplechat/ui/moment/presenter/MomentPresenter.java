/*
 * Serves the moments feed screen: the feed list, new message count, likes, deletes, shielding,
 * collecting, QR code user lookup and the background image. Each method starts one request in a
 * model class and forwards the result to the view. Position arguments are not sent; they are
 * carried only in the callbacks and handed back. upLoadImg and updateBackImg are separate
 * requests, and updateBackImg echoes the URL it sent back to the view on success. Only
 * getMomentList overrides onFailure; other failures are left to the observer base classes.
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
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.moment.contract.MomentContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

/**
 * 朋友圈
 *
 */
public class MomentPresenter extends BasePresenter<MomentContract.View> implements MomentContract.Presenter {
    @Override
    public void getMomentList(Context context, int page) {
        // The third argument is null here, where UserMomentPresenter passes a user id as a string.
        MomentModel.getMomentList(context, page, null, new BaseObserver<List<MomentBean>>() {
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
    public void getUserInfoByQrCode(Context context, String url) {
        UserModel.getUserInfoByQrCode(context, url, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }
        });
    }

    @Override
    public void upLoadImg(Activity activity, String url) {
        // url goes to the upload as a file path directly, without the Uri fallback that
        // MomentCreatePresenter uses.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), url, new BaseDialogObserver<UpLoadImgBean>(activity) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadImgResult(data);
            }
        });
    }

    @Override
    public void updateBackImg(Context context, String url) {
        UserModel.updateUserBackImg(context, url, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // The URL that was sent is echoed to the view; the returned bean is not read.
                mView.updateBackImgSuccess(url);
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
    public void momentFabulous(Context context, int id, int pos) {
        // Likes use plain BaseObserver without a context; pos only travels to fabulousSuccess.
        MomentModel.momentFabulous(context, id, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.fabulousSuccess(pos);
            }
        });
    }

    @Override
    public void deleteMoment(Context context, int id, int pos) {
        MomentModel.deleteMoment(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess(pos);
            }
        });
    }

    @Override
    public void getNewMessageCount(Context context) {
        // One request per call; the count bean goes to the view unchanged, and a failure is not
        // reported to the view.
        MomentModel.getNewMessageCount(context, new BaseObserver<NewMessageCountBean>() {
            @Override
            protected void onSuccess(NewMessageCountBean data) {
                mView.newMsgResult(data);
            }
        });
    }

    @Override
    public void shieldMoment(Context context, int id, int pos) {
        MomentModel.shieldMoment(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // pos, not id, goes back to the view, unlike MomentInfoPresenter, which echoes the
                // id.
                mView.shieldSuccess(pos);
            }
        });
    }
}
