/*
 * Drives the settings screen reached from the Mine tab through two confirm dialogs: first clearing
 * the cache, then logging out. A 300 KB file is planted in the cache before the tab is opened, so
 * the size the settings screen shows is known. After logout the test checks the started login
 * screen, the empty token header, the ended IM session, and that both the settings and main
 * screens are finishing.
 */
package com.normevia.app.simplechat.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (from the Mine tab) clear the cache and log out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void clearCacheThenLogOut() throws Exception {
        MainTestSupport.logIn("13900000401", "Setting");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // 300 * 1024 zero bytes; at 1024 bytes per KB this is 300.00 KB, which both the size label
        // and the dialog text expect.
        File cached = new File(main.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[300 * 1024]);
        main.findViewById(R.id.tv_tab_mine).performClick();
        AppTestSupport.settle(500);
        main.findViewById(R.id.tv_setting).performClick();
        // The intent the Mine tab's settings entry started is opened as is, so the screen gets the
        // extras the app gave it.
        SettingActivity setting = MainTestSupport.open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        TextView size = setting.findViewById(R.id.tv_cache_size);
        assertEquals("300.00KB", size.getText().toString());

        setting.findViewById(R.id.tv_clear_cache).performClick();
        confirm("缓存大小为300.00KB,确定要清理缓存吗？");
        assertFalse(cached.exists());
        // Once cleared, the label takes another format, "0M", not "0.00KB".
        assertEquals("0M", size.getText().toString());

        setting.findViewById(R.id.tv_login_out).performClick();
        confirm("退出后不会删除任何历史数据，下次登录依然可以使用本账号。");
        // The login intent is awaited for up to 5000 ms, unlike the settings intent above, which
        // is read at once.
        Intent next = AppTestSupport.awaitStartedActivity(setting, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After logout the token header must be the empty string and the IM SDK must report no
        // earlier login.
        assertEquals("", TokenUtils.getTokenHeader());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertTrue(setting.isFinishing());
        // The main screen opened first must be finishing as well as the settings screen.
        assertTrue(main.isFinishing());
    }

    /** Checks the confirm dialog's text and taps its confirm button. */
    static void confirm(String text) throws InterruptedException {
        // getLatestDialog is the most recently shown dialog, so confirm must run right after the
        // click that shows it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The 300 ms wait gives the confirmed action time to run before the caller's assertions.
        AppTestSupport.settle(300);
    }
}
