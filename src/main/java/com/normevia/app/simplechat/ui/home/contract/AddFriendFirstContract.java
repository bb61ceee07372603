/*
 * Pairs a presenter that fetches the current user's share information with a view that receives it
 * through shareResult, the round trip AddFriendFirstPresenter implements.
 */
package com.normevia.app.simplechat.ui.home.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.publicui.bean.ShareMineInfoBean;

public interface AddFriendFirstContract {
    interface Presenter extends IPresenter<View> {
        void getShareMineInfo(Context context);
    }

    interface View extends IView {
        void shareResult(ShareMineInfoBean data);
    }
}
