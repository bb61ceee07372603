/*
 * Relays the moment detail screen's requests to MomentModel and passes each result to the view
 * unchanged. Detail, comment, delete, comment delete and shield use BaseDialogObserver built with
 * the context; the comment list and likes use BaseObserver. The presenter keeps no state of its
 * own: values such as pos and id are captured by the callback and handed back as given. Only
 * getMomentCommentList overrides onFailure, so it is the only request here that reports a failure
 * to the view; other failures are left to the observer base classes.
 */
package com.normevia.app.simplechat.ui.moment.presenter;

import android.content.Context;

import com.normevia.app.simplechat.api.BaseDialogObserver;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.base.BasePresenter;
import com.normevia.app.simplechat.model.MomentModel;
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentInfoBean;
import com.normevia.app.simplechat.ui.moment.contract.MomentInfoContract;

import java.util.List;

/**
 * 动态详情
 *
 */
public class MomentInfoPresenter extends BasePresenter<MomentInfoContract.View> implements MomentInfoContract.Presenter {
    @Override
    public void getMomentInfo(Context context, int id) {
        MomentModel.getMomentInfo(context, id, new BaseDialogObserver<MomentInfoBean>(context) {
            @Override
            protected void onSuccess(MomentInfoBean data) {
                mView.momentInfoResult(data);
            }
        });
    }

    @Override
    public void momentComment(Context context, int dynamic_id, String review_content, String by_review_id) {
        MomentModel.momentComment(context, dynamic_id, review_content, by_review_id, new BaseDialogObserver<MomentCommentBean>(context) {
            @Override
            protected void onSuccess(MomentCommentBean data) {
                mView.commentSuccess(data);
            }
        });

    }

    @Override
    public void getMomentCommentList(Context context, int id, int page) {
        // Paged comment list; on failure the view's onFail runs after the base handling.
        MomentModel.getMomentCommentList(context, id, page, new BaseObserver<List<MomentCommentBean>>() {
            @Override
            protected void onSuccess(List<MomentCommentBean> data) {
                mView.commentResult(data);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                mView.onFail();
            }
        });
    }

    @Override
    public void momentFabulous(Context context, int id) {
        // Likes use the plain BaseObserver, which takes no context.
        MomentModel.momentFabulous(context, id, new BaseObserver<BaseEmptyBean>() {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.fabulousSuccess();
            }
        });
    }

    @Override
    public void deleteMoment(Context context, int id) {
        MomentModel.deleteMoment(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteSuccess();
            }
        });
    }

    @Override
    public void deleteComment(Context context, int id, int pos) {
        // pos is not sent with the request; it is only returned in the callback so the view knows
        // which row the deleted comment held.
        MomentModel.deleteComment(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                mView.deleteCommentSuccess(pos);
            }
        });
    }

    @Override
    public void shieldMoment(Context context, int id) {
        MomentModel.shieldMoment(context, id, new BaseDialogObserver<BaseEmptyBean>(context) {
            @Override
            protected void onSuccess(BaseEmptyBean data) {
                // The same id that was sent is echoed back to the view.
                mView.shieldSuccess(id);
            }
        });
    }
}
