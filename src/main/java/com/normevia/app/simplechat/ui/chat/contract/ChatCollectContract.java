/*
 * An MVP contract for the chat-collection (favourites) screen. The presenter loads or deletes
 * items for a chat id, and the view receives the list, a delete result or a failure callback.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean;

import java.util.List;

public interface ChatCollectContract {
    interface View extends IView {
        void onFail();

        void collectListResult(List<ChatCollectBean> collectList);

        void deleteSuccess(int position);
    }

    interface Presenter extends IPresenter<View> {
        void getChatCollectList(Context context, int chatId);

        /**
         * Takes a list position as well as the chat id. deleteSuccess receives an int position, so
         * an implementation can pass it through to say which row to remove.
         */
        void deleteChatCollect(Context context, int chatId, int position);
    }
}
