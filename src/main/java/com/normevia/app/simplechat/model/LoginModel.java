/*
 * Sends login, registration-check, password-reset and phone-binding requests, each as a static
 * call that subscribes the caller's BaseObserver to a stream composed with
 * RxHelper.observableIO2Main(context). No method here passes TokenUtils.getTokenHeader(), unlike
 * the other models. Some calls add device data read at call time: loginByPwd and loginByCode add
 * AppHelper.getDeviceBrand() and IMEI.getDeviceIMEI(), while loginByAli and loginByWx add only the
 * IMEI value. The class keeps no state, and the reply or any error reaches the observer through
 * the stream.
 */
package com.normevia.app.simplechat.model;

import android.content.Context;

import com.normevia.app.simplechat.api.APIRequest;
import com.normevia.app.simplechat.api.BaseObserver;
import com.normevia.app.simplechat.api.RxHelper;
import com.normevia.app.simplechat.base.BaseEmptyBean;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.bean.PhoneCityBean;
import com.normevia.app.simplechat.ui.login.bean.UserRegisterBean;
import com.normevia.app.simplechat.util.app.AppHelper;
import com.normevia.app.simplechat.util.system.IMEI;

import java.util.List;

/***
 * 描述 登录
 */
public class LoginModel {

    /**
     * 密码登录
     *
     * @param context
     * @param mobile
     * @param password
     * @param country_code
     * @param observer
     */
    public static void loginByPwd(Context context, String mobile, String password, String country_code,
                                  BaseObserver<LoginInfoBean> observer) {
        // The brand and IMEI values are inserted around country_code, so the interface receives
        // mobile, password, brand, country_code, IMEI in that order.
        APIRequest.getRequestInterface().loginByPwd(mobile, password, AppHelper.getDeviceBrand()
                , country_code, IMEI.getDeviceIMEI())
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取手机号归属地列表
     *
     * @param context
     * @param observer
     */
    public static void getPhoneCity(Context context, BaseObserver<List<PhoneCityBean>> observer) {
        // Takes no arguments and sends neither header nor device data; the reply is a List of
        // PhoneCityBean.
        APIRequest.getRequestInterface().getPhoneCity().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 验证码登录
     *
     * @param context
     * @param mobile
     * @param captcha
     * @param country_code
     * @param observer
     */
    public static void loginByCode(Context context, String mobile, String captcha, String country_code,
                                   BaseObserver<LoginInfoBean> observer) {
        // Same argument layout as loginByPwd, with captcha in the password position.
        APIRequest.getRequestInterface().loginByCode(mobile, captcha, AppHelper.getDeviceBrand()
                , country_code, IMEI.getDeviceIMEI()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 重置登录密码
     *
     * @param context
     * @param newpassword
     * @param captcha
     * @param mobile
     * @param observer
     */
    public static void forgetPwd(Context context, String newpassword, String captcha, String mobile,
                                 BaseObserver<BaseEmptyBean> observer) {
        // Sends newpassword, captcha and mobile only, with no country code and no device data,
        // unlike the login calls.
        APIRequest.getRequestInterface().forgetPwd(newpassword, captcha, mobile)
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 阿里登录
     *
     * @param context
     * @param token
     * @param loginParams
     * @param observer
     */
    public static void loginByAli(Context context, String token, String loginParams,
                                  BaseObserver<LoginInfoBean> observer) {
        // Adds only the IMEI value, no device brand; token and loginParams are passed through as
        // received.
        APIRequest.getRequestInterface().loginByAli(token, loginParams, IMEI.getDeviceIMEI())
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 微信登录
     *
     * @param context
     * @param code
     * @param logindevice
     * @param observer
     */
    public static void loginByWx(Context context, String code, String logindevice, BaseObserver<LoginInfoBean> observer) {
        // logindevice comes from the caller rather than from AppHelper.getDeviceBrand(), and the
        // IMEI value is appended last.
        APIRequest.getRequestInterface().loginByWx(code, logindevice, IMEI.getDeviceIMEI()).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // 获取用户是否存在
    public static void getUserIsRegister(Context context, String mobile, String areaId,
                                         String userId, BaseObserver<UserRegisterBean> observer) {
        // mobile, areaId and userId are forwarded together and unchanged, so any that the caller
        // leaves empty or null reach the interface as given.
        APIRequest.getRequestInterface().getUserIsRegister(mobile, areaId, userId)
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // 阿里登录绑定手机号码
    public static void bindPhoneByAli(Context context, String token, String accessToken, BaseObserver<BaseEmptyBean> observer) {
        // Sends token and accessToken only, with neither the header nor device data.
        APIRequest.getRequestInterface().bindPhoneByAli(token, accessToken)
                .compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
