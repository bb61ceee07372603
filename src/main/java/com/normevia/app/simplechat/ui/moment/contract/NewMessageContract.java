/*
 * Lets the new-message screen fetch messages page by page and clear them. Both Presenter methods
 * return void, so results and failures come back through the three View callbacks.
 */
package com.normevia.app.simplechat.ui.moment.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean;

import java.util.List;

public interface NewMessageContract {
    interface View extends IView {
        void messageResult(List<NewMessageListBean> messageList);
        void clearSuccess();
        void onFail();
    }

    interface Presenter extends IPresenter<View> {
        void getNewMessageList(Context context, int page);
        void clearNewMessageList(Context context);
    }
}
