/*
 * Presenter for one friend label: it loads the label's details and creates or updates a label from
 * a selection of friends. Both methods call FriendModel asynchronously with a BaseDialogObserver.
 * On success they report to the attached view: lableResult for details, createSuccess for
 * creation. Failures are left to the observer's default handling.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableInfoBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendLableInfoContract;
import com.normevia.app.simplechat.util.log.LogUtils;

import java.util.List;

public class FriendLableInfoPresenter extends BasePresenter<FriendLableInfoContract.View> implements FriendLableInfoContract.Presenter {
    @Override
    public void createFriendLable(Context mContext, List<FriendBean> friendBeanList, String lable_name, String lable_id) {
        // The member ids are flattened into one comma-joined string, e.g. groups holding members 3
        // and 5, 7 give "3,5,7,", trailing comma included; an empty selection sends "".
        String ids = "";
        for (int i = 0; i < friendBeanList.size(); i++) {
            // Null groups and groups with a null or empty member list are skipped rather than
            // failing.
            if (friendBeanList.get(i) != null && friendBeanList.get(i).getCity() != null && friendBeanList.get(i).getCity().size() > 0) {
                for (int j = 0; j < friendBeanList.get(i).getCity().size(); j++) {
                    //遍历id
                    ids += friendBeanList.get(i).getCity().get(j).getMember_id() +  ",";
                }
            }
        }
        LogUtils.d("ids:" + ids);
        // The label name and id go to the model unchanged alongside the id string.
        FriendModel.createFriendLable(mContext, ids,lable_name, lable_id, new BaseDialogObserver<BaseEmptyBean>(mContext) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.createSuccess();
            }
        });
    }

    @Override
    public void getFriendLableInfo(Context mContext, String lable_id) {
        // Only the label id is sent, and the returned bean is handed straight to the view.
        FriendModel.getFriendLableInfo(mContext, lable_id, new BaseDialogObserver<FriendLableInfoBean>(mContext) {
            @Override
            protected void onSuccess(FriendLableInfoBean data) {
                mView.lableResult(data);
            }
        });
    }
}
