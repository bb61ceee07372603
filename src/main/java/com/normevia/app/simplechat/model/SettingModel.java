/*
 * Wraps the settings-related server calls. Each static method fetches the request interface from
 * APIRequest, calls the endpoint of the same name with the token header from TokenUtils plus the
 * caller's arguments, composes the result with the transformer that RxHelper.observableIO2Main
 * builds from the given Context, and subscribes the supplied BaseObserver. The class keeps no
 * state, and every method returns void, so the observer is the only place where a result or an
 * error arrives. The observer's type parameter fixes what each response carries: BaseEmptyBean for
 * calls such as updatePhone or batchClear, and a single bean or a List of beans for the fetch
 * calls.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.setting.bean.AutoSendMessageBean;
import com.normevia.app.simplechat.ui.setting.bean.BatchClearListBean;
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean;
import com.normevia.app.simplechat.ui.setting.bean.GroupMessageListBean;
import com.normevia.app.simplechat.ui.setting.bean.ReportBean;
import com.normevia.app.simplechat.ui.setting.bean.SettingFindMyWayBean;
import com.normevia.app.simplechat.ui.setting.bean.VipInfoBean;
import com.normevia.app.simplechat.ui.setting.bean.VipSettingBean;
import com.normevia.app.simplechat.util.token.TokenUtils;

import java.util.List;

/**
 * Holds only static methods, so there is nothing to construct or set up first, and calls can be
 * made in any order because none reads the result of another.
 */
public class SettingModel {
    /**
     * 更新手机号码
     */
    public static void updatePhone(Context context, String mobile, String captcha, String area_code, BaseObserver<BaseEmptyBean> observer) {
        // Reads the token header at the moment of the call and delegates to the overload below, so
        // both overloads send the same request.
        updatePhone(context, TokenUtils.getTokenHeader(), mobile, captcha, area_code, observer);
    }

