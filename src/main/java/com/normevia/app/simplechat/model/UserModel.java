/*
 * Issues the user-profile server calls. Each method takes the request interface from APIRequest,
 * passes a token header plus the caller's values, composes with the RxHelper transformer built
 * from the given Context, and subscribes the caller's BaseObserver. Most methods read the token
 * from TokenUtils at call time; updateUserInfo instead takes the token as an argument, and its two
 * shorter forms fill the unused fields with null before delegating to the full form.
 * getUserAndGroupInfo is the one place where two requests run together: it zips the user and group
 * responses into a single BaseResponse whose code reflects both. No state is kept between calls.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.BaseResponse;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.group.bean.GroupInfoBean;
import com.normevia.app.simplechat.ui.user.bean.CityListBean;
import com.normevia.app.simplechat.ui.user.bean.GroupAndUserData;
import com.normevia.app.simplechat.ui.user.bean.UserInfoBean;
import com.normevia.app.simplechat.ui.user.bean.UserVipInfoBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Holds only static methods, so there is nothing to set up before use.
 */
public class UserModel {

    /**
     * 修改头像和昵称
     */
    public static void updateUserInfo(Context context, String token, String avatar, String nickname, BaseObserver<BaseEmptyBean> observer) {
        // Sends avatar and nickname with the caller's token; the seven later fields, from
        // chatnumber to backimage, are null.
        updateUserInfo(context, token, avatar, nickname, null, null, null, null, null, null, null, observer);
    }

    /**
     * 修改背景图
     */
    public static void updateUserBackImg(Context context, String backimage, BaseObserver<BaseEmptyBean> observer) {
        // Only backimage is set; the eight earlier fields, from avatar to bio, are null, and the
        // token comes from TokenUtils rather than from the caller.
        updateUserInfo(context, TokenUtils.getTokenHeader(), null, null, null, null, null, null, null, null, backimage, observer);
    }

    /**
     * 修改用户信息
     */
    public static void updateUserInfo(Context context, String token, String avatar, String nickname, String chatnumber, String gender, String birthday, String area,
                                      String area_id, String bio, String backimage, BaseObserver<BaseEmptyBean> observer) {
        // Each argument is forwarded in parameter order, and because all of them are Strings, a
        // swapped pair at a call site, such as area and area_id, still compiles.
        APIRequest.getRequestInterface()
                .updateUserInfo(token, avatar, nickname, chatnumber, gender, birthday, area, area_id, bio, backimage)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取用户信息Bean
     */
    public static void getUserInfo(Context context, int id, BaseObserver<UserInfoBean> observer) {
        // id picks the user, and the token header is sent as the first argument.
        APIRequest.getRequestInterface()
                .getUserInfo(TokenUtils.getTokenHeader(), id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取用户vip信息Bean
     */
    public static void getUserVipInfo(Context context, int id, BaseObserver<UserVipInfoBean> observer) {
        APIRequest.getRequestInterface()
                .getUserVipInfo(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * group_id is a String while id is an int, and each goes only to its own request; the token
     * header is read twice, once for each request.
     */
    public static void getUserAndGroupInfo(Context context, int id, String group_id, BaseObserver<GroupAndUserData> observer) {
        // Observable.zip pairs the first emission of each request, so the observer gets one
        // combined response only after both have answered, and an error from either stream ends
        // the zip with that error. compose is applied to the zipped stream, not to each request.
        Observable.zip(APIRequest.getRequestInterface().getUserInfo(TokenUtils.getTokenHeader(), id), APIRequest.getRequestInterface().getGroupInfo(TokenUtils.getTokenHeader(), group_id), new BiFunction<BaseResponse<UserInfoBean>, BaseResponse<GroupInfoBean>, BaseResponse<GroupAndUserData>>() {
            @Override
            public BaseResponse<GroupAndUserData> apply(BaseResponse<UserInfoBean> userInfoBeanBaseResponse, BaseResponse<GroupInfoBean> groupInfoBeanBaseResponse) throws Exception {
                // The data of each response is carried over, and a failing code and message from
                // either request are passed on. Either field of GroupAndUserData holds exactly what
                // getData() returned.
                UserInfoBean data1 = userInfoBeanBaseResponse.getData();
                GroupInfoBean data2 = groupInfoBeanBaseResponse.getData();
                BaseResponse<GroupAndUserData> baseResponse = new BaseResponse<>();
                baseResponse.setData(new GroupAndUserData(data1, data2));
                // The combined response is built locally. The observer sees code 100 when both
                // requests succeeded, otherwise the code and msg of the first failing request.
                if (userInfoBeanBaseResponse.getCode() != BaseResponse.SUCCESS) {
                    // For example, if both requests fail, only the user request's code and msg
                    // reach the observer, and the group failure is dropped.
                    baseResponse.setCode(userInfoBeanBaseResponse.getCode());
                    baseResponse.setMsg(userInfoBeanBaseResponse.getMsg());
                } else if (groupInfoBeanBaseResponse.getCode() != BaseResponse.SUCCESS) {
                    // Reached only when the user code equals BaseResponse.SUCCESS, so a group
                    // failure reported here never hides a user failure.
                    baseResponse.setCode(groupInfoBeanBaseResponse.getCode());
                    baseResponse.setMsg(groupInfoBeanBaseResponse.getMsg());
                } else {
                    baseResponse.setCode(BaseResponse.SUCCESS);
                    // On success, msg is set to an empty string rather than taken from either
                    // response.
                    baseResponse.setMsg("");
                }
                // Returning normally makes the zip emit this response even when its code marks a
                // failure, so telling success from failure is left to whoever reads the code, such
                // as the observer.
                return baseResponse;
            }
        }).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 修改备注
     */
    public static void setUserRemarkName(Context context, int member_id, String remarks_name, String description, BaseObserver<BaseEmptyBean> observer) {
        // remarks_name and description always travel in the same request, so changing one still
        // resends the other exactly as passed.
        APIRequest.getRequestInterface().setUserRemarkName(TokenUtils.getTokenHeader(), member_id, remarks_name, description)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 加入黑名单
     */
    public static void putUserInBlack(Context context, int id, BaseObserver<BaseEmptyBean> observer) {
        // id is sent with the token; the request has the same shape as putUserOutBlack and differs
        // only in the endpoint.
        APIRequest.getRequestInterface().putUserInBlack(TokenUtils.getTokenHeader(), id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 移除黑名单
     */
    public static void putUserOutBlack(Context context, int id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface().putUserOutBlack(TokenUtils.getTokenHeader(), id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(Context context, BaseObserver<List<CityListBean>> observer) {
        // The city list is fetched on every call; nothing here caches it.
        APIRequest.getRequestInterface().getCityList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 通过二维码获取用户信息
     */
    public static void getUserInfoByQrCode(Context context, String url, BaseObserver<UserInfoBean> observer) {
        // url goes first and the token second, the reverse of the other calls in this class; url
        // is forwarded without any parsing here.
        APIRequest.getRequestInterface().getUserInfoByQrCode(url, TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 设置用户标签
     */
    public static void setUserLable(Context context, int member_id, String lable_name, BaseObserver<BaseEmptyBean> observer) {
        // lable_name is sent as one String together with member_id and the token.
        APIRequest.getRequestInterface().setUserLable(TokenUtils.getTokenHeader(), member_id, lable_name)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
}
