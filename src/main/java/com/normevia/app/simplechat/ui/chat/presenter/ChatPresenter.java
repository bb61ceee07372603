/*
 * Drives the chat screen's server calls: group and user lookups, adding a favourite, image upload,
 * quick replies, the group blacklist check, customer-service and assistant messages, and QR-code
 * lookup. Each method hands its arguments to one model call and turns a success into one View
 * callback. The presenter has no fields, so the calls are independent and may be issued in any
 * order. getGroupInfo alone checks that a view is attached before it reports.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.ChatModel;
import com.normevia.app.simplechat.model.GroupModel;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.UserModel;
import com.normevia.app.simplechat.ui.chat.bean.ChatBottomAssistantMenuBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatContract;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

/**
 * 聊天
 *
 */

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    @Override
    public void getGroupInfo(Context context, String group_id) {
        // A null state or "N" goes to groupInfo, and any other value goes to onError as the state
        // string itself. The null test comes first, and || short-circuits, so equals is never
        // called on a null state.
        GroupModel.getGroupInfo(context, group_id, new BaseObserver<GroupInfoBean>() {
            @Override
            protected void onSuccess(GroupInfoBean data) {
                if (mView != null) {
                    if (data.getState()==null||data.getState().equals("N")) {
                        mView.groupInfo(data);
                    } else {
                        mView.onError(data.getState());
                    }
                }
            }
        });
    }

    @Override
    public void getUserInfo(Context context, int user_id, int tag, boolean showDialog) {
        // tag is not sent to the server. It is echoed into userInfoResult so the view can tell
        // which of several outstanding lookups this answer belongs to.
        UserModel.getUserInfo(context, user_id, new BaseDialogObserver<UserInfoBean>(context,showDialog) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data, tag);
            }
        });
    }

    @Override
    public void addChatCollect(Context context, String collectdetail, String collectimage, int member_id) {
        // All three values and the member id are forwarded as given. The success carries no data,
        // so the view only hears collectSuccess.
        HomeModel.addChatCollect(context, collectdetail, collectimage, member_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.collectSuccess();
            }
        });
    }


    @Override
    public void upLoadImg(Activity context, String path, int id) {
        // The upload carries the auth header from TokenUtils. id is captured and returned with the
        // result, so the view can match the uploaded image to the request that started it.
        PublicModel.upLoadImg(context, TokenUtils.getTokenHeader(), path, new BaseDialogObserver<UpLoadImgBean>(context) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.upLoadImgSuccess(data, id);
            }
        });
    }

    @Override
    public void getChatQuickMsgList(Context context) {
        ChatModel.getChatQuickMsgList(context, new BaseObserver<List<ChatQuickMsgBean>>() {
            @Override
            protected void onSuccess(List<ChatQuickMsgBean> data) {
                // The quick-reply list is passed on as received. There is no failure override, so
                // the view gets no callback when the request fails.
                mView.qucikMsgResult(data);
            }
        });
    }

    public void getIsGroupBlack(Context context, String group_id) {
        // The server's answer is a plain String, handed to isGroupBlack verbatim. The view decides
        // what the value means.
        ChatModel.getIsGroupBlack(context, group_id, new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                mView.isGroupBlack(data);
            }
        });
    }

    @Override
    public void sendCustomServiceMsg(Context context) {
        ChatModel.sendCustomServiceMsg(context, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendCustomServiceSuccess();
            }
        });
    }

    @Override
    public void getChatBottomAssistantMenu(Context context) {
        ChatModel.getChatBottomAssistantMenu(context, new BaseObserver<List<ChatBottomAssistantMenuBean>>() {
            @Override
            protected void onSuccess(List<ChatBottomAssistantMenuBean> data) {
                mView.chatBottomAssistantMenuResult(data);
            }
        });
    }

    @Override
    public void getChatAssistantMessage(Context context, String type, int push_id) {
        // type and push_id are forwarded unchanged. The success carries no data, so the view only
        // hears getAssistantMsgSuccess.
        ChatModel.getChatAssistantMessage(context, type, push_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.getAssistantMsgSuccess();
            }
        });
    }

    @Override
    public void getUserInfoByQrCode(Context context, String code) {
        // This uses the single-argument userInfoResult, unlike getUserInfo, and it overrides
        // onFailure. After the base handling it calls onFail, so the view is told when the code
        // matches no user.
        UserModel.getUserInfoByQrCode(context, code, new BaseDialogObserver<UserInfoBean>(context) {
            @Override
            protected void onSuccess(UserInfoBean data) {
                mView.userInfoResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                super.onFailure(throwable, message);
                mView.onFail();
            }
        });
    }
}
