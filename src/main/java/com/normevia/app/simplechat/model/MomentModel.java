/*
 * Wraps the moment endpoints of the app's request interface as static calls. Each method fetches
 * the interface from APIRequest, puts TokenUtils.getTokenHeader() ahead of its own arguments,
 * composes the Observable with RxHelper.observableIO2Main(context) and subscribes the caller's
 * BaseObserver. No state is kept between calls and every method returns void, so results and
 * errors reach the caller only through the observer. The token header is read anew on every call,
 * so a token stored after login is used by the next request without any reset here.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentCommentBean;
import com.normevia.app.simplechat.ui.moment.bean.MomentInfoBean;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageCountBean;
import com.normevia.app.simplechat.ui.moment.bean.NewMessageListBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class MomentModel {

    /**
     * Forwards the arguments unchanged and in declared order; lng comes before lat here and both
     * are Strings, while PublicModel.putUserLocation takes lat first as doubles.
     */
    public static void createMoment(Context context, String maincontent, String dy_images, int visible, String linkurl, int subscript, String lng, String lat, String address, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().createMoment(TokenUtils.getTokenHeader(), maincontent, dy_images, visible, linkurl, subscript, lng, lat, address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }


    /**
     * Pagination is left to the caller: page is sent as given, and id is a String here while the
     * other moment calls take int ids.
     */
    public static void getMomentList(Context context, int page, String id, BaseObserver<List<MomentBean>> observer) {
        APIRequest.getRequestInterface().getMomentList(TokenUtils.getTokenHeader(), page, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }


    public static void momentFabulous(Context context, int id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().momentFabulous(TokenUtils.getTokenHeader(), id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }

    public static void getMomentInfo(Context context, int id, BaseObserver<MomentInfoBean> observer) {
        APIRequest.getRequestInterface().getMomentInfo(TokenUtils.getTokenHeader(), id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }

    /**
     * by_review_id is forwarded as a String alongside the int dynamic_id; unlike the delete calls,
     * the observer receives a MomentCommentBean rather than a BaseEmptyBean.
     */
    public static void momentComment(Context context, int dynamic_id, String review_content, String by_review_id, BaseObserver<MomentCommentBean> observer) {
        APIRequest.getRequestInterface().momentComment(TokenUtils.getTokenHeader(), dynamic_id, review_content, by_review_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getMomentCommentList(Context context, int id, int page, BaseObserver<List<MomentCommentBean>> observer) {
        APIRequest.getRequestInterface().getMomentCommentList(TokenUtils.getTokenHeader(), id, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }


    public static void deleteMoment(Context context, int dynamic_id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().deleteMoment(TokenUtils.getTokenHeader(), dynamic_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }


    public static void deleteComment(Context context, int review_id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().deleteComment(TokenUtils.getTokenHeader(), review_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }

    public static void getNewMessageCount(Context context, BaseObserver<NewMessageCountBean> observer) {
        APIRequest.getRequestInterface().getNewMessageCount(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }

    public static void getNewMessageList(Context context, int page, BaseObserver<List<NewMessageListBean>> observer) {
        APIRequest.getRequestInterface().getNewMessageList(TokenUtils.getTokenHeader(), page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);

    }

    /**
     * Sends only the token header and reports success as a BaseEmptyBean; nothing here refreshes a
     * list the caller already fetched through getNewMessageList.
     */
    public static void clearNewMessageList(Context context, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().clearNewMessageList(TokenUtils.getTokenHeader()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void shieldMoment(Context context, int dynamic_id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().shieldMoment(TokenUtils.getTokenHeader(), dynamic_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
