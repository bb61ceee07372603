/*
 * Sends friend-search and saved-item requests. Each static method gets the endpoint interface from
 * APIRequest, passes TokenUtils.getTokenHeader() first, composes the stream with
 * RxHelper.observableIO2Main(context) and subscribes the caller's observer, so nothing is stored
 * between calls.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean;
import com.normevia.app.simplechat.ui.home.bean.AddFriendSearchBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

/**
 * Has only static methods and no fields, so there is nothing to create, share or clear.
 */
public class HomeModel {

    // 查询Easyid用户信息
    public static void addFriendSearch(Context context, String search_words,
                                       BaseObserver<AddFriendSearchBean> observer) {
        // search_words is sent as typed, and a single AddFriendSearchBean comes back rather than a
        // list.
        APIRequest.getRequestInterface().addFriendSearch(TokenUtils.getTokenHeader()
                , search_words).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // 添加收藏夹
    public static void addChatCollect(Context context, String collectdetail,
                                      String collectimage, int member_id,
                                      BaseObserver<BaseEmptyBean> observer) {
        // collectdetail and collectimage are strings and member_id an int, forwarded in that order
        // after the header.
        APIRequest.getRequestInterface().addChatCollect(TokenUtils.getTokenHeader(),
                collectdetail, collectimage, member_id)
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // 获取收藏夹列表
    public static void getChatCollectList(Context context, int page,
                                          BaseObserver<List<ChatCollectBean>> observer) {
        // page is an int here, unlike the string paging used for group members.
        APIRequest.getRequestInterface().getChatCollectList(TokenUtils.getTokenHeader(),
                page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // 删除收藏夹
    public static void deleteChatCollect(Context context, int ids,
                                         BaseObserver<BaseEmptyBean> observer) {
        // ids is a single int, so only one id can be sent per call.
        APIRequest.getRequestInterface().deleteChatCollect(TokenUtils.getTokenHeader(),
                ids).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
