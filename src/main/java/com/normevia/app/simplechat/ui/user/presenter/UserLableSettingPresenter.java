/*
 * Builds the label string sent to the server and loads the label list, forwarding both results to
 * the view from BaseDialogObserver success callbacks.
 */
package com.normevia.app.simplechat.ui.user.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.user.contract.UserLableSettingContract;
import com.normevia.app.simplechat.util.empty.EmptyUtils;

import java.util.List;

public class UserLableSettingPresenter extends BasePresenter<UserLableSettingContract.View> implements UserLableSettingContract.Presenter {

    @Override
    public void setUserLable(Context context, int member_id, List<FriendLableListBean> data) {
        // Joins the non-empty label names with commas, with no leading or trailing comma: names
        // "work", "", "family" give "work,family". An empty list, or one whose names are all
        // empty, sends an empty string.
        String lable = "";
        for (int i = 0; i < data.size(); i++) {
            if (!EmptyUtils.isEmpty(data.get(i).getName())) {
                // Checking whether the accumulated string is still empty decides whether a
                // separator is needed, so the first kept name starts the string.
                if (lable.isEmpty()) {
                    lable = data.get(i).getName();
                } else {
                    lable = lable + "," + data.get(i).getName();
                }
            }
        }
        UserModel.setUserLable(context, member_id, lable, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.setSuccess();
            }
        });
    }

    @Override
    public void getLableList(Context context) {
        FriendModel.getFriendLableList(context, new BaseDialogObserver<List<FriendLableListBean>>(context) {
            @Override
            protected void onSuccess(List<FriendLableListBean> data) {
                mView.lableResult(data);
            }
        });
    }
}
