/*
 * Loads a group's chat history, optionally narrowed by search text, through ChatModel and passes
 * the returned list to the view's historyResult.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.ChatModel;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatHistoryContract;

import java.util.List;

/**
 * 聊天记录
 *
 */

public class ChatHistoryPresenter extends BasePresenter<ChatHistoryContract.View> implements ChatHistoryContract.Presenter {
    @Override
    public void getChatHistory(Context context, int groupId, String contentSearch, boolean showDialog) {
        // showDialog goes straight to the observer's constructor, so each caller chooses per
        // request. There is no failure override, so errors get only the observer's own handling.
        ChatModel.getChatHistory(context, groupId, contentSearch, new BaseDialogObserver<List<ChatHistoryBean>>(context,showDialog) {
            @Override
            protected void onSuccess(List<ChatHistoryBean> data) {
                mView.historyResult(data);
            }
        });
    }
}
