/*
 * Main-screen presenter. Each request calls one static model method and passes an anonymous
 * observer, whose onSuccess forwards the result to mView, the view held by BasePresenter. Plain
 * BaseObserver is used for background calls. BaseDialogObserver, built with the Context, is used
 * for the collect, QR lookup, user-info and add-friend requests. Failures are left to the observer
 * base classes, except the QR lookup, which also reports onFail to the view.
 */
package com.normevia.app.simplechat.ui.main.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.model.MomentModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.ui.main.contract.MainContract;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.publicui.bean.SloganMemberBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.token.TokenUtils;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getFriendRequestCount(Context context) {
        // The friend-request count bean is passed to the view as received.
        FriendModel.getFriendRequestCount(context, new BaseObserver<FriendRequestCountBean>() {
            @Override
            protected void onSuccess(FriendRequestCountBean data) {
                mView.friendRequestCountResult(data);
            }
        });
    }

    @Override
    public void getMomentCount(Context context) {
        MomentModel.getNewMessageCount(context, new BaseObserver<NewMessageCountBean>() {
            @Override
            protected void onSuccess(NewMessageCountBean data) {
                mView.momentCountResult(data);
            }
        });
    }


    @Override
    public void getSloganMenber(Context context, String slogan) {
        PublicModel.getSloganMenber(context, slogan, new BaseObserver<SloganMemberBean>() {
            @Override
            protected void onSuccess(SloganMemberBean data) {
                mView.sloganMemberResult(data);
            }
        });
    }

    @Override
    public void upLoadImg(Activity activity, String url, final int tag) {
        // The token header from TokenUtils is sent with the local file path, so the upload is made
        // as the logged-in user.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), url, new BaseObserver<UpLoadImgBean>() {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                // Only the returned URL string is passed on, paired with the caller's tag.
                mView.upLoadSucces(data.getUrl(), tag);
            }
        });
    }

    @Override
    public void riskRecordImg(Context context, String url) {
        PublicModel.riskRecordImg(context, url, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.riskRecordImgSuccess();
            }
        });
    }

    @Override
    public void updateVersion(Context context) {
        // Sends the fixed platform string "android" and the installed version code from AppHelper;
        // the server's update info is passed to the view unchanged.
        PublicModel.updateVersion(context, "android", AppHelper.getVersionCode(context), new BaseObserver<UpdateVersionBean>() {
            @Override
            protected void onSuccess(UpdateVersionBean data) {
                mView.updateVersionResult(data);
            }
        });
    }

    @Override
    public void getDomainNameConfig(Context context) {

    }

    @Override
    public void addChatCollect(Context context, String collectdetail, String collectimage, int member_id) {
        // The dialog observer is built from the same Context, so collecting a chat shows a dialog,
        // unlike the background calls above.
        HomeModel.addChatCollect(context, collectdetail, collectimage, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.collectSuccess();
            }
        });
    }

    @Override
    public void putAppOnlineRecord(Context context) {
        PublicModel.putAppOnlineRecord(context, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.putOnlineSuccess();
            }
        });
    }

    @Override
    public void putServiceOnline(Context context) {
        PublicModel.putServiceOnline(context, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.putServiceOnlineSuccess();
            }
        });
    }

    @Override
    public void getUserInfoByQrCode(Context context, String url) {
        // The scanned QR content is sent as a URL string; a match is delivered through
        // userInfoResult.
        UserModel.getUserInfoByQrCode(context, url, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // super runs first so the base failure handling still happens, and only then is
                // the view told through onFail.
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }

    @Override
    public void putUserLocation(Context context, double latitude, double lontitude, String adress) {
        PublicModel.putUserLocation(context, latitude, lontitude, adress, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.addressPutSuccess();
            }
        });
    }

    @Override
    public void getUserInfo(Context context, int member_id, boolean is_show) {
        // is_show is passed as a second constructor argument; the other dialog observers here use
        // the one-argument form.
        UserModel.getUserInfo(context, member_id, new BaseDialogObserver<UserInfoBean>(context,is_show) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResultById(data);
            }
        });
    }

    @Override
    public void sendAddFriendRequest(Context context, int member_id, String ver_content, int type) {
        // The member id, verification text and type are passed through unchanged; the view only
        // gets a success signal, not a response body.
        FriendModel.sendAddFriendRequest(context,member_id,ver_content,type, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendAddFriendSuccess();
            }
        });
    }
}
