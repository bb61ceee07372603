/*
 * Enters an unregistered number, which goes straight to the code screen with the send button
 * counting down. It then types a wrong code and the right one. The right code registers the user
 * and opens the profile screen with the server's id for the number.
 */
package com.normevia.app.simplechat.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.AddUserInfoActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A new number gets its code at once; a wrong code is refused, the right one registers the user. */
@RunWith(RobolectricTestRunner.class)
public class SendCodeActivityTest {

    @Test
    public void newNumberRegistersWithTheCode() throws Exception {
        SendCodeActivity screen = Screens.enterPhone("13900000501", SendCodeActivity.class);
        assertFalse(screen.findViewById(R.id.btn_send_code).isEnabled()); // counting down: the code is on its way
        String code = AppTestSupport.server().smsCode("13900000501", "login");

        // Picks a code surely different from the real one: "1111" when the real code is "0000",
        // else "0000".
        Screens.type(screen, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        Screens.awaitToast("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Four delete presses clear the four typed digits, so the first digit box is empty again.
        for (int i = 0; i < 4; i++) {
            screen.findViewById(R.id.et_code).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_num_one)).getText().toString());

        Screens.type(screen, R.id.et_code, code);
        // The profile screen receives the login result as a serializable extra.
        LoginInfoBean user = (LoginInfoBean) Screens.next(screen, AddUserInfoActivity.class).getIntent()
                .getSerializableExtra(AddUserInfoActivity.INTENT_LOGIN_INFO);
        assertEquals("13900000501", user.getMobile());
        assertEquals(AppTestSupport.server().userId("13900000501"), user.getId());
    }
}
