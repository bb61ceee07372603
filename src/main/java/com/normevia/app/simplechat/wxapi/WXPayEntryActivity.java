/*
 * Activity the WeChat SDK opens with a result. onCreate hands the launching intent to an IWXAPI,
 * which calls back onResp; onResp posts pay results on the default EventBus and then finishes.
 */
package com.normevia.app.simplechat.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay answers here; the result goes to VipActivity and PaySelectFragment as WxPaySuccessEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // No layout is set; the activity exists only to receive the callback.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK is a payment; cancel and errors are a failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errStr is passed along for both success and failure; only the boolean tells them
            // apart.
            EventBus.getDefault().post(new WxPaySuccessEvent(resp.errCode == BaseResp.ErrCode.ERR_OK, resp.errStr));
        }
        // The activity finishes for every response type, not just pay results.
        finish();
    }
}
