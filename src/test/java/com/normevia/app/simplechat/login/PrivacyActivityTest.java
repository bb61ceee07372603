/*
 * Starts the app from the splash screen as on a first run, where the login screen opens the
 * privacy sheet. The sheet's text and policy link are checked, and tapping agree closes it and
 * sends a broadcast. A second start, with the needed permissions granted, reaches the login screen
 * again but no longer opens the sheet.
 */
package com.normevia.app.simplechat.login;

import android.Manifest;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.publicui.PrivacyActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A first start shows the privacy sheet over the login screen; its links open the texts; accepting is remembered. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void firstStartShowsPolicyAndAcceptingIsRemembered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points the app at the test server before the splash starts, as Screens.start does.
        AppTestSupport.pointAppAtServer(app);
        LoginActivity login = Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        PrivacyActivity privacy = Screens.next(login, PrivacyActivity.class);
        // Waits for the sheet's text, which comes from the server.
        AppTestSupport.settle(500);
        assertEquals("注册即表示您同意遵守本应用的用户协议与隐私政策。", ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());

        TextView hint = privacy.findViewById(R.id.tv_hint);
        // The hint's links are clickable spans, found by scanning its whole text.
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        links[0].onClick(hint); // 《隐私政策》
        WebViewActivity web = Screens.next(privacy, WebViewActivity.class);
        assertEquals("隐私政策", web.getIntent().getStringExtra(WebViewActivity.INTENT_TITLE));

        Screens.tap(privacy, R.id.tv_sure);
        assertTrue(privacy.isFinishing());
        // Agreeing sends a broadcast with this action, the first one recorded in this test.
        assertEquals("com.privacy.ok", shadowOf(app).getBroadcastIntents().get(0).getAction());

        // The next start goes through the permissions and the (absent) splash ad and no longer shows the sheet.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        login = Screens.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        // No sheet is started this time, so the acceptance was kept across starts.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
