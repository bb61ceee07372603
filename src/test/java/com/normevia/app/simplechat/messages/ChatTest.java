package com.normevia.app.simplechat.messages;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupAtActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A chat: jobs 16, 24, 25. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** Job 16, one-to-one: a text, then a text quoting the friend's message, then a text without the quote. */
    @Test
    public void textAndQuoteReachTheFriend() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070161", "Me16");
        LoginInfoBean friend = MainTestSupport.user("13707070162", "Friend16");
        MainTestSupport.befriend(me, friend);
        Peer peer = Peer.login(friend);
        peer.sendText(me.getHxusername(), false, "hi 16", Chats.ext(friend, me));
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), "Friend16");

        Chats.send(chat, "first 16");
        assertEquals("first 16", text(Chats.received(peer).get(0)));
        Chats.messageMenu(chat, "hi 16", "引用");
        Chats.send(chat, "quoted 16");
        JsonObject quoted = Chats.received(peer).get(0);
        assertEquals("quoted 16", text(quoted));
        assertEquals("hi 16", quoted.getAsJsonObject("ext").getAsJsonObject("referenceBODY").get("s").getAsString());
        Chats.send(chat, "after 16");
        JsonObject after = Chats.received(peer).get(0);
        assertEquals("after 16", text(after));
        assertFalse(after.getAsJsonObject("ext").has("referenceBODY"));
    }

    /** Job 16, in a group: an @mention reaches the member with its id; once I am muted, sending only shows a toast. */
    @Test
    public void mentionInAGroupThenMuted() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070163", "Me16g");
        LoginInfoBean owner = MainTestSupport.user("13707070164", "Owner16");
        LoginInfoBean other = MainTestSupport.user("13707070165", "Other16");
        JsonObject group = AppTestSupport.post(owner.getToken(), "api/group/group_create", "member_ids",
                me.getId() + "," + other.getId()).getAsJsonObject("data");
        String hx = group.get("hx_groupid").getAsString();
        Peer.login(owner).sendText(hx, true, "welcome 16", Chats.ext(owner, me));
        Peer peer = Peer.login(other);
        Chats.received(peer); // the welcome
        ChatActivity chat = Chats.openChat(MainTestSupport.open(MainActivity.class, null), group.get("group_name").getAsString());

        ((android.widget.EditText) chat.findViewById(R.id.et_content)).append("@");
        ChatGroupAtActivity at = MainTestSupport.open(ChatGroupAtActivity.class, shadowOf(chat).getNextStartedActivity());
        Chats.row(at.findViewById(R.id.rv_friend), "Other16").findViewById(R.id.cl_item).performClick();
        AppTestSupport.settle(300);
        Chats.send(chat, "look");
        JsonObject mention = Chats.received(peer).get(0);
        assertEquals("@Other16 look", text(mention));
        assertEquals("[\"" + other.getId() + "\"]", mention.getAsJsonObject("ext").getAsJsonObject("em_at_list").get("a").getAsString());

        AppTestSupport.post(owner.getToken(), "api/group/group_member_mute", "group_id", group.get("group_id").getAsString(),
                "member_ids", me.getId(), "duration", 10);
        AppTestSupport.settle(1500);
        Chats.send(chat, "muted");
        assertEquals("当前状态不能发送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Chats.received(peer).size());
    }

    static String text(JsonObject msg) {
        return msg.getAsJsonObject("body").get("text").getAsString();
    }
}
