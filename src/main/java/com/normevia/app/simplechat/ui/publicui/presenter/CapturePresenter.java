/*
 * Looks up a user from a scanned QR code string through UserModel and reports back to the attached
 * view. On success the view gets userInfoResult, and on failure it gets onFail. Either call
 * happens only while a view is still attached.
 */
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
                // The view may have been detached before the reply arrives, so mView is checked first.
                if (mView != null) {
                    mView.userInfoResult(data);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs first and the view is told afterwards, so both
                // the shared error handling and the screen's own reaction take place.
                super.onFailure(e, errorMsg);
                if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
