/*
 * Follows a code login from the password screen to the main screen. It then checks what the login
 * left behind: a token header the server accepts for this user, the saved profile, and the IM
 * account in use.
 */
package com.normevia.app.simplechat.login;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginByPwdActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * LoginUtil.loginSuccess, reached here by a code login from the password screen: the token and profile
 * are saved, the IM account is logged in, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @After
    public void tearDown() {
        Screens.logOutIm();
    }

    @Test
    public void loginSavesSessionAndLogsIntoIm() throws Exception {
        Screens.registerUser("13900000901", "secret12");
        LoginByPwdActivity pwd = Screens.enterPhone("13900000901", LoginByPwdActivity.class);
        Screens.tap(pwd, R.id.tv_login_by_code);
        SendCodeActivity code = Screens.next(pwd, SendCodeActivity.class);
        Screens.tap(code, R.id.btn_send_code);
        Screens.awaitToast("发送成功");
        // The code is looked up under the "login" event, the one this route sends.
        Screens.type(code, R.id.et_code, AppTestSupport.server().smsCode("13900000901", "login"));
        Screens.next(code, MainActivity.class);
        assertTrue(code.isFinishing());

        int id = AppTestSupport.server().userId("13900000901");
        // The saved token header is sent to the member info API; getting back this user's id shows
        // the token belongs to this account.
        assertEquals(id, AppTestSupport.post(TokenUtils.getTokenHeader(), "api/member/member_info").getAsJsonObject("data")
                .get("member_id").getAsInt());
        assertEquals(id, UserInfoUtil.getUserId());
        // registerUser set the nickname to 用户 plus the number from its eighth digit, and
        // "13900000901".substring(7) is "0901".
        assertEquals("用户0901", UserInfoUtil.getUserNickName());
        assertEquals("13900000901", UserInfoUtil.getUserPhone());
        // The IM SDK's current user must be the saved IM id.
        assertEquals(UserInfoUtil.getUserXHId(), EMClient.getInstance().getCurrentUser());
    }
}
