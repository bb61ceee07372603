/*
 * An MVP contract for chat-history search. The presenter fetches up to a limit of records filtered
 * by keywords, and the view gets either the list of ChatHistoryBean or onFail.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.bean.ChatHistoryBean;

import java.util.List;

public interface ChatHistoryContract {
    interface View extends IView{
        void onFail();
        void historyResult(List<ChatHistoryBean> chatHistoryBeanList);
    }
    interface Presenter extends IPresenter<View> {
        /**
         * limit is an int count and keywords a String filter; isFlag is passed through unchanged
         * by the interface itself.
         */
        void getChatHistory(Context context, int limit, String keywords, boolean isFlag);
    }
}
