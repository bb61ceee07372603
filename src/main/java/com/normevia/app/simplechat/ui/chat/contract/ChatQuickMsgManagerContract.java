/*
 * An MVP contract for managing quick-reply messages. It loads the list, saves a new order by
 * sending the whole reordered list, and deletes one entry by its sort id.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;

import java.util.List;

public interface ChatQuickMsgManagerContract {
    interface View extends IView {
        void quickMsgResult(List<ChatQuickMsgBean> msgBeanList);

        void deleteSuccess(int position);

        void moveSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void getQuickMsgList(Context context);

        /**
         * Sends the full list rather than a single move, so its order is what gets saved.
         * moveSuccess carries no data back.
         */
        void moveChatQuickMsg(Context context, List<ChatQuickMsgBean> msgBeanList);

        /**
         * The item is named by sortId, while position is the row index that deleteSuccess can
         * receive back.
         */
        void deleteChatQuickMsg(Context context, int sortId, int position);
    }
}
