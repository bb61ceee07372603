/*
 * Presenter for the label list screen: it fetches all labels and deletes one by id. Both calls go
 * through FriendModel with a BaseDialogObserver. Each success is forwarded to the view, while
 * failures stay with the observer's defaults.
 */
package com.normevia.app.simplechat.ui.friend.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.FriendModel;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.friend.contract.FriendLableListContract;

import java.util.List;

public class FriendLableListPresenter extends BasePresenter<FriendLableListContract.View> implements FriendLableListContract.Presenter {
    @Override
    public void getFriendLableList(Context mContext) {
        // The whole list is passed to lableResult as received, with no filtering or sorting.
        FriendModel.getFriendLableList(mContext, new BaseDialogObserver<List<FriendLableListBean>>(mContext) {
            @Override
            protected void onSuccess(List<FriendLableListBean> data) {
                mView.lableResult(data);
            }
        });
    }

    @Override
    public void deleteFriendLable(Context mContext, int lable_id, int pos) {
        // Only lable_id reaches the server; pos is held by the callback and returned unchanged to
        // deleteSuccess, so the view learns which entry went.
        FriendModel.deleteFriendLable(mContext, lable_id, new BaseDialogObserver<BaseEmptyBean>(mContext) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess(pos);
            }
        });
    }

}
