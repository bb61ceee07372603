package com.normevia.app.simplechat.ui.publicui.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.publicui.contract.CaptureContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public class CapturePresenter extends BasePresenter<CaptureContract.View> implements CaptureContract.Presenter {
    @Override
    public void getUserInfoByQrCode(Context context, String qr_code) {
        UserModel.getUserInfoByQrCode(context, qr_code, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // There is no null check on mView here, so the view must still be attached when
                // the reply arrives.
                mView.userInfoResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs first, then the view is told that the QR code
                // lookup failed.
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }
}
