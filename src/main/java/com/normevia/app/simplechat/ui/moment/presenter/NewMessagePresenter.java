/*
 * Loads the paged list of new moment messages and clears it, each through one MomentModel request
 * whose result goes straight to the view. Only the list request tells the view of a failure,
 * through onFail after the base handling.
 */
package com.normevia.app.simplechat.ui.moment.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.MomentModel;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean;
import com.normevia.app.simplechat.ui.moment.contract.NewMessageContract;

import java.util.List;

/**
 * 新消息列表
 *
 */
public class NewMessagePresenter extends BasePresenter<NewMessageContract.View> implements NewMessageContract.Presenter {
    @Override
    public void getNewMessageList(Context context, int page) {
        MomentModel.getNewMessageList(context, page, new BaseObserver<List<NewMessageListBean>>() {
            @Override
            protected void onSuccess(List<NewMessageListBean> data) {
                mView.messageResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }

    @Override
    public void clearNewMessageList(Context context) {
        // Clearing uses BaseDialogObserver with the context and sends no page or id; on success
        // the view gets clearSuccess with no data.
        MomentModel.clearNewMessageList(context, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.clearSuccess();
            }
        });
    }
}
