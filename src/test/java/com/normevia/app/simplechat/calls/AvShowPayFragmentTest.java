/*
 * Drives a logged-in user from the main screen through the VIP page to the minute-pack screen,
 * buys a pack through the pack dialog and the pay page, then opens the call records. Three voice
 * deductions made straight on the server before the app starts give the records page a known
 * entry. The app is told about the payment in two steps: the test server marks the app's order
 * paid, then the success event is posted. Only after that are the status page and the new totals
 * checked. The shows and used helpers come from VideoCallActivityTest.
 */
package com.normevia.app.simplechat.calls;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.mvvm.pay.PaySelectFragment;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.PayAvListDialog;
import com.normevia.app.simplechat.ui.setting.VipActivity;
import com.normevia.app.simplechat.ui.publicui.event.WxPaySuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.normevia.app.simplechat.account.Steps.*;
import static com.normevia.app.simplechat.calls.VideoCallActivityTest.shows;
import static com.normevia.app.simplechat.calls.VideoCallActivityTest.used;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The minute packs, buying one (WeChat Pay answers as without WeChat: unpaid, until the test marks the order paid), the call records. */
@RunWith(RobolectricTestRunner.class)
public class AvShowPayFragmentTest {

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void buyAPackAndSeeTheCallRecords() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900003001", "Buyer");
        LoginInfoBean friend = MainTestSupport.user("13900003002", "Friend");
        for (int i = 0; i < 3; i++) { // a three-minute voice call, as the caller's app deducts it
            AppTestSupport.post(me.getToken(), "api/audio_video/audioDeduction", "accept_id", friend.getId(),
                    "conversation_id", "c1");
        }
        // startMain goes through the splash with a saved login, so the test begins on the main
        // screen without logging in through the UI.
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_mine);
        // Gives the mine tab a second to load before its VIP entry is tapped.
        AppTestSupport.settle(1000);
        tap(main, R.id.tv_vip);
        VipActivity vip = next(main, VipActivity.class);
        tap(vip, R.id.btnAv);
        HostMainActivity minutes = next(vip, HostMainActivity.class);
        // Before any purchase the total after the slash is 0 minutes; shows needs the whole text
        // of one view to match.
        assertTrue(shows(minutes.getWindow().getDecorView(), "/0分钟"));

        tap(minutes, R.id.tvBtnNowPay);
        AppTestSupport.settle(1000);
        // dialog takes the last pack dialog shown, because a loading dialog may show after it.
        PayAvListDialog packs = dialog(PayAvListDialog.class);
        assertTrue(shows(packs.getWindow().getDecorView(), "60分钟语音"));
        tap(packs.findViewById(R.id.btn_pay));
        // The pay page is started by the minutes screen, not by the dialog, so next waits on
        // minutes.
        HostMainActivity pay = next(minutes, HostMainActivity.class);
        tap(pay, R.id.btnSubmit);
        // Under Robolectric there is no WeChat, so the app shows this toast and the order stays
        // unpaid.
        awaitToast("您未安装微信！");
        // The failed payment leaves the paid-voice field at 0.
        assertEquals(0, used(me, "pay_audio_num"));

        // WeChat reports the payment of the order the app made, once the test marks it paid
        Fragment page = ((NavHostFragment) pay.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getFragments().get(0);
        // The pay page's view model holds the prepay id of the order the app created, which is the
        // order the server has to mark paid.
        String order = ((PaySelectFragment) page).getViewModel().getWeChatPayBean().getValue().getPrepayid();
        assertTrue(AppTestSupport.server().markOrderPaid(order));
        EventBus.getDefault().post(new WxPaySuccessEvent(true, "支付成功")); // what WXPayEntryActivity posts
        // The success event makes the pay page open a status page, which shows the pack's price.
        HostMainActivity status = next(pay, HostMainActivity.class);
        assertTrue(shows(status.getWindow().getDecorView(), "￥9.9"));
        // The minutes screen, still behind, now shows both totals of the bought pack.
        assertTrue(shows(minutes.getWindow().getDecorView(), "/60分钟"));
        assertTrue(shows(minutes.getWindow().getDecorView(), "/30分钟"));

        // tapText climbs from the 明细 label to the nearest parent with a click listener.
        tapText(minutes.getWindow().getDecorView(), "明细");
        HostMainActivity records = next(minutes, HostMainActivity.class);
        // 00:03 is the three one-minute deductions made at the start.
        assertTrue(shows(records.getWindow().getDecorView(), "时长：00:03"));
        assertTrue(shows(records.getWindow().getDecorView(), "Friend"));
    }
}
