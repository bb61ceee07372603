/*
 * Sends a freshly logged-in account to the right screen. A complete profile (flag 1) first sets up
 * the chat and audio/video helpers. It then either reuses an existing IM session, or logs into IM
 * with the account's IM credentials while a loading dialog shows. On success it saves the token
 * and user data, loads group data, opens the main screen and closes the calling activity. Any
 * other flag opens the profile-completion screen with the login data attached. showLoading and
 * hideLoading share one static dialog reference.
 */
package com.normevia.app.simplechat.ui.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.base.BaseLoadingDialog;
import com.normevia.app.simplechat.chat.ChatUtil;
import com.normevia.app.simplechat.ui.login.AddUserInfoActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.util.av.AvHelper;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.normevia.app.simplechat.util.toast.ToastUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

public class LoginUtil {
    /**
     * 登录成功处理
     */
    public static void loginSuccess(Activity context, LoginInfoBean data) {
        Log.e("loginSuccessdd","loginSuccess() "+data.toString());
        //判断资料是否完善
        if (data.getIs_perfect() == 1) {
            //初始化IM sdk
            ChatUtil.getInstance().init(context);
            AvHelper.getInstance().init();
            // An IM session left from before skips the IM login and the loading dialog entirely.
            if(EMClient.getInstance().isLoggedInBefore()){
                //保存 TOKEN等信息
                TokenUtils.setTokenInfo(data);
                //加载群聊数据
                ChatUtil.getInstance().loadGroupDate();
                //加载首页
                context.startActivity(new Intent(context, MainActivity.class));
                // finish closes the login screen, so pressing back on the main screen does not
                // return to it.
                context.finish();
                UserInfoUtil.saveUser(data);
                
            }else {
                // The dialog stays up until onSuccess or onError calls hideLoading.
                showLoading(context);
                //IM登录
                ChatUtil.getInstance().login(data.getHxusername(), data.getHxpassword(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("登录成功");
                        hideLoading();
                        //保存 TOKEN等信息
                        TokenUtils.setTokenInfo(data);
                        //加载群聊数据
                        ChatUtil.getInstance().loadGroupDate();
                        UserInfoUtil.saveUser(data);
                        //加载首页
                        context.startActivity(new Intent(context, MainActivity.class));
                        context.finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        hideLoading();
                        // The toast is posted through runOnUiThread, so the callback may run on
                        // any thread; it shows the SDK error code and message.
                        context.runOnUiThread(()->ToastUtils.show("IM登录失败：" + i + "  msg:" + s));
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        } else {
            // Unlike the complete-profile path, the calling activity is not finished here.
            context.startActivity(new Intent(context, AddUserInfoActivity.class)
                    .putExtra("INTENT_LOGIN_INFO", data));
        }
    }
    
    /**
     * One shared dialog: showLoading closes the one shown before it replaces the reference.
     */
    private static BaseLoadingDialog loadingDialog;
    private static void showLoading(Context context) {
        // The previous dialog is dismissed before its reference is overwritten, so it cannot be
        // left open with nothing able to close it.
        hideLoading();
        loadingDialog = new BaseLoadingDialog(context);
        loadingDialog.show();
    }
    private static void hideLoading() {
        // The null check covers hideLoading being called before any dialog was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
