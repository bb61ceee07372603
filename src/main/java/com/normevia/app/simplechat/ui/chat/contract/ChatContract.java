/*
 * An MVP contract for the main chat screen. Each Presenter request has a matching View callback:
 * user or group info, quick messages, the assistant menu, assistant and customer-service messages,
 * collecting a message and uploading an image. onError and onFail carry failures back to the view.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.bean.UpLoadImgBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatBottomAssistantMenuBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;

import java.util.List;

public interface ChatContract {
    interface View extends IView {
        /**
         * Overloaded with the one-argument userInfoResult below. This form carries the type value,
         * matching the type argument that getUserInfo takes.
         */
        void userInfoResult(UserInfoBean userInfoBean, int type);

        void qucikMsgResult(List<ChatQuickMsgBean> msgBeanList);


        void groupInfo(GroupInfoBean groupInfoBean);

        void isGroupBlack(String msg);

        void onError(String msg);

        void chatBottomAssistantMenuResult(List<ChatBottomAssistantMenuBean> data);

        void onFail();

        void userInfoResult(UserInfoBean userInfoBean);

        void sendCustomServiceSuccess();

        void getAssistantMsgSuccess();

        void collectSuccess();

        void upLoadImgSuccess(UpLoadImgBean upLoadImgBean, int position);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * The type argument has the same int form as the one the two-argument userInfoResult
         * receives, so it can be echoed back to the view.
         */
        void getUserInfo(Context context, int chat_id, int type, boolean isFlag);

        void getChatQuickMsgList(Context context);

        void getUserInfoByQrCode(Context context, String qrcode);

        void getChatAssistantMessage(Context context, String assistantId, int assistantType);

        void getGroupInfo(Context context, String group_id);

        void getChatBottomAssistantMenu(Context context);

        void sendCustomServiceMsg(Context context);

        /**
         * The position argument lets an implementation relate the result to a list row;
         * collectSuccess itself takes no arguments.
         */
        void addChatCollect(Context context, String content, String msgId, int position);

        /**
         * Its position argument matches the one upLoadImgSuccess receives together with the
         * uploaded image bean.
         */
        void upLoadImg(Activity activity, String img, int position);
    }
}
