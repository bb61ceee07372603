/*
 * Logs a user in against the server, reads the profile the server holds for that user, and checks
 * the Mine tab's header texts against it. Each entry of the tab is then clicked in turn: the
 * intent it started is compared with the expected screen class, and that screen is opened through
 * MainTestSupport so tearDown destroys it. Finally the nickname is changed on the server, and a
 * pause and resume of the main screen must show the new one in the header.
 */
package com.normevia.app.simplechat.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.chat.ChatCollectActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.VipActivity;
import com.normevia.app.simplechat.ui.user.UserMomentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab shows my profile from the server, opens my profile, QR, favourites, moments, VIP and settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Runs after every test, pass or fail, so open screens, the IM session and sticky events do
     * not carry into the next test.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void headerShowsMyProfileAndEntriesOpenTheirScreens() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900000301", "Mine");
        // Fetched with the same token to learn the chat number the server assigned, which the
        // header must show after the ID prefix.
        JsonObject info = AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data");
        // A null intent starts the main screen as a launcher would, and open already waits for its
        // first requests.
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The tab's texts are read only after another settle, which gives the work started by the
        // click time to finish.
        AppTestSupport.settle(1500);
        assertEquals("Mine", text(main, R.id.tv_nick_name));
        assertEquals("ID：" + info.get("chatnumber").getAsString(), text(main, R.id.tv_number));
        assertEquals("开通专业版", text(main, R.id.tv_vip));

        // entries and screens are parallel arrays: entry i must start screens[i], so both must
        // keep the same length and order.
        int[] entries = {R.id.cons_user, R.id.tv_qr_code, R.id.tv_collect, R.id.tv_moment, R.id.tv_vip, R.id.tv_setting};
        Class<?>[] screens = {MineUserInfoActivity.class, QrCodeActivity.class, ChatCollectActivity.class,
                UserMomentActivity.class, VipActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the oldest intent the main screen started and not yet
            // taken, so each click is checked against its own intent; a click that starts nothing
            // leaves null here.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // asSubclass is needed because the array holds Class<?> while open wants an Activity
            // class; opening registers the screen for tearDown.
            MainTestSupport.open(screens[i].asSubclass(Activity.class), next);
        }

        // back on the tab after a profile change elsewhere: the header is fetched again
        AppTestSupport.post(me.getToken(), "api/member/member_profile", "nickname", "Mine 2");
        // Pausing and resuming the same controller mimics a return to the tab without recreating
        // the activity.
        MainTestSupport.controller(main).pause().resume();
        AppTestSupport.settle(1000);
        assertEquals("Mine 2", text(main, R.id.tv_nick_name));
    }

    /**
     * A wrong id or a view that is not a TextView fails here with an exception, not an assertion.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
