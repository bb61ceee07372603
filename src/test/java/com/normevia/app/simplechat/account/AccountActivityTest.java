/*
 * Runs the account-and-security flow end to end against the test server. A logged-in user reaches
 * the account screen through the Mine tab and settings, changes the phone with SMS codes read back
 * from the server, changes the password, then binds and unbinds WeChat. UI steps use the shared
 * Steps helpers, and each result is checked both on screen and by calling the server API directly.
 * openAccount is also reused by the account-deletion test.
 */
package com.normevia.app.simplechat.account;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.login.event.WxLoginSuccessEvent;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.ui.setting.AccountActivity;
import com.normevia.app.simplechat.ui.setting.MinePhoneActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.UpdatePhoneActivity;
import com.normevia.app.simplechat.ui.setting.UpdatePwdActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Account and security: change the phone, then the password, bind and unbind WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** From the start to 设置 → 账号与安全, with the full profile the Mine tab saves. */
    static AccountActivity openAccount() throws Exception {
        // Both callers log a user in through MainTestSupport before this runs.
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_mine);
        // The pause lets the Mine tab load its profile before the settings entry is tapped.
        AppTestSupport.settle(1000);
        tap(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.tv_account);
        return next(setting, AccountActivity.class);
    }

    @Test
    public void changePhoneThenPasswordAndBindWeChat() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006801", "Acct");
        // A second registered number, used below to show that a number already in use is refused.
        MainTestSupport.user("13900006803", "Other");
        AccountActivity account = openAccount();

        tap(account, R.id.tv_phone);
        MinePhoneActivity phone = next(account, MinePhoneActivity.class);
        tap(phone, R.id.tv_update);
        SendCodeActivity check = next(phone, SendCodeActivity.class);
        // The first code goes to the current number under the changemobile event; the test reads
        // it back from the test server instead of a phone.
        tap(check, R.id.btn_send_code);
        awaitToast("发送成功");
        type(check, R.id.et_code, AppTestSupport.server().smsCode("13900006801", "changemobile"));
        // Typing the right code moves on to UpdatePhoneActivity with no extra tap.
        UpdatePhoneActivity update = next(check, UpdatePhoneActivity.class);
        type(update, R.id.et_phone, "13900006803");
        tap(update, R.id.tv_send_code);
        AppTestSupport.settle(500);
        type(update, R.id.et_code, AppTestSupport.server().smsCode("13900006803", "changemobile"));
        // Committing the other user's number must fail with 该手机号已被使用; the test then retries on the
        // same screen with a free number.
        tap(update, R.id.btn_commit);
        awaitToast("该手机号已被使用");
        type(update, R.id.et_phone, "13900006802");
        tap(update, R.id.tv_send_code);
        AppTestSupport.settle(500);
        type(update, R.id.et_code, AppTestSupport.server().smsCode("13900006802", "changemobile"));
        tap(update, R.id.btn_commit);
        // Success shows on the phone screen, on the account screen with the middle four digits
        // masked (13900006802 becomes 139****6802), and on the server, where the new number maps
        // to the same user id.
        awaitText(phone, R.id.tv_phone, "13900006802");
        assertEquals("139****6802", text(account, R.id.tv_phone_value));
        assertEquals(me.getId(), AppTestSupport.server().userId("13900006802"));

        tap(account, R.id.tv_pwd);
        UpdatePwdActivity pwd = next(account, UpdatePwdActivity.class);
        assertEquals("验证码将发送至139****6802", text(pwd, R.id.tv_phone));
        tap(pwd, R.id.tv_send_code);
        // The pause lets the code request reach the server before smsCode reads the changepwd
        // code.
        AppTestSupport.settle(500);
        type(pwd, R.id.et_pwd, "secret1");
        type(pwd, R.id.et_code, AppTestSupport.server().smsCode("13900006802", "changepwd"));
        tap(pwd, R.id.btn_commit);
        awaitFinishing(pwd);
        // A password login through the API with the new password must answer code 100.
        assertEquals(100, AppTestSupport.post("", "api/member/password_login", "mobile", "13900006802",
                "password", "secret1").get("code").getAsInt());

        assertEquals("未绑定", text(account, R.id.tv_wechat_state));
        tap(account, R.id.tv_bind_wx);
        awaitToast("微信登录失败"); // no WeChat on this phone
        // What WXEntryActivity posts when WeChat answers with an auth code (there is no WeChat app here to answer).
        EventBus.getDefault().post(new WxLoginSuccessEvent(true, "登录成功", "wx-6801"));
        // Once the event arrives the account shows bound, and a WeChat login with code wx-6801
        // must return this user's id.
        awaitText(account, R.id.tv_wechat_state, "已绑定");
        assertEquals(me.getId(), AppTestSupport.post("", "api/member/wechat_login", "code", "wx-6801")
                .getAsJsonObject("data").get("id").getAsInt());
        tap(account, R.id.tv_bind_wx);
        confirm("解除绑定后，您将无法使用此 账号登录。确定解除绑定吗？");
        awaitText(account, R.id.tv_wechat_state, "未绑定");
        // After unbinding, the same code must resolve to a different id, so it no longer leads to
        // this account.
        assertFalse(me.getId() == AppTestSupport.post("", "api/member/wechat_login", "code", "wx-6801")
                .getAsJsonObject("data").get("id").getAsInt());
    }
}
