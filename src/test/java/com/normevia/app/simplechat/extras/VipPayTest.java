/*
 * Walks a VIP purchase from the VIP page through the unlock screen and the pay-method screen,
 * checking the server's is_plus flag after each step. The Alipay and WeChat submits both create
 * orders that stay unpaid; the test then marks the WeChat order paid itself and sends WeChat's
 * payment answer through the SDK's message channel. That answer is opened as WXPayEntryActivity,
 * after which the VIP page shows the unlock as done and a pay-status screen is started.
 */
package com.normevia.app.simplechat.extras;

import android.content.Intent;
import android.os.Bundle;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.mvvm.pay.PaySelectFragment;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.PayListDialog;
import com.normevia.app.simplechat.ui.setting.VipActivity;
import com.normevia.app.simplechat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the VIP page's two-way delete unlock, orders by Alipay and WeChat Pay stay unpaid (neither app is
 * here); once the test marks the WeChat order paid and WeChat answers, the unlock shows and the pay result opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void vipIsSetOnlyWhenTheOrderIsPaid() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150051", "Buyer");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Steps.tap(main.findViewById(R.id.tv_tab_mine));
        AppTestSupport.settle(500);
        VipActivity vip = Steps.next(main, R.id.tv_vip, VipActivity.class);
        // Before paying, the page shows the free version and the unlock button.
        assertEquals("免费版", Steps.text(vip.findViewById(R.id.tv_now_version)));
        assertEquals("解锁", Steps.text(vip.findViewById(R.id.btnDelete)));

        HostMainActivity unlock = Steps.next(vip, R.id.btnDelete, HostMainActivity.class);
        Steps.tap(unlock.findViewById(R.id.tvBtnNowPay));
        AppTestSupport.settle(1000);
        Steps.tap(Steps.dialog(PayListDialog.class).findViewById(R.id.btn_pay));
        // Pay in the pay-list dialog starts a second HostMainActivity that holds the pay-method
        // choice.
        HostMainActivity pay = Steps.started(unlock, HostMainActivity.class);

        // The pay-method fragment is the primary one in the navigation host; its view model holds
        // both orders.
        PaySelectFragment select = (PaySelectFragment) pay.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Steps.tap(pay.findViewById(R.id.tvAliPayTitle));
        Steps.tap(pay.findViewById(R.id.btnSubmit));
        AppTestSupport.settle(500);
        assertTrue(select.getViewModel().getAliPayBean().getValue().contains("out_trade_no=")); // handed to Alipay's SDK
        assertEquals(0, isPlus(me));

        Steps.tap(pay.findViewById(R.id.tvWechatTitle));
        Steps.tap(pay.findViewById(R.id.btnSubmit));
        // WeChat is not installed, yet the prepay order is already made and kept in the view
        // model, as read below.
        Steps.awaitToast("您未安装微信！");
        assertEquals(0, isPlus(me));

        // This prepay id is the order id that markOrderPaid takes.
        String order = select.getViewModel().getWeChatPayBean().getValue().getPrepayid();
        assertTrue(AppTestSupport.server().markOrderPaid(order));
        // is_plus turns 1 as soon as the server marks the order paid, before the app hears from
        // WeChat.
        assertEquals(1, isPlus(me));

        // WeChat answers the app with the payment result, as its SDK does
        PayResp paid = new PayResp();
        // errCode 0 is the SDK's success code.
        paid.errCode = 0;
        paid.prepayId = order;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        paid.toBundle(args.bundle);
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts WXPayEntryActivity with the bundle; that started intent is opened so the
        // activity reads the response.
        MainTestSupport.open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The VIP page still open underneath now reads 已解锁.
        assertEquals("已解锁", Steps.text(vip.findViewById(R.id.btnDelete)));
        Intent result;
        do { // (Alipay's SDK may have opened its own screen meanwhile)
            result = AppTestSupport.awaitStartedActivity(pay, 5000);
        } while (!HostMainActivity.class.getName().equals(result.getComponent().getClassName()));
        // ID_HOST picks payStatusFragment as the screen this HostMainActivity shows.
        assertEquals(R.id.payStatusFragment, result.getIntExtra("ID_HOST", 0));
    }

    private static int isPlus(LoginInfoBean user) throws Exception {
        // is_plus from member_info_pay: 0 before payment and 1 after, as asserted above.
        return AppTestSupport.post(user.getToken(), "api/member/member_info_pay").getAsJsonObject("data").get("is_plus").getAsInt();
    }
}
