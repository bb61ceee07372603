/*
 * Forwards the collect-list screen's two requests to HomeModel and sends each answer back to the
 * attached view. A page of collected items goes to collectListResult, and a deletion reports the
 * list position the caller gave. The presenter keeps no state of its own, so every result reaches
 * the view only through the inherited mView.
 */
package com.normevia.app.simplechat.ui.chat.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.HomeModel;
import com.normevia.app.simplechat.ui.chat.bean.ChatCollectBean;
import com.normevia.app.simplechat.ui.chat.contract.ChatCollectContract;

import java.util.List;

/**
 * 收藏
 *
 */

public class ChatCollectPresenter extends BasePresenter<ChatCollectContract.View> implements ChatCollectContract.Presenter {
    @Override
    public void getChatCollectList(Context context, int page) {
        // The page number is passed through unchanged. A failure runs the base observer's handling
        // first and then calls onFail, so the view learns the page did not load.
        HomeModel.getChatCollectList(context, page, new BaseObserver<List<ChatCollectBean>>() {
            @Override
            protected void onSuccess(List<ChatCollectBean> data) {
                mView.collectListResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                super.onFailure(throwable, message);
                mView.onFail();
            }
        });
    }

    @Override
    public void deleteChatCollect(Context context, int collect_id,int pos) {
        HomeModel.deleteChatCollect(context, collect_id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // pos is never sent to the server. The callback captures it and hands it back
                // unchanged, which ties the reply to the row the caller named.
                mView.deleteSuccess(pos);
            }
        });
    }
}
