/*
 * Runs the main screen against the test server with a logged-in user. Tests create unread friend
 * requests, notices, moment likes and chat messages through the server's HTTP API and IM relay.
 * They then check the badges and the sticky EventBus counts. Others expire the token or log the IM
 * account in elsewhere, and expect a cleared session and a return to login. Helpers find the
 * visible tab by its fragment tag and check badge visibility and text.
 */
package com.normevia.app.simplechat.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.mvvm.moment.DlMultipleFragment;
import com.normevia.app.simplechat.ui.friend.FriendFragment;
import com.normevia.app.simplechat.ui.home.HomeFragment;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.main.event.BulletinEvent;
import com.normevia.app.simplechat.ui.main.event.NewFriendRequestEvent;
import com.normevia.app.simplechat.ui.main.event.NewMomentMsgEvent;
import com.normevia.app.simplechat.ui.mine.MineFragment;
import com.normevia.app.simplechat.ui.moment.NewMessageActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;
import com.normevia.app.simplechat.util.sp.SPUtils;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the splash's logged-in route, the four tabs, the unread counts, token errors and conflicts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void splashWithSavedLoginLandsOnMainWithFourTabs() throws Exception {
        MainTestSupport.logIn("13900000101", "Main");
        // Sets the LOGIN_FIRST preference before the splash starts; the splash is then expected to
        // open the main screen.
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOGIN_FIRST", true);
        SplashActivity splash = MainTestSupport.open(SplashActivity.class, null);
        // The main screen is built from the intent the splash started, so any extras it carries
        // reach it.
        MainActivity main = MainTestSupport.open(MainActivity.class, AppTestSupport.awaitStartedActivity(splash, 10000));
        assertEquals(HomeFragment.class, shownTab(main).getClass());
        // Taps the tabs in this order, ending back on home, each paired with the fragment it must
        // show; every tapped tab must also be selected.
        int[] tabs = {R.id.tv_tab_friend, R.id.tv_tab_discover, R.id.tv_tab_mine, R.id.tv_tab_home};
        Class<?>[] shown = {FriendFragment.class, DlMultipleFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppTestSupport.settle(300);
            assertEquals(shown[i], shownTab(main).getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void unreadCountsShowOnTabsAndReachTheTabs() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900000102", "Counts");
        String stranger = AppTestSupport.loginBySms("13900000104").get("token").getAsString();
        // A stranger's friend request is the one pending request counted below.
        AppTestSupport.post(stranger, "api/buddy/buddy_increase", "member_id", me.getId());
        int notices = unreadNoticesAndAMomentMessage(me, "13900000103");

        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // The friend tab badge adds the request and the unread notices: with 3 notices it shows 4.
        assertBadge(main, R.id.tv_tab_friend_count, 1 + notices);
        // The single unread moment message is the friend's like.
        assertBadge(main, R.id.tv_tab_discover_count, 1);
        // The counts are also posted as sticky EventBus events, read here without subscribing.
        assertEquals(1, EventBus.getDefault().getStickyEvent(NewFriendRequestEvent.class).getCount());
        assertEquals(notices, EventBus.getDefault().getStickyEvent(BulletinEvent.class).getCount());
        assertEquals(1, EventBus.getDefault().getStickyEvent(NewMomentMsgEvent.class).getCount());
        main.findViewById(R.id.tv_tab_friend).performClick();
        AppTestSupport.settle(500);
        // The contacts tab's own view splits the friend badge into its two parts.
        View contacts = shownTab(main).getView();
        assertBadge(contacts, R.id.tv_request_count, 1);
        assertBadge(contacts, R.id.tv_bulletin_count, notices);
    }

    @Test
    public void unreadMessagesShowOnTheMessagesTab() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900000109", "Inbox");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        assertBadge(main, R.id.tv_tab_home_count, 0);
        String friend = AppTestSupport.loginBySms("13900000110").get("hxusername").getAsString();
        // A friend sends one text message through the test server's IM relay.
        AppTestSupport.server().relay().sendMessage(friend, me.getHxusername(), false, "hello", null);
        // Polls the IM SDK up to 100 times, 10 s in all, until the message is counted as unread.
        for (int i = 0; i < 100 && EMClient.getInstance().chatManager().getUnreadMessageCount() == 0; i++) {
            AppTestSupport.settle(100);
        }
        // Pausing and resuming makes the screen read the new count before the badge is checked.
        MainTestSupport.controller(main).pause().resume();
        AppTestSupport.settle(300);
        assertBadge(main, R.id.tv_tab_home_count, 1);
    }

    @Test
    public void readingBulletinsAndMomentMessagesHidesTheirBadges() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900000107", "Reader");
        unreadNoticesAndAMomentMessage(me, "13900000108");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_friend).performClick();
        AppTestSupport.settle(500);
        // Reads the notices by opening the bulletin screen, then reads the moment message by
        // opening the new-message screen from the moments page.
        shownTab(main).getView().findViewById(R.id.ll_chat_bulletin).performClick();
        MainTestSupport.open(HostMainActivity.class, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.tv_tab_discover).performClick();
        AppTestSupport.settle(500);
        main.findViewById(R.id.tv_moment_content).performClick();
        HostMainActivity moments = MainTestSupport.open(HostMainActivity.class, shadowOf(main).getNextStartedActivity());
        moments.findViewById(R.id.tv_new_msg).performClick();
        MainTestSupport.open(NewMessageActivity.class, shadowOf(moments).getNextStartedActivity());

        // Resuming fetches the counts again; both badges and sticky counts must now be 0.
        MainTestSupport.controller(main).pause().resume();
        AppTestSupport.settle(1000);
        assertBadge(main, R.id.tv_tab_friend_count, 0);
        assertBadge(main, R.id.tv_tab_discover_count, 0);
        assertEquals(0, EventBus.getDefault().getStickyEvent(BulletinEvent.class).getCount());
        assertEquals(0, EventBus.getDefault().getStickyEvent(NewMomentMsgEvent.class).getCount());
    }

    @Test
    public void tokenErrorLogsOutAndGoesBackToLoginOnce() throws Exception {
        MainTestSupport.logIn("13900000105", "Expired");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // On the server, every token of this user stops working.
        AppTestSupport.server().expireTokens(userId("13900000105"));
        MainTestSupport.controller(main).pause().resume(); // the counts are fetched again: all answer 401
        Intent next = AppTestSupport.awaitStartedActivity(main, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.settle(500);
        // Several requests fail, but only one login screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
        // The token header is empty once the session is cleared, and the IM SDK no longer holds a
        // login.
        assertEquals("", TokenUtils.getTokenHeader());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void restoredMainKeepsItsTabsAndAfterAConflictGoesToLogin() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900000106", "Conflict");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        AppTestSupport.settle(300);
        ActivityController<?> controller = MainTestSupport.controller(main);
        // Recreating while the mine tab is shown checks that the tab state survives the activity
        // being rebuilt.
        controller.recreate();
        AppTestSupport.settle(500);
        // recreate replaces the activity, so the new instance is taken from the controller.
        main = (MainActivity) controller.get();
        assertEquals(MineFragment.class, shownTab(main).getClass());
        // home, contacts (made at the start: it keeps the friend table) and mine, none made twice
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(MainActivityTest::isTab).count());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the same IM account logs in on another device: the app's session is replaced
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(AppTestSupport.server().origin() + "/im/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"user\":\"" + me.getHxusername()
                        + "\",\"password\":\"" + me.getHxpassword() + "\"}")).build()).execute()) {
            // The relay must accept the second IM login before the app can learn of the conflict.
            assertEquals(200, r.code());
        }
        AppTestSupport.settle(1000);
        Bundle saved = new Bundle();
        // Saves the state and destroys the activity; a new main screen is then built from that
        // bundle, as on a restore.
        controller.saveInstanceState(saved).pause().stop().destroy();
        MainActivity restored = MainTestSupport.open(MainActivity.class, null, saved);
        // Built from saved state after the conflict, the main screen goes straight to login, and
        // the token is cleared.
        Intent next = shadowOf(restored).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", TokenUtils.getTokenHeader());
    }

    /** One new notice and a friend's like on my moment; answers the unread notices the app counts (page 1). */
    static int unreadNoticesAndAMomentMessage(LoginInfoBean me, String friendMobile) throws Exception {
        // The friend account is made by an SMS login, and its token acts for the friend.
        String friend = AppTestSupport.loginBySms(friendMobile).get("token").getAsString();
        AppTestSupport.post(friend, "api/site/site_member", "is_verification", 0);
        // The user adds the friend by the friend's server user id.
        AppTestSupport.post(me.getToken(), "api/buddy/buddy_increase", "member_id", userId(friendMobile));
        AppTestSupport.post(me.getToken(), "api/dynamic/release_dynamic", "maincontent", "hello");
        // The user's only moment, just released, is the first entry in the friend's list of that
        // user's moments.
        int moment = AppTestSupport.post(friend, "api/dynamic/list_dynamic", "member_id", me.getId()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("dynamic_id").getAsInt();
        // The friend's like is the one unread moment message.
        AppTestSupport.post(friend, "api/dynamic/point_great", "dynamic_id", moment);
        AppTestSupport.server().addNotice("Notice", "2", "notice");
        // The app reads only page 1, taken here as at most 20 notices: a total of 25 counts as 20,
        // a total of 3 as 3.
        return Math.min(20, AppTestSupport.post(me.getToken(), "api/notice/noticeList", "page", 1)
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /**
     * The server user id for a mobile number, as the test server knows it.
     */
    static int userId(String mobile) {
        return AppTestSupport.server().userId(mobile);
    }

    static boolean isTab(Fragment f) {
        // Tab fragments carry tags starting with "tab"; untagged and other fragments are ignored.
        return f.getTag() != null && f.getTag().startsWith("tab");
    }

    static Fragment shownTab(MainActivity main) {
        // The shown tab is the first tab fragment that is not hidden; if there is none, an
        // AssertionError is raised.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> isTab(f) && !f.isHidden())
                .findFirst().orElseThrow(() -> new AssertionError("no tab shown"));
    }

    /** A count badge: shown with the count, or hidden when the count is 0. */
    static void assertBadge(Object parent, int id, int count) {
        // The parent is either a view, such as a tab's content, or the main activity; anything
        // else fails the cast.
        TextView badge = parent instanceof View ? ((View) parent).findViewById(id) : ((MainActivity) parent).findViewById(id);
        // Count 0 expects GONE; any higher count expects VISIBLE with its number as text.
        assertEquals(count > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        if (count > 0) {
            assertEquals(String.valueOf(count), badge.getText().toString());
        }
    }
}
