/*
 * Pairs a view and a presenter that manage a list of AutoSendMessageBean. The list arrives through
 * messageResult, and getMessageSettingList's showLoading flag is passed with each request.
 * updateAutoChat can end in either updateAutoSuccess or updateAutoFail.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean;

import java.util.List;

public interface SettingAutoSendMsgContract {
     interface View extends IView {
          void messageResult(List<AutoSendMessageBean> list);
          void updateItemSuccess(int status);
          void deleteSuccess(int itemId);
          void updateAutoSuccess();
          void updateAutoFail();
          void moveSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void getMessageSettingList(Context context, boolean showLoading);
          /**
           * Takes an item id and a status, while updateItemSuccess receives only the status.
           */
          void updateMessageItemSetting(Context context, int itemId, int status);
          void updateAutoChat(Context context, String topicType);
          /**
           * Takes an item id and a list position, while deleteSuccess receives only the item id.
           */
          void deleteMessageSettingItem(Context context, int itemId, int position);
          /**
           * Takes the whole list rather than a single moved item, and moveSuccess reports back
           * with no arguments.
           */
          void moveMessageSetting(Context context, List<AutoSendMessageBean> list);
     }
}
