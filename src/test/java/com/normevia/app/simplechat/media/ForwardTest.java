/*
 * Sends chat content on to other friends and checks what arrives. Messages ticked in multi-select,
 * or a received card, go through the HostMainActivity contact picker, and each friend's Peer is
 * then read with Chats.receive. The private forward helper long-presses the first message, ticks
 * every shown row, taps the forward bar, picks a way by view id and returns the opened picker.
 * tick marks a contact by clicking the first child of the row that holds the contact's name.
 * Contacts-tab recipients are reached by tapping the tab label's grandparent before ticking.
 */
package com.normevia.app.simplechat.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.util.UserInfoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Messages forwarded one by one and merged to several chats, and a merged record opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ForwardTest {

    /**
     * Runs after every test so its logins and open screens do not reach the next test.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void messagesForwardedOneByOneAndMergedToTwoChats() throws Exception {
        LoginInfoBean alpha = Chats.friends("13980080021", "13980080022", "Alpha");
        LoginInfoBean beta = MainTestSupport.user("13980080023", "Beta");
        // The logged-in number …21 is also befriended with Beta, so both Alpha and Beta can be
        // picked.
        MainTestSupport.befriend(MainTestSupport.user("13980080021", "Me"), beta);
        Peer a = Peer.login(alpha);
        Peer b = Peer.login(beta);
        // Two received messages give forward two rows to tick.
        Chats.say(a, alpha, "first");
        Chats.say(a, alpha, "second");
        ChatActivity chat = Chats.openFromContacts("Alpha");

        HostMainActivity share = forward(chat, R.id.textView16); // 逐条转发
        share.findViewById(R.id.btn_submit).performClick(); // nothing ticked yet
        Chats.dialog(R.id.tv_send).performClick();
        AppTestSupport.settle(500);
        // The peers are read after 500 ms, so the empty queues show that confirming with no
        // recipient sent nothing.
        assertTrue(Chats.messages(a).isEmpty() && Chats.messages(b).isEmpty());
        tick(share, "Alpha"); // a recent chat
        ((View) Chats.await(share, "通讯录").getParent().getParent()).performClick(); // Beta, from the contacts tab
        AppTestSupport.settle(500);
        tick(share, "Beta");
        // The submit label counts the ticked recipients; Alpha plus Beta gives 2.
        assertEquals("完成(2)", ((TextView) share.findViewById(R.id.btn_submit)).getText().toString());
        share.findViewById(R.id.btn_submit).performClick();
        Chats.dialog(R.id.tv_send).performClick();
        // One-by-one forwarding gives each recipient two separate TXT messages, in chat order.
        for (Peer to : new Peer[]{a, b}) {
            assertEquals("first", Chats.text(Chats.receive(to, "TXT")));
            assertEquals("second", Chats.text(Chats.receive(to, "TXT")));
        }

        share = forward(chat, R.id.textView17); // 合并转发
        tick(share, "Alpha");
        ((View) Chats.await(share, "通讯录").getParent().getParent()).performClick();
        AppTestSupport.settle(500);
        tick(share, "Beta");
        share.findViewById(R.id.btn_submit).performClick();
        Chats.dialog(R.id.tv_send).performClick();
        for (Peer to : new Peer[]{a, b}) {
            // Merged forwarding sends each recipient a single custom message whose
            // EXTRA_MERGE_CONTENT holds both texts; the assertion shows the content on failure.
            JsonObject merged = Chats.receive(to, "CUSTOM:EXTRA_CUSTOM_MERGE");
            String content = Chats.ext(merged, "EXTRA_MERGE_CONTENT");
            assertTrue(content, content.contains("first") && content.contains("second"));
        }
    }

    @Test
    public void mergedRecordOpensWithItsMessages() throws Exception {
        LoginInfoBean friend = Chats.friends("13980080024", "13980080025", "Gamma");
        Peer peer = Peer.login(friend);
        Chats.say(peer, friend, "one");
        Chats.say(peer, friend, "two");
        ChatActivity chat = Chats.openFromContacts("Gamma");
        HostMainActivity share = forward(chat, R.id.textView17);
        tick(share, "Gamma");
        share.findViewById(R.id.btn_submit).performClick();
        Chats.dialog(R.id.tv_send).performClick();
        // Waiting for delivery first means the merged bubble is already in my chat before it is
        // looked for.
        Chats.receive(peer, "CUSTOM:EXTRA_CUSTOM_MERGE");
        // The merged record uses the same cons_share_user view id as a card bubble; tapping it
        // starts the record screen.
        Chats.bubbles(chat, R.id.cons_share_user).get(0).performClick();
        HostMainActivity record = MainTestSupport.open(HostMainActivity.class, Chats.next(chat, HostMainActivity.class));
        assertNotNull(Chats.await(record, "one"));
        assertNotNull(Chats.await(record, "two"));
        // The record's title is built from the friend's nickname.
        assertNotNull(Chats.await(record, "Gamma的聊天"));
    }

    /** A received contact card forwarded to another friend reaches them, and the received one stays as it came. */
    @Test
    public void cardForwardedLeavesTheReceivedOneAsItCame() throws Exception {
        LoginInfoBean delta = Chats.friends("13980080026", "13980080027", "Delta");
        LoginInfoBean eps = MainTestSupport.user("13980080028", "Eps");
        MainTestSupport.befriend(MainTestSupport.user("13980080026", "Me"), eps);
        Peer e = Peer.login(eps);
        // A card message is built by hand in wire form. It has type CUSTOM, event
        // EXTRA_CUSTOM_SHARE and string ext entries naming Carded with Eps's user id, and is sent
        // from Delta's session to me.
        JsonObject body = new JsonObject();
        body.addProperty("event", "EXTRA_CUSTOM_SHARE");
        Map<String, String> ext = new HashMap<>();
        ext.put("EXTRA_SEND_USER_ID", String.valueOf(delta.getId()));
        ext.put("EXTRA_SHARE_NICKNAME", "Carded");
        ext.put("EXTRA_SHARE_USERID", String.valueOf(eps.getId()));
        ext.put("EXTRA_SHARE_HEAD", "");
        ext.put("EXTRA_SHARE_NUMBERID", "8028");
        Peer.login(delta).send(UserInfoUtil.getUserXHId(), false, "CUSTOM", body, ext);
        ChatActivity chat = Chats.openFromContacts("Delta");
        Chats.await(chat, "Carded");
        Chats.longPressMenu(Chats.bubbles(chat, R.id.cons_share_user).get(0), "转发");
        HostMainActivity share = MainTestSupport.open(HostMainActivity.class, Chats.next(chat, HostMainActivity.class));
        // Lets the picker's lists load before the contacts tab is tapped.
        AppTestSupport.settle(500);
        ((View) Chats.await(share, "通讯录").getParent().getParent()).performClick();
        AppTestSupport.settle(500);
        tick(share, "Eps");
        share.findViewById(R.id.btn_submit).performClick();
        Chats.dialog(R.id.tv_send).performClick();
        assertEquals("Carded", Chats.ext(Chats.receive(e, "CUSTOM:EXTRA_CUSTOM_SHARE"), "EXTRA_SHARE_NICKNAME"));
        // The last message in my conversation with Delta is still addressed to me, so forwarding
        // did not change the recipient of the card that came in.
        List<EMMessage> kept = EMClient.getInstance().chatManager().getConversation(delta.getHxusername()).getAllMessages();
        assertEquals(UserInfoUtil.getUserXHId(), kept.get(kept.size() - 1).getTo());
    }

    /** Ticks the chat's two messages, forwards them in this way and answers the contact picker. */
    private static HostMainActivity forward(ChatActivity chat, int way) throws Exception {
        // 更多 switches the chat into multi-select.
        Chats.longPressMenu(Chats.bubbles(chat, R.id.tv_content).get(0), "更多");
        for (View message : Chats.bubbles(chat, R.id.tv_content)) {
            // row climbs to the list row, and its click toggles that message's tick.
            Chats.row(message).performClick();
        }
        chat.findViewById(R.id.rl_forward).performClick();
        // rl_forward shows a dialog, and the caller's view id chooses the one-by-one or merged
        // option.
        Chats.dialog(way).performClick();
        HostMainActivity share = MainTestSupport.open(HostMainActivity.class, Chats.next(chat, HostMainActivity.class));
        // Lets the picker's recent-chat list load before names are looked for.
        AppTestSupport.settle(500);
        return share;
    }

    /** Ticks the contact's check box in the picker. */
    private static void tick(HostMainActivity share, String contact) throws InterruptedException {
        ((ViewGroup) Chats.await(share, contact).getParent()).getChildAt(0).performClick();
        // Lets the tick and the submit count update before the next step.
        AppTestSupport.settle(200);
    }
}
