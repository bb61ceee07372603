/*
 * Defines the requests and callbacks for a single post's detail screen: loading the post and a
 * page of comments, liking, shielding and deleting the post, and adding or deleting a comment.
 * Each Presenter call returns void and reports back through the View.
 */
package com.normevia.app.simplechat.ui.moment.contract;

import android.content.Context;

import com.normevia.app.simplechat.base.IPresenter;
import com.normevia.app.simplechat.base.IView;
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentInfoBean;

import java.util.List;

public interface MomentInfoContract {
    interface View extends IView {
        void momentInfoResult(MomentInfoBean momentInfoBean);
        void commentResult(List<MomentCommentBean> momentCommentBeans);
        void commentSuccess(MomentCommentBean commentBean);
        void fabulousSuccess();
        void shieldSuccess(int type);
        void deleteSuccess();
        void deleteCommentSuccess(int position);
        void onFail();
    }

    interface Presenter extends IPresenter<View> {
        void getMomentInfo(Context context, int momentId);
        void getMomentCommentList(Context context, int momentId,int page);
        void momentFabulous(Context context, int momentId);
        void shieldMoment(Context context, int momentId);
        void deleteMoment(Context context, int momentId);
        void momentComment(Context context, int momentId,String content,String replyId);
        /**
         * Takes a list position as well as the moment id; deleteCommentSuccess also takes a
         * position, so the view can remove the matching row.
         */
        void deleteComment(Context context,int momentId,int position);

    }
}
