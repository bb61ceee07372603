/*
 * Pairs a view and a presenter for feedback. upLoadImg takes a list of file paths, yet
 * upLoadSuccess delivers one URL string. putFeedback likewise takes every image URL as a single
 * imgUrls string, with putSuccess as its callback.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

import java.util.List;

public interface FeedBackContract {
     interface View extends IView {
          void upLoadSuccess(String imgUrl);
          void putSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void upLoadImg(Activity activity, List<String> filePaths);
          void putFeedback(Context context, String title, String content, String imgUrls);
     }
}
