/*
 * Pairs a view and a presenter for binding: bindWechat takes a Context and a code string, and
 * bindSuccess is the only callback the View declares.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface AccountContract {
     interface View extends IView {
          void bindSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void bindWechat(Context context,String code);
     }
}
