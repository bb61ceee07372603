/*
 * Exercises the settings screen of a one-to-one chat, which the settings helper at the end opens
 * from the chat's title-bar right button. The first test seeds 21 texts from a peer. It then
 * covers the mute switch and its stored row, the paged chat record, message search, and both kinds
 * of clearing. The second test seeds a voice message and a custom picture message and checks how
 * the record shows them and plays the voice. Both tests drive the app's screens through
 * Robolectric and take each started screen from the intent queue with Chats.started.
 */
package com.normevia.app.simplechat.messages;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.util.EaseChatRowVoicePlayer;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatHistoryActivity;
import com.normevia.app.simplechat.ui.chat.ChatSearchMsgActivity;
import com.normevia.app.simplechat.ui.chat.ChatSettingActivity;
import com.normevia.app.simplechat.ui.chat.db.ChatNoticeListDao;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The settings of a one-to-one chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /**
     * Mute is kept, in one row however often the settings open; the chat record pages back from the newest 20; a found message closes the settings; clearing for
     * both asks for VIP, clearing for me empties the chat.
     */
    @Test
    public void muteHistorySearchAndClear() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070341", "Me34");
        LoginInfoBean friend = MainTestSupport.user("13707070342", "Friend34");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        // Sends 21 texts, one more than the record's first page of 20, so the pull-down below has
        // exactly one older message to load. The %02d format names them h01 to h21, so no name is
        // a substring of another.
        for (int i = 1; i <= 21; i++) {
            peer.sendText(me.getHxusername(), false, String.format("h%02d", i), Chats.ext(friend, me));
        }
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), "Friend34");
        ChatSettingActivity settings = settings(chat);
        // Turns mute on. The switch state and the number of stored rows are checked after the
        // settings screen is opened a second time.
        settings.findViewById(R.id.switch_notice).performClick();

        settings.findViewById(R.id.tv_chat_history).performClick();
        ChatHistoryActivity history = MainTestSupport.open(ChatHistoryActivity.class, Chats.started(settings, ChatHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.rv_history);
        assertEquals(20, rows.getAdapter().getItemCount());
        SwipeRefreshLayout pull = history.findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull-down would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh(); // pulled down
        AppTestSupport.settle(1000);
        // 20 + 1: the older page added only h01.
        assertEquals(21, rows.getAdapter().getItemCount());
        // h01 is the oldest row and sits at the top. Chats.texts only finds shown views, so the
        // row must be scrolled into view and laid out first.
        rows.scrollToPosition(0);
        AppTestSupport.settle(200);
        assertEquals(1, Chats.texts(rows, "h01").size());
        String today = ((TextView) Chats.row(rows, "h01").findViewById(R.id.tv_date)).getText().toString();
        // A message sent today shows a time as two digits, a colon and two digits rather than a
        // date. The actual text becomes the failure message.
        assertTrue(today, today.matches("\\d\\d:\\d\\d")); // sent today

        settings.findViewById(R.id.tv_search_content).performClick();
        ChatSearchMsgActivity search = MainTestSupport.open(ChatSearchMsgActivity.class, Chats.started(settings, ChatSearchMsgActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("h07");
        AppTestSupport.settle(300);
        // Only the h07 message matches, because the zero-padded names keep h07 from appearing
        // inside any other text.
        assertEquals("共有1条相关的聊天记录", ((TextView) search.findViewById(R.id.tv_num)).getText().toString());
        Chats.row(search.findViewById(R.id.rv_search_msg), "h07").performClick();
        AppTestSupport.settle(300);
        // Tapping a hit finishes the settings screen, so the next step opens a new one through
        // settings(chat).
        assertTrue(settings.isFinishing());

        settings = settings(chat);
        assertTrue(((Switch) settings.findViewById(R.id.switch_notice)).isChecked());
        // Exactly one ChatNoticeListDao row exists for the friend, even though the settings screen
        // has now opened twice.
        assertEquals(1, LitePal.where("userName=?", friend.getHxusername()).find(ChatNoticeListDao.class).size()); // reopening saves none
        settings.findViewById(R.id.tv_clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Ticking cb_other asks to clear both sides. Without VIP this only brings up a dialog
        // stating the VIP requirement.
        confirm.findViewById(R.id.cb_other).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle(300);
        assertEquals("清空好友聊天记录需要开通会员权限！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // The new confirm dialog is accepted without ticking cb_other, so only my side is cleared.
        settings.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle(500);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        View shown = chat.findViewById(R.id.frame_layout);
        // The chat screen under the settings must lose its newest message, h21. Chats.await polls
        // for up to 10 s because the clear reaches that screen asynchronously.
        Chats.await("cleared", () -> Chats.texts(shown, "h21").isEmpty());
    }

    /** The chat record shows a picture as a picture and plays a voice. */
    @Test
    public void historyShowsPicturesAndPlaysVoices() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070381", "History36");
        LoginInfoBean friend = MainTestSupport.user("13707070382", "Voicer36");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        // Both media URLs are built on the test server's origin.
        String origin = AppTestSupport.server().origin();
        JsonObject voice = new JsonObject();
        voice.addProperty("remote", origin + "/hi.amr");
        // len is the voice length that the row shows, asserted below as 3 followed by a double
        // quote.
        voice.addProperty("len", 3);
        peer.send(me.getHxusername(), false, "VOICE", voice, Chats.ext(friend, me));
        JsonObject picture = new JsonObject();
        // A CUSTOM message with the EXTRA_CUSTOM_IMAGE event and the image path in ext must be
        // rendered in the record as a picture view (bivPic).
        picture.addProperty("event", "EXTRA_CUSTOM_IMAGE");
        Map<String, String> ext = Chats.ext(friend, me);
        ext.put("EXTRA_IMAGE_PATH", origin + "/hi.png");
        peer.send(me.getHxusername(), false, "CUSTOM", picture, ext);
        // Gives every data source 2000 ms of length and no preparation delay, so Robolectric's
        // MediaPlayer can prepare and start the voice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));

        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), "Voicer36");
        ChatSettingActivity settings = settings(chat);
        settings.findViewById(R.id.tv_chat_history).performClick();
        ChatHistoryActivity history = MainTestSupport.open(ChatHistoryActivity.class, Chats.started(settings, ChatHistoryActivity.class));
        RecyclerView rows = history.findViewById(R.id.rv_history);
        AppTestSupport.settle(300);
        // Two rows in send order: child 0 is the voice and child 1 is the picture.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(rows.getChildAt(1).findViewById(R.id.bivPic));
        assertEquals("3\"", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        EaseChatRowVoicePlayer player = EaseChatRowVoicePlayer.getInstance(history);
        if (player.isPlaying()) {
            player.stop(); // the player is shared: a tap while another clip plays only stops it
        }
        // rl_voice_bg is the tap target that starts playback of the row's voice.
        rows.getChildAt(0).findViewById(R.id.rl_voice_bg).performClick();
        assertTrue(player.isPlaying());
    }

    /**
     * Taps the chat's title-bar right button and opens the settings screen it started.
     * Chats.started skips any other queued intents and fails if no ChatSettingActivity intent is
     * among them.
     */
    static ChatSettingActivity settings(ChatActivity chat) throws InterruptedException {
        chat.findViewById(R.id.tv_title_right).performClick();
        return MainTestSupport.open(ChatSettingActivity.class, Chats.started(chat, ChatSettingActivity.class));
    }
}
