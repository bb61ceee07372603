/*
 * Pairs a view and a presenter. upLoadImg takes an Activity and one file path, and its view
 * counterpart imgLoadResult receives a single URL string. addAutoChatMessage takes a type, time,
 * content and extra, and its counterpart is addSuccess.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface AddAutoSendMsgContract {
     interface View extends IView {
          void addSuccess();
          void imgLoadResult(String imgUrl);
     }
     interface Presenter extends IPresenter<View> {
          void addAutoChatMessage(Context context, int type, String time, String content, String extra);
          void upLoadImg(Activity context, String filePath);
     }
}
