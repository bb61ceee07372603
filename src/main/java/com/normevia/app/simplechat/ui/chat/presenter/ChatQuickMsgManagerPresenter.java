/*
 * Lists, deletes and reorders quick replies through ChatModel, with no state kept between calls. A
 * delete echoes the row position back to deleteSuccess. A reorder sends the whole list's reply
 * ids, in their current order, as one comma-separated string.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.ChatModel;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatQuickMsgManagerContract;

import java.util.List;

/**
 * 快捷回复列表
 *
 */

public class ChatQuickMsgManagerPresenter extends BasePresenter<ChatQuickMsgManagerContract.View> implements ChatQuickMsgManagerContract.Presenter {
    @Override
    public void getQuickMsgList(Context context) {
        ChatModel.getChatQuickMsgList(context, new BaseDialogObserver<List<ChatQuickMsgBean>>(context) {
            @Override
            protected void onSuccess(List<ChatQuickMsgBean> data) {
                mView.quickMsgResult(data);
            }
        });
    }

    @Override
    public void deleteChatQuickMsg(Context context, int reply_id, int pos) {
        // pos is not sent to the server. The callback captures it and returns it unchanged to
        // deleteSuccess.
        ChatModel.deleteChatQuickMsg(context, reply_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess(pos);
            }
        });
    }

    @Override
    public void moveChatQuickMsg(Context context, List<ChatQuickMsgBean> data) {
        // Replies with ids 7, 3 and 9 in that order give "7,3,9". An empty list gives "", which is
        // still sent.
        String ids = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                ids = ids + data.get(i).getReply_id();
            } else {
                ids = ids + data.get(i).getReply_id() + ",";
            }
        }
        ChatModel.moveChatQuickMsg(context, ids, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.moveSuccess();
            }
        });
    }
}
