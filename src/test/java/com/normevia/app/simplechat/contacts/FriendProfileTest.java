/*
 * Drives one friend's profile from the contacts tab through each of its actions in turn, all on
 * one UserInfoActivity. The top-right icon starts ShareActivity with the friend's id, and the chat
 * button opens ChatActivity, whose own title icon starts ChatSettingActivity. The black switch is
 * then toggled on and off while the friend, logged in as a separate Peer, sends texts. Report and
 * delete come last. The chat is opened before the unblock so its message list can be checked.
 * Delete must be last, since it finishes the profile and empties the contacts count.
 */
package com.normevia.app.simplechat.contacts;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.chat.ui.ChatMessageListView;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatSettingActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A friend's profile from the contacts tab: the more icons (profile, chat) open their screens, chat opens,
 * a blocked friend's messages are refused and arrive again once unblocked, report opens, delete removes the friend.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendProfileTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void chatBlockUnblockReportDelete() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100041", "Me40");
        LoginInfoBean wu = MainTestSupport.user("13710100042", "吴十");
        MainTestSupport.befriend(me, wu);
        // A second client logged in as the friend, needed for sendText below.
        Peer friend = Peer.login(wu);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        View tab = Contacts.tab(main);
        // With a single friend, the only letter group is row 1 of rv_friend.
        RecyclerView group = Contacts.row(tab.findViewById(R.id.rv_friend), 1).findViewById(R.id.rv_friend_content);
        Contacts.tap(Contacts.row(group, 0));
        UserInfoActivity info = MainTestSupport.open(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("吴十", Contacts.text(info.findViewById(R.id.tv_remark_name), 0));

        Contacts.touch(info.findViewById(R.id.iv_title_right));
        Intent card = shadowOf(info).getNextStartedActivity();
        assertEquals(wu.getId(), card.getIntExtra("INTENT_USER_ID", 0));
        MainTestSupport.open(ShareActivity.class, card);
        Contacts.tap(info.findViewById(R.id.tv_to_chat));
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, shadowOf(info).getNextStartedActivity());
        Contacts.touch(chat.findViewById(R.id.iv_title_right));
        assertEquals(ChatSettingActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // Each tap toggles the switch. After the first tap the friend's send comes back with code
        // 210, and after the second with code 0.
        Contacts.tap(info.findViewById(R.id.switch_black));
        assertEquals(210, friend.sendText(me.getHxusername(), false, "blocked", null).get("code").getAsInt());
        Contacts.tap(info.findViewById(R.id.switch_black));
        assertEquals(0, friend.sendText(me.getHxusername(), false, "unblocked", null).get("code").getAsInt());
        // Polls at most 50 times, 100 ms apart (about 5 seconds), and stops as soon as a text
        // message is the last one in the conversation.
        for (int i = 0; i < 50 && lastText(wu) == null; i++) {
            AppTestSupport.settle(100);
        }
        assertEquals("unblocked", lastText(wu));
        // Exactly one message is stored, so the one sent while blocked never reached the
        // conversation.
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(wu.getHxusername()).getAllMsgCount());
        // the chat, open and empty until now, shows it
        assertEquals(1, ((ChatMessageListView) chat.findViewById(R.id.chat_msg_listview)).getMessageAdapter().getItemCount());

        Contacts.tap(info.findViewById(R.id.tv_report));
        Intent report = shadowOf(info).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(wu.getId(), report.getIntExtra("INTENT_USER_ID", 0));

        // Delete asks for confirmation in a dialog. After the toast, the profile is finishing, and
        // the contacts tab, still held from before, shows zero once settled.
        Contacts.tap(info.findViewById(R.id.tv_delete));
        Contacts.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Contacts.awaitToast("删除成功");
        assertTrue(info.isFinishing());
        AppTestSupport.settle(500);
        assertEquals("联系人(0)", Contacts.text(tab, R.id.tv_friend_count));
    }

    /**
     * Returns the body of the last message in the conversation with the given user. It returns
     * null when there is no last message or it is not text, which keeps the poll loop waiting.
     */
    private static String lastText(LoginInfoBean from) {
        EMMessage last = EMClient.getInstance().chatManager().getConversation(from.getHxusername()).getLastMessage();
        return last == null || last.getType() != EMMessage.Type.TXT ? null : ((EMTextMessageBody) last.getBody()).getMessage();
    }
}
