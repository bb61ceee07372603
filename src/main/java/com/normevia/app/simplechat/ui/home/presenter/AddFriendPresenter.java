/*
 * Backs the add-friend screen with two independent requests. getUserInfo loads a member's profile
 * through UserModel and hands it to userInfoResult. sendAddFriendRequest passes the member id,
 * verification text and type to FriendModel and calls sendSuccess once it succeeds. Neither method
 * overrides failure handling.
 */
package com.normevia.app.simplechat.ui.home.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.home.contract.AddFriendContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public class AddFriendPresenter extends BasePresenter<AddFriendContract.View> implements AddFriendContract.Presenter {
    @Override
    public void getUserInfo(Context context, int member_id) {
        UserModel.getUserInfo(context, member_id, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // Any exception thrown while the view handles the profile is printed and
                // swallowed, so it does not propagate into the observer.
                try {
                    mView.userInfoResult(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void sendAddFriendRequest(Context context, int member_id, String ver_request, int type) {
        FriendModel.sendAddFriendRequest(context, member_id, ver_request, type, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
             mView.sendSuccess();
            }
        });
    }
}
