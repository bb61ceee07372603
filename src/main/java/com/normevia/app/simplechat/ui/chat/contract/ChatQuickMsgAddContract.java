/*
 * An MVP contract for adding a quick-reply message. An image picked as LocalMedia items is
 * uploaded first, the view receives a single path string, and that path can then be passed as
 * imgPath to addQuickMsg.
 */
package com.normevia.app.simplechat.ui.chat.contract;

import android.app.Activity;
import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ChatQuickMsgAddContract {
    interface View extends IView {
        void addSuccess();
        void upLoadSuccess(String path);
    }

    interface Presenter extends IPresenter<View> {
        void addQuickMsg(Context context, String content, String remark, String imgPath);

        /**
         * Takes a list of picked media but reports back one String path through upLoadSuccess.
         */
        void upLoadImg(Activity activity, List<LocalMedia> list);
    }
}
