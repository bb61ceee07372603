/*
 * Pairs a view and a presenter: the presenter is typed on this View through IPresenter, so its
 * getProtocol and updateVersion calls can report back through protocolResult and
 * updateVersionResult, each of which carries its own bean type.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.publicui.bean.ProtocolBean;
import com.normevia.app.simplechat.ui.publicui.bean.UpdateVersionBean;

public interface AboutContract {
     interface View extends IView {
          void protocolResult(ProtocolBean bean);
          void updateVersionResult(UpdateVersionBean bean);
     }
     interface Presenter extends IPresenter<View> {
          void getProtocol(Context context, String type);
          void updateVersion(Context activity);
     }
}
