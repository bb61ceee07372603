/*
 * Pairs a view and a presenter for sending a message. Each upload call takes an Activity and one
 * file path, and the view has separate callbacks for image, video and file URLs.
 * getChatQuickMsgList has its counterpart in qucikMsgResult, spelled as declared.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.bean.ChatQuickMsgBean;

import java.util.List;

public interface GroupMessageSendContract {
     interface View extends IView {
          void imgLoadSuccess(String imgUrl);
          void videoLoadSuccess(String videoUrl);
          void fileLoadSuccess(String fileUrl);
          void sendSuccess(int id, String time);
          void qucikMsgResult(List<ChatQuickMsgBean> list);
     }
     interface Presenter extends IPresenter<View> {
          void upLoadImg(Activity context, String filePath);
          void upLoadFile(Activity context, String filePath);
          /**
           * Takes the image width as a String but the height as an int, so callers must pass each
           * in its own type.
           */
          void sendMessage(Context context, String msg, String imgWidth, int type, String imgUrl, int imgHeight);
          /**
           * sendSuccess reports an int id and a time string, and this call takes an int id
           * together with the type, msg and duration.
           */
          void reSendMessage(Context context, int id, int type, String msg, int duration);
          void getChatQuickMsgList(Context context);
     }
}
