/*
 * Requests the current user's share information through PublicModel and forwards the result to the
 * view's shareResult. Only the success callback is overridden here. mView, inherited from
 * BasePresenter, is dereferenced when the result arrives, so the view must still be attached by
 * then.
 */
package com.normevia.app.simplechat.ui.home.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.ui.home.contract.AddFriendFirstContract;
import com.normevia.app.simplechat.ui.publicui.bean.ShareMineInfoBean;

public class AddFriendFirstPresenter extends BasePresenter<AddFriendFirstContract.View> implements AddFriendFirstContract.Presenter {
    @Override
    public void getShareMineInfo(Context context) {
        PublicModel.getShareMineInfo(context, new BaseDialogObserver<ShareMineInfoBean>(context) {
            @Override
            protected void onSuccess(ShareMineInfoBean data) {
                mView.shareResult(data);
            }
        });
    }
}
