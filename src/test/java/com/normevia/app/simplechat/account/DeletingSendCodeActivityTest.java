/*
 * Deletes an account end to end. The user first gets a password through the server API, then goes
 * from the account screen through the deletion notice and its confirm dialog to the code screen. A
 * wrong code must be refused and leave the account in place; the right one, after a last confirm,
 * sends the app to login and the server no longer knows the user or the number.
 */
package com.normevia.app.simplechat.account;

import android.os.Looper;
import android.view.KeyEvent;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.setting.AccountActivity;
import com.normevia.app.simplechat.ui.setting.DeletingDtActivity;
import com.normevia.app.simplechat.ui.setting.DeletingSendCodeActivity;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deleting my account takes the code sent to my phone; a wrong one is refused; then the account is gone. */
@RunWith(RobolectricTestRunner.class)
public class DeletingSendCodeActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void deleteWithTheCodeThenTheAccountCannotLogIn() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006901", "Gone");
        // Gives the account the password secret1, so the final password login can show that the
        // number itself is gone.
        AppTestSupport.post(me.getToken(), "api/sms/sms_send", "mobile", "13900006901", "event", "changepwd");
        AppTestSupport.post("", "api/member/reset_pwd", "mobile", "13900006901", "newpassword", "secret1",
                "captcha", AppTestSupport.server().smsCode("13900006901", "changepwd"));
        AccountActivity account = AccountActivityTest.openAccount();
        tap(account, R.id.ll_deleting);
        DeletingDtActivity terms = next(account, DeletingDtActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the notice stays 5 s before the button works
        tap(terms, R.id.btn_deleting);
        confirm("注销账号不可恢复,好友将无法再联系到你,如已确定,点击继续");
        DeletingSendCodeActivity code = next(terms, DeletingSendCodeActivity.class);
        tap(code, R.id.btn_send_code);
        awaitToast("发送成功");
        String sent = AppTestSupport.server().smsCode("13900006901", "deleting");
        // A wrong code sure to differ from the sent one: 1111 when the real code is 0000,
        // otherwise 0000.
        type(code, R.id.et_code, sent.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        // The refused code leaves the account on the server.
        assertEquals(me.getId(), AppTestSupport.server().userId("13900006901"));

        // Four delete key presses clear the four-digit wrong code before the real one is typed.
        for (int i = 0; i < 4; i++) {
            code.findViewById(R.id.et_code).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        type(code, R.id.et_code, sent);
        // The full code triggers the check by itself; the pause lets it answer before the final
        // confirm dialog.
        AppTestSupport.settle(1000);
        confirm("账户一但注销所有资料丢失,好友将无法再联系到你,真的确定要注销吗？");
        assertEquals(LoginActivity.class.getName(),
                AppTestSupport.awaitStartedActivity(code, 5000).getComponent().getClassName());
        // After deletion the app's token header is empty, the old token gets code 401, and a
        // password login reports the number as unregistered.
        assertEquals("", TokenUtils.getTokenHeader());
        assertTrue(account.isFinishing());
        assertEquals(401, AppTestSupport.post(me.getToken(), "api/member/member_info").get("code").getAsInt());
        assertEquals("该手机号未注册", AppTestSupport.post("", "api/member/password_login", "mobile", "13900006901",
                "password", "secret1").get("msg").getAsString());
    }
}
