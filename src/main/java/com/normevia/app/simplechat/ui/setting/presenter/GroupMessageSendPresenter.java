/*
 * Sends a group message to chosen recipients, resends an earlier one by id, and uploads an image
 * or file whose URL the view receives. All three send paths report success the same way: they pass
 * the original type and content back through sendSuccess. Sends and uploads use dialog observers.
 * The quick-message list loads through ChatModel with a plain BaseObserver.
 */
package com.normevia.app.simplechat.ui.setting.presenter;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.model.ChatModel;
import com.normevia.app.simplechat.model.PublicModel;
import com.normevia.app.simplechat.model.SettingModel;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.setting.contract.GroupMessageSendContract;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class GroupMessageSendPresenter extends BasePresenter<GroupMessageSendContract.View> implements GroupMessageSendContract.Presenter {

    @Override
    public void sendMessage(Context context, String ids, String hxUsernames, int type, String maincontent, int audio_time) {
        // The model takes ids, type and content before hxUsernames, an order that differs from
        // this method's parameters. Only success reaches the view.
        SettingModel.sendGroupMessage(context, ids, type, maincontent, hxUsernames, audio_time,
                new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.sendSuccess(type, maincontent);
            }
        });
    }

    public void sendGroupMessageNow(Context context, String userList, int type, String maincontent, int audio_time) {
        SettingModel.sendGroupMessageNow(context, userList, type, maincontent, audio_time,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.sendSuccess(type, maincontent);
                    }
                });
    }

    @Override
    public void upLoadImg(Activity activity, String path) {
        // The image upload carries the token header. Only the URL is passed to imgLoadSuccess.
        PublicModel.upLoadImg(activity, TokenUtils.getTokenHeader(), path, new BaseDialogObserver<UpLoadImgBean>(activity){
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.imgLoadSuccess(data.getUrl());
            }
        });
    }

    @Override
    public void upLoadFile(Activity activity, String path) {
        // The file upload sends no token header, unlike the image upload. Both return only the URL
        // from the same UpLoadImgBean type.
        PublicModel.upLoadFile(activity, path, new BaseDialogObserver<UpLoadImgBean>(activity) {
            @Override
            protected void onSuccess(UpLoadImgBean data) {
                mView.fileLoadSuccess(data.getUrl());
            }
        });
    }

    @Override
    public void reSendMessage(Context context, int id, int type, String maincontent, int audio_time) {
        // Resending identifies the message by id. The view gets the same sendSuccess callback as
        // for a new send.
        SettingModel.reSendGroupMessage(context, id, type, maincontent, audio_time,
                new BaseDialogObserver<BaseEmptyBean>(context) {
                    @Override
                    protected void onSuccess(BaseEmptyBean data) {
                        mView.sendSuccess(type, maincontent);
                    }
                });
    }

    @Override
    public void getChatQuickMsgList(Context context) {
        // Failures are left to BaseObserver, so the view gets no callback when the list fails to
        // load.
        ChatModel.getChatQuickMsgList(context, new BaseObserver<List<ChatQuickMsgBean>>() {
            @Override
            protected void onSuccess(List<ChatQuickMsgBean> data) {
                mView.qucikMsgResult(data);
            }
        });
    }
}
