/*
 * Loads data used for sharing. getShareInfo fetches share info for an item id and a type, and
 * getUserInfo fetches a member's profile. Each result goes back to the view together with a value
 * the caller passed in, either the tag or the ChatShareUserEvent, so the view can tell which
 * request a reply belongs to.
 */
package com.normevia.app.simplechat.ui.publicui.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.chat.event.ChatShareUserEvent;
import com.normevia.app.simplechat.ui.publicui.bean.ShareInfoBean;
import com.normevia.app.simplechat.ui.publicui.contract.ShareContract;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

public class SharePresenter extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {
    @Override
    public void getShareInfo(Context context, int id, int tag, int type) {
        // The int id is sent as text, so 42 becomes "42". The tag is never sent and only comes
        // back in shareResult.
        PublicModel.getShareInfoNew(context, id + "", type, new BaseDialogObserver<ShareInfoBean>(context) {
            @Override
            protected void onSuccess(ShareInfoBean data) {
                mView.shareResult(data, tag);
            }
        });
    }

    @Override
    public void getUserInfo(Context context, int member_id, ChatShareUserEvent event) {
        UserModel.getUserInfo(context, member_id, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                // The caller's event is handed back unchanged, so the view gets the profile and
                // the share context together.
                mView.userInfoResult(data, event);
            }
        });
    }
}