    /**
     * 更新手机号码
     */
    public static void updatePhone(Context context, String token, String mobile, String captcha, String area_code, BaseObserver<BaseEmptyBean> observer) {
        // Uses the token exactly as the caller passes it instead of reading TokenUtils, so the
        // caller decides which token authorises the change; mobile, captcha and area_code follow
        // in that order.
        APIRequest.getRequestInterface()
                .updatePhone(token, mobile, captcha, area_code)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取举报请求列表
     */
    public static void getReportList(Context context, BaseObserver<List<ReportBean>> observer) {
        // TokenUtils.getTokenHeader() is read again on every call and never cached here, so a
        // token stored after an earlier call is used by the next one without any reset.
        APIRequest.getRequestInterface()
                .getReportList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 请求举报
     */
    public static void putReport(Context context, int member_id, int complaint_id, String complaint_content, String complaint_images, BaseObserver<BaseEmptyBean> observer) {
        // complaint_images is a single String, so any set of images has to be packed into that one
        // value by the caller before this call.
        APIRequest.getRequestInterface()
                .putReport(TokenUtils.getTokenHeader(), member_id, complaint_id, complaint_content, complaint_images)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取黑名单列表
     */
    public static void getBlackList(Context context, BaseObserver<List<BlackListBean>> observer) {
        // Nothing in this class caches the list; each call sends a new request and delivers a new
        // result to the observer.
        APIRequest.getRequestInterface()
                .getBlackList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 意见反馈
     */
    public static void putFeedBack(Context context, String maincontent, String feedimages, String mobile, BaseObserver<BaseEmptyBean> observer) {
        // mobile is sent as given, with no check here for an empty or null value; any validation
        // is left to the caller or the server.
        APIRequest.getRequestInterface()
                .putFeedBack(TokenUtils.getTokenHeader(), maincontent, feedimages, mobile)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 设置隐私设置
     */
    public static void setPrivateConfig(Context context, String is_verification, String is_allow, String dy_auth, String is_auto, String way_type, BaseObserver<BaseEmptyBean> observer) {
        // All five flags are Strings and are forwarded in this order: is_verification, is_allow,
        // dy_auth, is_auto, way_type. Because they share one type, swapping two of them at a call
        // site would still compile.
        APIRequest.getRequestInterface()
                .setPrivateConfig(TokenUtils.getTokenHeader(), is_verification, is_allow, dy_auth, is_auto, way_type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 群发消息列表
     */
    public static void getGroupMessageList(Context context, int page, BaseObserver<List<GroupMessageListBean>> observer) {
        // page goes to the endpoint as it is, with no bound check here, so the result for page 0
        // or a page past the end is decided by the server.
        APIRequest.getRequestInterface()
                .getGroupMessageList(TokenUtils.getTokenHeader(), page)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * chat_member_ids and hxusernames are both Strings, so swapping them at a call site still
     * compiles; audio_time is forwarded whatever the value of type, and nothing here sets it to
     * zero.
     */
    public static void sendGroupMessage(Context context, String chat_member_ids, int type, String maincontent, String hxusernames, int audio_time, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .sendGroupMessage(TokenUtils.getTokenHeader(), chat_member_ids, type, maincontent, hxusernames, audio_time)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * The endpoint takes type and maincontent before user_list, so the arguments are reordered on
     * the way through; callers use this method's parameter order, not the interface's.
     */
    public static void sendGroupMessageNow(Context context, String user_list, int type, String maincontent, int audio_time, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .sendGroupMessageNow(TokenUtils.getTokenHeader(), type, maincontent, user_list, audio_time)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 清理群发消息
     */
    public static void clearGroupMessage(Context context, BaseObserver<BaseEmptyBean> observer) {
        // Only the token is sent, so the request covers whatever the server ties to that token;
        // nothing is cleared on the device by this method.
        APIRequest.getRequestInterface()
                .clearGroupMessage(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 重新发送群发消息
     */
    public static void reSendGroupMessage(Context context, int id, int type, String maincontent, int auido_time, BaseObserver<BaseEmptyBean> observer) {
        // Besides id, the caller supplies type, maincontent and auido_time again; this method does
        // not look them up.
        APIRequest.getRequestInterface()
                .reSendGroupMessage(TokenUtils.getTokenHeader(), id, type, maincontent, auido_time)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * host_id is a String here, while the item methods below take an int id, so a value from one
     * cannot be passed to the other without conversion.
     */
    public static void addAutoSendMsg(Context context, int host_type, String maincontent, String hostimage, String host_id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .addAutoSendMsg(TokenUtils.getTokenHeader(), host_type, maincontent, hostimage, host_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * Returns the whole list in one response; unlike getGroupMessageList, it takes no page
     * argument.
     */
    public static void getAutoSendMessageList(Context context, BaseObserver<List<AutoSendMessageBean>> observer) {
        APIRequest.getRequestInterface()
                .getAutoSendMessageList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * Only id is sent with the token, so whatever change the request makes is decided entirely by
     * the server.
     */
    public static void updateAutoSendMsgItem(Context context, int id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .updateAutoSendMsgItem(TokenUtils.getTokenHeader(), id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * No local list is touched; the request goes out for any id, including one the caller never
     * fetched.
     */
    public static void deleteAutoSendMessageItem(Context context, int id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .deleteAutoSendMessageItem(TokenUtils.getTokenHeader(), id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * host_id is forwarded as a String, the same type that addAutoSendMsg uses for it.
     */
    public static void moveAutoSendMessage(Context context, String host_id, BaseObserver<BaseEmptyBean> observer) {
        APIRequest.getRequestInterface()
                .moveAutoSendMessage(TokenUtils.getTokenHeader(), host_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    public static void getSettingFindMyWayList(Context context, BaseObserver<List<SettingFindMyWayBean>> observer) {
        APIRequest.getRequestInterface()
                .getSettingFindMyWayList(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 绑定微信
     */
    public static void bindWechat(Context context, String code, BaseObserver<BaseEmptyBean> observer) {
        // code is forwarded as the caller passes it; this method neither checks it for null nor
        // stores anything on the device.
        APIRequest.getRequestInterface()
                .bindWechat(TokenUtils.getTokenHeader(), code)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取vip个人信息
     */
    public static void getVipInfo(Context context, BaseObserver<VipInfoBean> observer) {
        // Delivers one VipInfoBean rather than a list, and no id is sent, so the token alone
        // decides whose data comes back.
        APIRequest.getRequestInterface()
                .getVipInfo(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取vip中心设置列表
     */
    public static void getMintVipSetting(Context context, BaseObserver<List<VipSettingBean>> observer) {
        APIRequest.getRequestInterface()
                .getMintVipSetting(TokenUtils.getTokenHeader())
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 更新vip个人设置
     */
    public static void updateVipSetting(Context context, String type, BaseObserver<BaseEmptyBean> observer) {
        // type is forwarded as a String, with no check against any list fetched earlier by
        // getMintVipSetting.
        APIRequest.getRequestInterface()
                .updateVipSetting(TokenUtils.getTokenHeader(), type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 批量清理
     */
    public static void batchClear(Context context, int cancel_id, BaseObserver<BaseEmptyBean> observer) {
        // Only the int cancel_id goes with the token; unlike getBatchClearList, no type is sent.
        APIRequest.getRequestInterface()
                .batchClear(TokenUtils.getTokenHeader(), cancel_id)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }

    /**
     * 获取批量清理列表
     */
    public static void getBatchClearList(Context context, int type, BaseObserver<List<BatchClearListBean>> observer) {
        // type is an int passed to the endpoint as it is; the same call may return an empty list,
        // and the observer must handle that.
        APIRequest.getRequestInterface()
                .getBatchClearList(TokenUtils.getTokenHeader(), type)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observer);
    }
}
