/*
 * Exercises voice and video calls between the app's user and a friend whose side is played by
 * PeerKit over the IM relay. In the first test the user calls, the friend answers through invite
 * and answer signals, and the minute count is read back from the server until it moves. The same
 * test then has the friend call in, and finally lets a video call run out of minutes by moving the
 * main looper's clock forward. The second test uses up all voice minutes first and checks that
 * choosing a call opens the minute packs instead. openChat, callScreen and the polling helpers
 * share a ten-second limit.
 */
package com.normevia.app.simplechat.calls;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.av.VideoCallActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice and video calls from a friend's chat: the callee's screen, minutes used, the end-of-call message; out of minutes. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void callsUseMinutesAndEndWithAMessage() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900002901", "Caller");
        LoginInfoBean friend = MainTestSupport.user("13900002902", "Callee");
        MainTestSupport.befriend(me, friend);
        // The friend's relay session sends its signals to my IM user name, so the app sees them as
        // coming from the friend.
        PeerKit callee = PeerKit.login(friend, me.getHxusername());
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate(); // the app starting with that saved login
        // openChat starts from the main screen and ends on the friend's chat.
        ChatActivity chat = openChat("Callee");

        // a voice call, answered: a minute is used; I hang up and the chat tells how long it lasted
        VideoCallActivity call = startCall(chat, R.id.textView16);
        // The invite carries the channel; answer signals acceptance and joins that channel with
        // the uid the token call returns.
        callee.answer(callee.await("signal", "invite").get("channel").getAsString());
        // The deduction runs on the server when the app asks for the first minute, so the count is
        // polled until it reads 1.
        awaitUsed(me, "free_audio_num", 1);
        tapText(call.getWindow().getDecorView(), "挂断");
        // Hanging up finishes the call screen straight away, so no wait is needed before this
        // check.
        assertTrue(call.isFinishing());
        // The end-of-call message reaches the friend with its text under s in the
        // VALUE_AV_CALL_MSG object of its ext.
        String said = callee.await("msg", null).getAsJsonObject("ext").getAsJsonObject("VALUE_AV_CALL_MSG")
                .get("s").getAsString();
        assertTrue(said, said.startsWith("通话时间:"));
        // The wait lets the chat list show the same text the friend received.
        AppTestSupport.settle(500);
        assertTrue(said, shows(chat.getWindow().getDecorView(), said));

        // the friend's video call opens my call screen; I answer, the friend hangs up; the caller pays
        callee.signal("invite", "ch2902", "type", 1);
        // The call kit opens this screen itself, so it is read from the application's started
        // activities rather than the chat's.
        call = callScreen();
        assertTrue(shows(call.getWindow().getDecorView(), "视频通话 邀请你通话"));
        tapText(call.getWindow().getDecorView(), "接听");
        // The app's answer signal has to reach the friend before the friend hangs up.
        callee.await("signal", "answer");
        callee.signal("hangup", "ch2902", null, null);
        AppTestSupport.settle(500);
        assertTrue(call.isFinishing());
        assertEquals(0, used(me, "free_video_num"));

        // a video call with one minute left: when the next minute can't be had, the call ends
        for (int i = 0; i < 9; i++) {
            // Nine video deductions made before the call; with the call's first minute that gives
            // 10.
            AppTestSupport.post(me.getToken(), "api/audio_video/videoDeduction", "accept_id", friend.getId(),
                    "conversation_id", "earlier");
        }
        call = startCall(chat, R.id.textView17);
        callee.answer(callee.await("signal", "invite").get("channel").getAsString());
        // 9 earlier minutes plus 1 for this call gives 10.
        awaitUsed(me, "free_video_num", 10);
        // the next minute is asked for a minute after the app has the answer for this one, which may still be on its way
        long end = System.currentTimeMillis() + 10000;
        while (!ShadowToast.showedToast("视频通话用量不足，请充值！") && System.currentTimeMillis() < end) {
            // Each pass moves the main looper's clock a minute ahead, so the app's next-minute
            // request runs without a real minute passing; the sleep lets the server's answer
            // arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            Thread.sleep(100);
        }
        // awaitToast asserts the toast and then resets the recorded toasts.
        awaitToast("视频通话用量不足，请充值！");
        // When the minute can't be had, the app sends the hangup signal to the friend.
        callee.await("signal", "hangup");
        assertTrue(call.isFinishing());
        // The count stays at 10, so no minute past the limit was charged.
        assertEquals(10, used(me, "free_video_num"));
    }

    @Test
    public void noMinutesLeftOpensTheMinutePacks() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900002903", "NoMinutes");
        LoginInfoBean friend = MainTestSupport.user("13900002904", "Friend");
        MainTestSupport.befriend(me, friend);
        for (int i = 0; i < 10; i++) {
            // Ten voice deductions before the chat opens leave this user none, as the toast below
            // expects.
            AppTestSupport.post(me.getToken(), "api/audio_video/audioDeduction", "accept_id", friend.getId(),
                    "conversation_id", "earlier");
        }
        ChatActivity chat = openChat("Friend");
        chooseCall(chat, R.id.textView16);
        awaitToast("语音通话用量不足，请充值！");
        // After the toast the chat opens the pack page itself.
        HostMainActivity packs = next(chat, HostMainActivity.class);
        assertTrue(shows(packs.getWindow().getDecorView(), "立即购买"));
        // No call was started, so the call kit is still idle.
        assertEquals(EaseCallState.CALL_IDLE, EaseCallKit.getInstance().getCallState());
    }

    /** From the main screen: 通讯录, the friend's page, 发消息. */
    static ChatActivity openChat(String friend) throws Exception {
        // Robolectric treats permissions as denied unless granted this way; the grant comes before
        // the chat exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_friend);
        AppTestSupport.settle(1000);
        // The settle lets the friend list load; tapText then finds the friend's name row.
        tapText(main.getWindow().getDecorView(), friend);
        UserInfoActivity user = next(main, UserInfoActivity.class);
        tap(user, R.id.tv_to_chat);
        return next(user, ChatActivity.class);
    }

    /** The chat's + panel, 音视频通话, then voice (textView16) or video (textView17). */
    private static void chooseCall(ChatActivity chat, int kind) throws Exception {
        tap(chat, R.id.iv_more);
        tapText(chat.findViewById(R.id.rv_menu), "音视频通话");
        // The call-type dialog is the latest one shown; kind picks its voice or video view.
        tap(ShadowDialog.getLatestDialog().findViewById(kind));
    }

    /** The same, and the call screen that opens. */
    private static VideoCallActivity startCall(ChatActivity chat, int kind) throws Exception {
        chooseCall(chat, kind);
        return callScreen();
    }

    /** The call screen the call kit opens (from the application, as a new task). */
    private static VideoCallActivity callScreen() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity also takes the intent off the queue, so each call screen is
            // opened once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                assertEquals(VideoCallActivity.class.getName(), next.getComponent().getClassName());
                return MainTestSupport.open(VideoCallActivity.class, next);
            }
            AppTestSupport.settle(100);
        }
        throw new AssertionError("no call screen");
    }

    static int used(LoginInfoBean who, String field) throws Exception {
        // Reads the user's usage from the server; field names a counter such as free_audio_num.
        return AppTestSupport.post(who.getToken(), "api/audio_video/userDuration").getAsJsonObject("data")
                .get(field).getAsInt();
    }

    private static void awaitUsed(LoginInfoBean who, String field, int minutes) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (used(who, field) != minutes && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        // The final assert reports the real count if ten seconds passed without a match.
        assertEquals(minutes, used(who, field));
    }

    static boolean shows(View view, String text) {
        // Depth-first search for a view whose whole text equals text; a partial match returns
        // false.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
