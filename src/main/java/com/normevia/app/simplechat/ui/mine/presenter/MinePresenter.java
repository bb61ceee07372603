/*
 * Loads the signed-in user's info through UserModel and passes the result to the mine view.
 */
package com.normevia.app.simplechat.ui.mine.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.mine.contract.MineContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void getUserInfo(Context context) {
        // The id comes from UserInfoUtil rather than from the caller. There is no failure
        // override, so on an error userInfoResult is never called.
        UserModel.getUserInfo(context, UserInfoUtil.getUserId(), new BaseObserver<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }
        });
    }

}
