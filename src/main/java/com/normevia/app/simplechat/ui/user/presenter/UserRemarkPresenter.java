/*
 * Saves a member's remark name and description through UserModel. It then copies the new remark
 * name into the local LitePal copy of that member's HxUserInfoBean before reporting success.
 */
package com.normevia.app.simplechat.ui.user.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.group.LiveData.InfoBeanLiveData;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.user.contract.UserRemarkContract;
import com.normevia.app.simplechat.util.UserInfoUtil;

import org.litepal.LitePal;

public class UserRemarkPresenter extends BasePresenter<UserRemarkContract.View> implements UserRemarkContract.Presenter {


    @Override
    public void setRemarkAndDes(Context context, int member_id, String remarks, String des) {
        UserModel.setUserRemarkName(context, member_id, remarks, des, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // Loading is shown again for the local database step, which runs asynchronously
                // after the network call has already succeeded.
                mView.showLoading();
                // keep the locally cached user info in sync with the new remark name
                LitePal.where("member_id=? and myUserId=?", member_id + "", UserInfoUtil.getUserId() + "")
                        .findFirstAsync(HxUserInfoBean.class).listen(bean -> {
                    // Only the remark name is updated locally; the description is not stored. If
                    // no cached row exists for this member and the current user, nothing is
                    // written, but the view still gets setSuccess.
                    if (bean != null) {
                        bean.setRemarks_name(remarks);
                        InfoBeanLiveData.update(bean);
                        bean.save();
                    }
                    mView.hideLoading();
                    mView.setSuccess();
                });
            }
        });
    }

}
