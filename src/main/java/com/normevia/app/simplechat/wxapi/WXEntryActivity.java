/*
 * Receives WeChat's callback after a login request. onCreate hands the launching intent to the
 * SDK, which calls onResp with the result. The response becomes one WxLoginSuccessEvent carrying a
 * success flag, a message and the auth code, posted on the default EventBus, and the activity then
 * closes.
 */
package com.normevia.app.simplechat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;
import com.normevia.app.simplechat.util.log.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent parses the launching intent and calls onReq or onResp on this same
        // instance, so api must be created first.
        api.handleIntent(getIntent(), this);
        LogUtils.d("微信回调页启动");

    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("baseReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        String code = "";
        // Only an auth response carries a code. For any other response type the cast throws, the
        // stack trace is printed, and code keeps its initial value.
        try {
            code= ((SendAuth.Resp) resp).code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d("收到微信回调");
        // Denied and unsupported pass on the SDK's own errStr, while the other cases use a fixed
        // message. Any unlisted code, such as a failed send, falls to the default.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                EventBus.getDefault().post(new WxLoginSuccessEvent(false,resp.errStr,code));
                break;
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new WxLoginSuccessEvent(true,"登录成功",code));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new WxLoginSuccessEvent(false,"取消登录",code));
                break;
            default:
                EventBus.getDefault().post(new WxLoginSuccessEvent(false,"未知错误",code));
                break;
        }
        // Finish after posting so this callback screen does not stay open once the result is
        // delivered.
        finish();
    }
}
