/*
 * Walks the forgotten-password route through the real screens against the test server. A
 * registered number reaches the password screen, and its link leads to the code screen. The SMS
 * code opens the reset screen, and the result is checked by logging in over HTTP with both
 * passwords.
 */
package com.normevia.app.simplechat.login;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.ForgetPwdActivity;
import com.normevia.app.simplechat.ui.login.LoginByPwdActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "忘记密码" → code by SMS → a new password of at least 6 characters replaces the old one. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void codeThenNewPasswordReplacesTheOld() throws Exception {
        Screens.registerUser("13900000601", "oldpass1");
        LoginByPwdActivity pwd = Screens.enterPhone("13900000601", LoginByPwdActivity.class);
        Screens.tap(pwd, R.id.tv_forget_pwd);
        SendCodeActivity code = Screens.next(pwd, SendCodeActivity.class);
        Screens.tap(code, R.id.btn_send_code);
        Screens.awaitToast("发送成功");
        // The code is read from the server under the "changepwd" event the screen asked for;
        // typing it is enough to move on, with no tap.
        Screens.type(code, R.id.et_code, AppTestSupport.server().smsCode("13900000601", "changepwd"));
        ForgetPwdActivity reset = Screens.next(code, ForgetPwdActivity.class);
        assertTrue(code.isFinishing());

        // Five characters, one short of the minimum, so the commit button stays disabled.
        Screens.type(reset, R.id.et_pwd, "newpa");
        assertFalse(reset.findViewById(R.id.btn_commit).isEnabled());
        Screens.type(reset, R.id.et_pwd, "newpass1");
        Screens.tap(reset, R.id.btn_commit);
        Screens.awaitToast("修改成功");
        assertTrue(reset.isFinishing());
        assertEquals(100, login("newpass1"));
        assertEquals(0, login("oldpass1"));
    }

    /**
     * Posts the password login with an empty token and returns the response's code field: 100 for
     * the new password, 0 for the old one.
     */
    private static int login(String password) throws Exception {
        return AppTestSupport.post("", "api/member/password_login", "mobile", "13900000601", "password", password)
                .get("code").getAsInt();
    }
}
