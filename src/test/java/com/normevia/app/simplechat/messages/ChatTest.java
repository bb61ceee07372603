/*
 * Covers sending messages and acting on them in ChatActivity, with a peer client on the server
 * acting as the other side. Each test creates users over the server API and seeds a first message
 * into the conversation so its row exists. It then opens the row with Chats.openChat and drives
 * the screen by view ids and menu entry texts. What leaves the app is read with Chats.received,
 * which polls the peer for up to 5 s and returns each message as JSON with a body and an ext;
 * text() reads the body's text. Local effects are checked with Chats.texts on the views that are
 * shown.
 */
package com.normevia.app.simplechat.messages;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.ChatForwardMsgEvent;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupAtActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A chat: texts and quotes, a message's menu, several messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** One-to-one: a text, then a text quoting the friend's message, then a text without the quote. */
    @Test
    public void textAndQuoteReachTheFriend() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070161", "Me16");
        LoginInfoBean friend = MainTestSupport.user("13707070162", "Friend16");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        // The friend's message puts the conversation's row in the Messages tab, which openChat
        // waits for.
        peer.sendText(me.getHxusername(), false, "hi 16", Chats.ext(friend, me));
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), "Friend16");

        Chats.send(chat, "first 16");
        // received returns as soon as one poll brings messages, so get(0) is this send.
        assertEquals("first 16", text(Chats.received(peer).get(0)));
        // Quoting the friend's message fills the reference strip above the input.
        Chats.messageMenu(chat, "hi 16", "引用");
        TextView strip = chat.findViewById(R.id.tv_reference);
        assertTrue(strip.isShown() && strip.getText().length() > 0);
        Chats.send(chat, "quoted 16");
        // Sending uses up the quote, and the strip hides once the message goes out.
        assertFalse(strip.isShown());
        JsonObject quoted = Chats.received(peer).get(0);
        assertEquals("quoted 16", text(quoted));
        // The quoted text travels in ext.referenceBODY, read from its s field.
        assertEquals("hi 16", quoted.getAsJsonObject("ext").getAsJsonObject("referenceBODY").get("s").getAsString());
        Chats.send(chat, "after 16");
        JsonObject after = Chats.received(peer).get(0);
        assertEquals("after 16", text(after));
        // The third message has no referenceBODY, so the quote applied to one send only.
        assertFalse(after.getAsJsonObject("ext").has("referenceBODY"));
    }

    /** In a group: an @mention reaches the member with its id; once I am muted, sending only shows a toast. */
    @Test
    public void mentionInAGroupThenMuted() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070163", "Me16g");
        LoginInfoBean owner = MainTestSupport.user("13707070164", "Owner16");
        LoginInfoBean other = MainTestSupport.user("13707070165", "Other16");
        JsonObject group = AppTestSupport.post(owner.getToken(), "api/group/group_create", "member_ids",
                me.getId() + "," + other.getId()).getAsJsonObject("data");
        String hx = group.get("hx_groupid").getAsString();
        // The owner's welcome gives me the group's conversation row to open.
        Peer.login(owner).sendText(hx, true, "welcome 16", Chats.ext(owner, me));
        Peer peer = Peer.login(other);
        Chats.received(peer); // the welcome
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), group.get("group_name").getAsString());

        ((android.widget.EditText) chat.findViewById(R.id.et_content)).append("@");
        ChatGroupAtActivity at = MainTestSupport.open(ChatGroupAtActivity.class, shadowOf(chat).getNextStartedActivity());
        // The tap must land on cl_item inside the other member's row, not on the row itself.
        Chats.row(at.findViewById(R.id.rv_friend), "Other16").findViewById(R.id.cl_item).performClick();
        AppTestSupport.settle(300);
        Chats.send(chat, "look");
        JsonObject mention = Chats.received(peer).get(0);
        // Picking the member inserted "@Other16 " ahead of the typed text.
        assertEquals("@Other16 look", text(mention));
        // em_at_list carries the mentioned ids as a JSON array string in its a field.
        assertEquals("[\"" + other.getId() + "\"]", mention.getAsJsonObject("ext").getAsJsonObject("em_at_list").get("a").getAsString());

        // The mute call takes the server's group_id, not the hx_groupid used for sends, with a
        // duration of 10.
        AppTestSupport.post(owner.getToken(), "api/group/group_member_mute", "group_id", group.get("group_id").getAsString(),
                "member_ids", me.getId(), "duration", 10);
        // Waits 1.5 s so the app can learn of the mute before the next send.
        AppTestSupport.settle(1500);
        Chats.send(chat, "muted");
        assertEquals("当前状态不能发送消息", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the peer, so received returns an empty list after its 5 s of polling.
        assertEquals(0, Chats.received(peer).size());
    }

    /**
     * A message's menu: copy; recall (the friend gets the recall); delete for me; delete for both, which asks
     * for VIP first and, once VIP, deletes the friend's copy too.
     */
    @Test
    public void copyRecallAndDeleteAMessage() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070241", "Me24");
        LoginInfoBean friend = MainTestSupport.user("13707070242", "Friend24");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        peer.sendText(me.getHxusername(), false, "hi 24", Chats.ext(friend, me));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        ChatActivity chat = Chats.openChat(main, "Friend24");
        View shown = chat.findViewById(R.id.frame_layout);

        Chats.messageMenu(chat, "hi 24", "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy entry puts the message text as the first item of the primary clip.
        assertEquals("hi 24", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Chats.send(chat, "mine 24");
        // Keeps the sent message's id so the recall event can be matched to it.
        String mine = Chats.received(peer).get(0).get("id").getAsString();
        peer.poll(); // the friend's client has taken it
        Chats.messageMenu(chat, "mine 24", "撤回");
        // Polls raw peer events until a recall event names the kept id. received would skip it,
        // because it keeps only msg events.
        Chats.await("recall", () -> peer.poll().stream().anyMatch(e -> "recall".equals(e.get("kind").getAsString())
                && mine.equals(e.getAsJsonObject("msg").get("id").getAsString())));
        assertTrue(Chats.texts(shown, "mine 24").isEmpty());

        Chats.messageMenu(chat, "hi 24", "删除");
        // Confirming without ticking cb_other deletes only my copy.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Chats.await("deleted", () -> Chats.texts(shown, "hi 24").isEmpty());

        Chats.send(chat, "both 24");
        String both = Chats.received(peer).get(0).get("id").getAsString();
        Chats.messageMenu(chat, "both 24", "删除");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Ticking cb_other asks to delete on both sides. Without VIP this only shows the
        // requirement dialog and keeps the message, as the next asserts check.
        confirm.findViewById(R.id.cb_other).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle(300);
        assertEquals("双向删除需要开通会员权限！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, Chats.texts(shown, "both 24").size());

        // Orders plan 1 over the server API and marks that prepay id paid on the test server,
        // which makes me VIP there.
        AppTestSupport.server().markOrderPaid(AppTestSupport.post(me.getToken(), "api/pay/wechat_pay", "plus_id", 1)
                .getAsJsonObject("data").get("prepayid").getAsString());
        main.findViewById(R.id.tv_tab_mine).performClick(); // the Mine tab loads the profile, now VIP
        AppTestSupport.settle(1000);
        Chats.messageMenu(chat, "both 24", "删除");
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cb_other).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Deleting on both sides now sends the friend a message whose ext.delMsgId.s holds the id
        // of the deleted message.
        JsonObject deletion = Chats.received(peer).get(0);
        assertEquals(both, deletion.getAsJsonObject("ext").getAsJsonObject("delMsgId").get("s").getAsString());
        Chats.await("deleted for both", () -> Chats.texts(shown, "both 24").isEmpty());
    }

    /** Several messages: nothing ticked only tells so; collect and forward the ticked one; delete two. */
    @Test
    public void actOnSelectedMessages() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070251", "Me25");
        LoginInfoBean friend = MainTestSupport.user("13707070252", "Friend25");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        peer.sendText(me.getHxusername(), false, "one 25", Chats.ext(friend, me));
        peer.sendText(me.getHxusername(), false, "two 25", Chats.ext(friend, me));
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), "Friend25");
        View shown = chat.findViewById(R.id.frame_layout);

        // The more entry switches the chat to multi-select mode with nothing ticked yet.
        Chats.messageMenu(chat, "one 25", "更多");
        chat.findViewById(R.id.rl_delete).performClick();
        // Deleting with nothing ticked only shows a dialog asking for a selection.
        assertEquals("请选择要删除的消息", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tick(chat, "one 25");
        chat.findViewById(R.id.rl_collect).performClick();
        AppTestSupport.settle(500);
        assertEquals("one 25", AppTestSupport.post(me.getToken(), "api/collect/collect_list", "page", 1)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("collectdetail").getAsString());
        chat.findViewById(R.id.rl_forward).performClick();
        AppTestSupport.settle(300);
        // This forward dialog entry starts HostMainActivity on its multi-share fragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView16).performClick();
        assertEquals(R.id.shareMultipleFragment, Chats.started(chat, HostMainActivity.class).getIntExtra("ID_HOST", 0));
        // The ticked messages reach that screen as a sticky ChatForwardMsgEvent, read back here
        // from EventBus.
        List<EMMessage> forwarded = EventBus.getDefault().getStickyEvent(ChatForwardMsgEvent.class).getListMsg();
        assertEquals("one 25", ((EMTextMessageBody) forwarded.get(0).getBody()).getMessage());

        // A second pass in select mode ticks both texts and deletes them; no confirm dialog is
        // tapped before the rows go.
        Chats.messageMenu(chat, "one 25", "更多");
        tick(chat, "one 25");
        tick(chat, "two 25");
        chat.findViewById(R.id.rl_delete).performClick();
        Chats.await("deleted", () -> Chats.texts(shown, "one 25").isEmpty() && Chats.texts(shown, "two 25").isEmpty());
    }

    /**
     * Taps the direct child of rv_msg that shows this text, which toggles that message's tick,
     * then waits 200 ms.
     */
    static void tick(ChatActivity chat, String text) throws InterruptedException {
        Chats.row(chat.findViewById(R.id.rv_msg), text).performClick();
        AppTestSupport.settle(200);
    }

    /**
     * Reads body.text of a message in the JSON form the peer receives.
     */
    static String text(JsonObject msg) {
        return msg.getAsJsonObject("body").get("text").getAsString();
    }
}
