/*
 * Turns profile-setup requests into model calls and forwards each success to the attached view.
 * Both calls use a BaseDialogObserver built from the caller's context. Only onSuccess is
 * overridden, so when a request fails this class makes no view callback and any handling is left
 * to the base observer.
 */
package com.normevia.app.simplechat.ui.login.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.login.contract.AddUserInfoContract;

public class AddUserInfoPresenter extends BasePresenter<AddUserInfoContract.View>
        implements AddUserInfoContract.Presenter {

    @Override
    public void uploadImg(Activity context, String path, String token) {
        // The model takes token before path, the reverse of this method's parameter order, so keep
        // the two apart when editing.
        PublicModel.upLoadImg(context,token,path,
                new BaseDialogObserver<UpLoadImgBean>(context) {
                    @Override
                    protected void onSuccess(UpLoadImgBean data) {
                        mView.uploadResult(data);
                    }
                });
    }

    @Override
    public void commitUserInfo(Context context, String token, String avatar, String nickname) {
        UserModel.updateUserInfo(context,token,avatar,nickname,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        // No data from the response is passed on; the view learns only that the
                        // update succeeded.
                        mView.commitSuccess();
                    }
                });
    }
}
