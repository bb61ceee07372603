/*
 * Turns the edit-profile requests into UserModel and PublicModel calls and routes each server
 * response to the EditUserInfoContract view. Every request uses a BaseDialogObserver built with
 * the caller's context. Only editUser tells the view about a failure.
 */
package com.normevia.app.simplechat.ui.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.mine.contract.EditUserInfoContract;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class EditUserInfoPresenter extends BasePresenter<EditUserInfoContract.View> implements EditUserInfoContract.Presenter {

    @Override
    public void editUser(Context context, UserInfoBean bean) {
        // Every field comes from the bean except the background image, which is read from
        // UserInfoUtil. Any background value on the bean is therefore not sent.
        UserModel.updateUserInfo(context, TokenUtils.getTokenHeader(), bean.getAvatar(), bean.getNickname(), bean.getChatnumber(), bean.getGender()
                , bean.getBirthday(), bean.getArea(), bean.getArea_id(), bean.getBio(), UserInfoUtil.getUserBackgroundImg(), new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.editSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The base failure handling runs first, and then the view is told through
                        // editFail.
                        super.onFailure(e, msg);
                        mView.editFail();
                    }
                });
    }

    @Override
    public void upLoadHead(Activity activity, String url) {
        // This request has no failure override, so a failed upload gets only BaseDialogObserver's
        // default handling and upLoadResult is not called.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), url, new BaseDialogObserver<UpLoadImgBean>(activity) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadResult(data);
            }
        });
    }

    @Override
    public void getCityList(Context context) {
        // Unlike the other two requests, this one sends no token header. Failures get only the
        // base handling.
        UserModel.getCityList(context,new BaseDialogObserver<List<CityListBean>>(context) {
            @Override
            protected void onSuccess(List<CityListBean> data) {
                mView.cityListResult(data);
            }
        });
    }
}
