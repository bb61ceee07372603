/*
 * Lets the post-creation screen upload pictures and then submit a post, with outcomes reported
 * only through the two View callbacks.
 */
package com.normevia.app.simplechat.ui.moment.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;

import java.util.List;

public interface MomentCreateContract {
    interface View extends IView {
        void commitSuccess();
        void upLoadSuccess(String path);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * lat and lng are passed as Strings here, although MomentBean stores them as doubles.
         */
        void commitMoment(Context context, String content, String imgUrl, int schedule, String address, int type, String lat, String lng, String realImgUrl);

        void upLoadImg(Activity activity, List<String> imgPathList);

    }
}
