/*
 * Static wrappers for friend and label requests. Each one asks APIRequest.getRequestInterface()
 * for an observable, supplying TokenUtils.getTokenHeader() first and then the caller's arguments
 * in declared order. It composes RxHelper.observableIO2Main(context) and subscribes the given
 * observer. No method returns a value or keeps state, so every success or error reaches the caller
 * only through its observer, and calls may be issued in any order.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendCityBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableInfoBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendLableListBean;
import com.normevia.app.simplechat.ui.friend.bean.FriendRequestBean;
import com.normevia.app.simplechat.ui.main.bean.FriendRequestCountBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

public class FriendModel {

    /**
     * member_id is an int, and no check is made on its value before the request is built.
     */
    public static void deleteFriend(Context context, int member_id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().deleteFriend(TokenUtils.getTokenHeader(),member_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Needs only the token header; the observer gets the whole list as FriendBean entries.
     */
    public static void getFriendList(Context context, BaseObserver<List<FriendBean>> baseObserver){
        APIRequest.getRequestInterface().getFriendList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Same shape as getFriendList, but yields FriendRequestBean entries.
     */
    public static void getFriendRequestList(Context context, BaseObserver<List<FriendRequestBean>> baseObserver){
        APIRequest.getRequestInterface().getFriendRequestList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }


    /**
     * friendId and type are both ints, so swapping them at a call site compiles silently yet sends
     * the wrong values.
     */
    public static void sendAddFriendRequest(Context context, int friendId,String content,int type,BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().sendAddFriendRequest(TokenUtils.getTokenHeader(),friendId,content,type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * id is forwarded as given; nothing here checks it against getFriendRequestList results.
     */
    public static void agreeFriendRequest(Context context,int id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().agreeFriendRequest(TokenUtils.getTokenHeader(),id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }


    /**
     * Yields one FriendRequestCountBean rather than a list.
     */
    public static void getFriendRequestCount(Context context, BaseObserver<FriendRequestCountBean> baseObserver){
        APIRequest.getRequestInterface().getFriendRequestCount(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * serch_keys is forwarded without trimming or validation; results arrive as FriendCityBean
     * items, the same type getFriendBySort yields.
     */
    public static void searchFriend(Context context,String serch_keys, BaseObserver<List<FriendCityBean>> baseObserver){
        APIRequest.getRequestInterface().searchFriend(TokenUtils.getTokenHeader(),serch_keys)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * member_ids, name and lable_id are all Strings, so ordering mistakes at call sites compile
     * silently; joining several member ids into one string is left to the caller.
     */
    public static void createFriendLable(Context context,String member_ids, String name,String lable_id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().createFriendLable(TokenUtils.getTokenHeader(),member_ids,name,lable_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }


    /**
     * Lists labels as FriendLableListBean entries using only the token header.
     */
    public static void getFriendLableList(Context context, BaseObserver<List<FriendLableListBean>> baseObserver){
        APIRequest.getRequestInterface().getFriendLableList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * lable_id is an int here but a String in createFriendLable and getFriendLableInfo, so callers
     * convert between the two forms.
     */
    public static void deleteFriendLable(Context context, int lable_id, BaseObserver<BaseEmptyBean> baseObserver){
        APIRequest.getRequestInterface().deleteFriendLable(TokenUtils.getTokenHeader(),lable_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Yields a single FriendLableInfoBean for the given lable_id string.
     */
    public static void getFriendLableInfo(Context context, String lable_id, BaseObserver<FriendLableInfoBean> baseObserver){
        APIRequest.getRequestInterface().getFriendLableInfo(TokenUtils.getTokenHeader(),lable_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

    /**
     * Like searchFriend, but adds sort_type after serch_keys; both strings are passed through
     * unchanged.
     */
    public static void getFriendBySort(Context context, String serch_keys, String sort_type, BaseObserver<List<FriendCityBean>> baseObserver){
        APIRequest.getRequestInterface().getFriendBySort(TokenUtils.getTokenHeader(),serch_keys,sort_type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(baseObserver);
    }

}
