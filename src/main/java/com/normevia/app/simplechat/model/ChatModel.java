/*
 * Static wrappers for chat-related server requests. Each method gets an observable from
 * APIRequest.getRequestInterface(), passing TokenUtils.getTokenHeader() first and then the
 * caller's arguments unchanged and in declared order. It then composes the observable with
 * RxHelper.observableIO2Main(context) and subscribes the caller's observer. The methods return
 * nothing and keep no state, so results and errors arrive only through that observer, and calls
 * can be made in any order.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatBottomAssistantMenuBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class ChatModel {


    public static void getChatQuickMsgList(Context context, BaseObserver<List<ChatQuickMsgBean>> baseObserver){
        // TokenUtils.getTokenHeader() is evaluated on every call rather than held in a field.
        APIRequest.getRequestInterface().getChatQuickMsgList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }


    /**
     * group_id goes out as a String, and the observer receives a plain String rather than a bean.
     */
    public static void getIsGroupBlack(Context context,String group_id, BaseObserver<String> baseObserver){
        APIRequest.getRequestInterface().getIsGroupBlack(TokenUtils.getTokenHeader(),group_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * All three text arguments are forwarded as given; this method does no joining or encoding of
     * reply_images itself.
     */
    public static void addChatQucikMsg(Context context, String maincontent, String reply_id, String reply_images, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().addChatQucikMsg(TokenUtils.getTokenHeader(),maincontent,reply_id,reply_images)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Here reply_id is an int, whereas addChatQucikMsg takes reply_id as a String, so callers
     * convert between the two.
     */
    public static void deleteChatQuickMsg(Context context, int reply_id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().deleteChatQuickMsg(TokenUtils.getTokenHeader(),reply_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Several ids travel as one reply_ids string, formatted entirely by the caller.
     */
    public static void moveChatQuickMsg(Context context, String reply_ids, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().moveChatQuickMsg(TokenUtils.getTokenHeader(),reply_ids)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Sends nothing besides the token header, and the observer gets only a BaseEmptyBean.
     */
    public static void sendCustomServiceMsg(Context context, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().sendCustomServiceMsg(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    public static void getChatBottomAssistantMenu(Context context, BaseObserver<List<ChatBottomAssistantMenuBean>> baseObserver){
        APIRequest.getRequestInterface().getChatBottomAssistantMenu(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * type and push_id follow the token header in that order, both passed through untouched.
     */
    public static void getChatAssistantMessage(Context context,String type, int push_id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().getChatAssistantMessage(TokenUtils.getTokenHeader(),type,push_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * id is an int and msgId a String; both are forwarded as given, and the observer receives a
     * list of ChatHistoryBean.
     */
    public static void getChatHistory(Context context,int id,String msgId, BaseObserver<List<ChatHistoryBean>> baseObserver){
        APIRequest.getRequestInterface().getChatHistory(TokenUtils.getTokenHeader(),id,msgId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }
}
