/*
 * Pairs a view and a presenter for reports. getReportList has its counterpart in reportResult.
 * upLoadImg takes a list of file paths, yet upLoadSuccess delivers one URL string. putReport takes
 * a report id, a target id, a reason and a single url string, with putSuccess as its callback.
 */
package com.normevia.app.simplechat.ui.setting.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.setting.bean.ReportBean;

import java.util.List;

public interface ReportContract {
     interface View extends IView {
          void reportResult(List<ReportBean> list);
          void upLoadSuccess(String imgUrl);
          void putSuccess();
     }
     interface Presenter extends IPresenter<View> {
          void getReportList(Context context);
          void upLoadImg(Activity activity,List<String> filePath);
          void putReport(Context context, int reportId, int targetId, String reason, String url);
     }
}
