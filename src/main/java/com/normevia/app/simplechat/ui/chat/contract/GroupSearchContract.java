/*
 * An MVP contract for searching groups by keyword. The presenter runs the search, and the view
 * receives a list of GroupSearchBean results or an onFail call.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;

import java.util.List;

public interface GroupSearchContract {
    interface View extends IView {
        void onFail();
        void searchGroupListResult(List<GroupSearchBean> groupBeanList);
    }
    interface Presenter extends IPresenter<View> {
        void searchGroupList(Context context, String keyWords);
    }
}
