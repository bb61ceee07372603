/*
 * Pairs a view and a presenter for group messages. getGroupMessageList needs a chatsessionsId,
 * while clearGroupMessage takes only a Context and has clearSuccess as its callback. onFail is a
 * separate callback that takes no arguments.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;

import java.util.List;

public interface GroupMessageListContract {
     interface View extends IView {
          void groupMessageResult(List<GroupMessageListBean> list);
          void clearSuccess();
          void onFail();
     }
     interface Presenter extends IPresenter<View> {
          void getGroupMessageList(Context context, int chatsessionsId);
          void clearGroupMessage(Context context);
     }
}
