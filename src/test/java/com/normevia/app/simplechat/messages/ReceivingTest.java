/*
 * Checks how incoming messages alert the user under Robolectric: a peer logged in as a friend
 * sends texts, and the tests read the shadowed vibrator and notification manager to see how the
 * app reacted. Foreground or background is simulated by rewriting the process list that the shadow
 * ActivityManager reports, so inBackground must be called before the sends it should affect. Each
 * test logs in and befriends fresh accounts through MainTestSupport, and setUp and tearDown reset
 * shared state so tests do not see one another's application. The static helpers at the end are
 * package-visible and carry no state between calls.
 */
package com.normevia.app.simplechat.messages;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.hyphenate.chat.EMClient;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.util.ChatNoticeUtil;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatSettingActivity;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.SettingNoticeActivity;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiving: tone and vibration in the app, notifications in the background, and the switches. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingTest {

    @Before
    public void setUp() {
        ChatNoticeUtil.chatNoticeUtil = null; // one per process: the former test's application is gone
    }

    @After
    public void tearDown() {
        // Shared cleanup after each test, paired with the logins and activities opened through
        // MainTestSupport.
        MainTestSupport.tearDown();
    }

    /** In the app a message vibrates; in the background it is notified, counted per sender, except in the open chat. */
    @Test
    public void vibrateInTheAppNotifyInTheBackgroundNotForTheOpenChat() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070351", "Me35");
        LoginInfoBean friend = MainTestSupport.user("13707070352", "Friend35");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        peer.sendText(me.getHxusername(), false, "ping 35", Chats.ext(friend, me));
        // The message arrives asynchronously from the peer, so this waits for any pattern first
        // and only then compares it exactly.
        Chats.await("vibrated", () -> shadowOf(vibrator()).getPattern() != null);
        // The process has not been put in the background yet, so this message gives a vibration
        // and no notification.
        assertArrayEquals(new long[]{0, 180, 80, 120}, shadowOf(vibrator()).getPattern());
        assertEquals(0, notifications().size());

        // From here on the shadow ActivityManager reports this process as background, and the next
        // message is expected as a notification instead.
        inBackground(true);
        peer.sendText(me.getHxusername(), false, "bg 35", Chats.ext(friend, me));
        Chats.await("notified", () -> notifications().size() == 1);
        Notification notice = notifications().get(0);
        assertEquals("Friend35", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bg 35", notice.extras.getString(Notification.EXTRA_TEXT));
        peer.sendText(me.getHxusername(), false, "again 35", Chats.ext(friend, me));
        // A second message from the same sender does not need a new entry: the first
        // notification's text becomes the count 2 in brackets followed by the latest body.
        Chats.await("counted", () -> "[2条]:again 35".equals(text()));
        // Tapping the notification leads to MainActivity, read from the intent saved in its
        // PendingIntent.
        assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());

        ChatActivity chat = Chats.openChat(main, "Friend35");
        peer.sendText(me.getHxusername(), false, "in chat 35", Chats.ext(friend, me));
        // Waiting until the text shows inside the chat proves the message was handled. The
        // notification text is still the same afterwards, so the open chat was not notified even
        // though the process is still reported as background.
        Chats.await("shown", () -> !Chats.texts(chat.findViewById(R.id.frame_layout), "in chat 35").isEmpty());
        assertEquals("[2条]:again 35", text());
    }

    /**
     * With vibration (and sound) off in the notice settings a message does not vibrate; a chat muted in its
     * settings is not notified, and is again once unmuted.
     */
    @Test
    public void switchesAndAMutedChatTakeEffect() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070711", "Me71");
        LoginInfoBean friend = MainTestSupport.user("13707070712", "Friend71");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        // Sent before MainActivity opens, so this message is already unread, and has already
        // vibrated, when the settings are reached.
        peer.sendText(me.getHxusername(), false, "hi 71", Chats.ext(friend, me));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        AppTestSupport.settle(300);
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = MainTestSupport.open(SettingActivity.class, Chats.started(main, SettingActivity.class));
        settings.findViewById(R.id.tv_notice).performClick();
        SettingNoticeActivity notice = MainTestSupport.open(SettingNoticeActivity.class, Chats.started(settings, SettingNoticeActivity.class));
        // Each switch is tapped once from its current state, which the test treats as on, so sound
        // and vibration are both off afterwards.
        notice.findViewById(R.id.switch_voice).performClick();
        notice.findViewById(R.id.switch_shock).performClick();
        ShadowVibrator.reset(); // "hi 71" vibrated
        peer.sendText(me.getHxusername(), false, "quiet 71", Chats.ext(friend, me));
        // An unread count of 2 ("hi" and "quiet") confirms the second message arrived. The settle
        // gives any late vibration time to happen before the pattern is checked.
        Chats.await("unread", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 2);
        AppTestSupport.settle(300);
        assertNull(shadowOf(vibrator()).getPattern());

        // Back to the home tab before the chat is opened by name.
        main.findViewById(R.id.tv_tab_home).performClick();
        muteInItsSettings(main, "Friend71");
        inBackground(true);
        peer.sendText(me.getHxusername(), false, "muted 71", Chats.ext(friend, me));
        // Waiting for the unread count shows the muted message was received, so the empty
        // notification list is not just a message that has not arrived yet.
        Chats.await("unread", () -> EMClient.getInstance().chatManager().getUnreadMessageCount() == 1);
        AppTestSupport.settle(300);
        assertEquals(0, notifications().size());
        // The switch toggles, so a second pass through the chat settings turns the mute off again.
        muteInItsSettings(main, "Friend71"); // unmuted
        peer.sendText(me.getHxusername(), false, "heard 71", Chats.ext(friend, me));
        Chats.await("notified", () -> notifications().size() == 1);
        // Only one notification, holding the plain body with no count prefix.
        assertEquals("heard 71", text());
    }

    /** Once the same account logs in on another device, the app logs out and goes back to login at once. */
    @Test
    public void loginElsewhereLeadsBackToLogin() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070353", "Twice35");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // Logging the same account in through the peer connection acts as the second device. The
        // app must react with no further input.
        Peer.login(me); // the other device
        // Waits up to 5000 ms for the app to start its next activity.
        Intent next = AppTestSupport.awaitStartedActivity(main, 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // An empty token header shows that the local session was cleared.
        assertEquals("", TokenUtils.getTokenHeader());
        assertTrue(main.isFinishing());
    }

    /** Opens the chat, taps the mute switch of its settings, and closes both. */
    static void muteInItsSettings(MainActivity main, String name) throws Exception {
        // Because the switch toggles, calling this twice restores the original setting.
        ChatActivity chat = Chats.openChat(main, name);
        ChatSettingActivity settings = ChatSettingTest.settings(chat);
        settings.findViewById(R.id.switch_notice).performClick();
        // The settings screen is destroyed before the chat it was opened from, so later lookups
        // start from MainActivity again.
        MainTestSupport.controller(settings).pause().stop().destroy();
        MainTestSupport.controller(chat).pause().stop().destroy();
    }

    static Vibrator vibrator() {
        // The shadowed system vibrator; its pattern stays null until something vibrates or
        // ShadowVibrator.reset clears it.
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted so far through the shadow manager, in the order they were
        // posted.
        return shadowOf(manager).getAllNotifications();
    }

    static String text() {
        // Reads the first notification only, and fails with an index error if none exists, so
        // callers await a notification first.
        return notifications().get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    /** The device puts the app in the background (or brings it back). */
    static void inBackground(boolean background) {
        // A single process entry carrying this app's package name and the current pid, so it
        // matches the running app.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        app.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the whole reported process list with this one entry.
        shadowOf(manager).setProcesses(Collections.singletonList(app));
    }
}
