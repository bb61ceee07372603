/*
 * Covers WeChat sign-in on a device with no WeChat app, and binding a phone after a WeChat login.
 * The first test checks that the agreement must be ticked and that a failed WeChat call opens no
 * screen. The second posts the success event that the WeChat callback would send, then drives
 * BindPhoneActivity. It sends a code only once a phone number is typed, enables commit once the
 * code is typed, and must pass the bound account on to AddUserInfoActivity.
 */
package com.normevia.app.simplechat.login;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.AddUserInfoActivity;
import com.normevia.app.simplechat.ui.login.BindPhoneActivity;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login (the SDK answers as on a device without WeChat) and binding a phone to a WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void weChatNeedsAgreementAndIsNotSignedIn() throws Exception {
        LoginActivity login = Screens.start();
        Screens.tap(login, R.id.iv_login_wx);
        Screens.awaitToast("请先阅读并同意《用户协议》和《隐私政策》");
        // ll_check ticks the agreement. The second tap then reaches the WeChat SDK, which fails
        // here, and no screen starts.
        Screens.tap(login, R.id.ll_check);
        Screens.tap(login, R.id.iv_login_wx);
        Screens.awaitToast("微信登录失败");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatAccountBindsAPhone() throws Exception {
        LoginActivity login = Screens.start();
        // What WXEntryActivity posts when WeChat answers with an auth code (there is no WeChat app here to answer).
        EventBus.getDefault().post(new WxLoginSuccessEvent(true, "登录成功", "wx-code-1001"));
        BindPhoneActivity bind = Screens.next(login, BindPhoneActivity.class);

        // Asking for a code with no phone number is refused by a toast.
        Screens.tap(bind, R.id.tv_send_code);
        Screens.awaitToast("请输入手机号码");
        Screens.type(bind, R.id.et_phone, "13900001001");
        Screens.tap(bind, R.id.tv_send_code);
        AppTestSupport.settle(500);
        // After a successful send, the send button stays disabled while it counts down. Commit
        // stays disabled until a code is typed.
        assertFalse(bind.findViewById(R.id.tv_send_code).isEnabled()); // counting down
        assertFalse(bind.findViewById(R.id.btn_commit).isEnabled());
        // The test server issues the code under the purpose "bind".
        Screens.type(bind, R.id.et_code, AppTestSupport.server().smsCode("13900001001", "bind"));
        assertTrue(bind.findViewById(R.id.btn_commit).isEnabled());
        Screens.tap(bind, R.id.btn_commit);

        // The bound account is handed to the profile screen in INTENT_LOGIN_INFO. It must carry
        // the phone and the id the server gave that number.
        LoginInfoBean user = (LoginInfoBean) Screens.next(bind, AddUserInfoActivity.class).getIntent()
                .getSerializableExtra(AddUserInfoActivity.INTENT_LOGIN_INFO);
        assertEquals("13900001001", user.getMobile());
        assertEquals(user.getId(), AppTestSupport.server().userId("13900001001"));
    }
}
