/*
 * Pairs the remark screen with its presenter: setRemarkAndDes saves a member's remark name and
 * description and answers only through setSuccess.
 */
package com.normevia.app.simplechat.ui.user.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

public interface UserRemarkContract {
    interface View extends IView {
        void setSuccess();
    }

    interface Presenter extends IPresenter<UserRemarkContract.View> {
        void setRemarkAndDes(Context context, int member_id, String remarks_name, String des);
    }
}
