/*
 * Drives a group pin from start to end. The owner creates a group with one member over the server
 * API, and the member's peer client posts a text into it. The owner then reaches the group chat
 * through the contacts tab and the group list. Long-pressing that message and choosing the pin
 * entry must give four results: a success toast, a pinned strip with the sender's name and text, a
 * text notice to the member from the owner marked as an admin message, and a pinned-message record
 * the member can query on the server.
 */
package com.normevia.app.simplechat.media;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner pins a member's group message; the other members are told and their chats show it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupPinTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void pinnedGroupMessageIsShownAndTheMembersAreTold() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13980080031", "Owner");
        LoginInfoBean member = MainTestSupport.user("13980080032", "Member");
        MainTestSupport.befriend(me, member);
        // member_ids holds just the member's id. The returned data gives both the messaging group
        // id (hx_groupid) used for sends and queries and the group_name the list shows.
        JsonObject group = AppTestSupport.post(me.getToken(), "api/group/group_create", "member_ids", member.getId())
                .getAsJsonObject("data");
        Peer peer = Peer.login(member);
        // The true flag marks a group target, as in the other sends to a group id. The extra
        // carries the member's id under the key the app's own messages use for the sender.
        peer.sendText(group.get("hx_groupid").getAsString(), true, "pin me",
                Collections.singletonMap("EXTRA_SEND_USER_ID", String.valueOf(member.getId())));

        MainActivity main = Chats.start();
        main.findViewById(R.id.tv_tab_friend).performClick();
        Chats.clickable(Chats.await(main, "群聊")).performClick();
        GroupContactManageActivity groups = MainTestSupport.open(GroupContactManageActivity.class,
                Chats.next(main, GroupContactManageActivity.class));
        ExpandableListView list = groups.findViewById(R.id.expandable_list);
        TextView name = Chats.await(groups, group.get("group_name").getAsString());
        // The tap goes through the list's item-click path at the position the list reports for
        // that name view, the way a real tap is delivered.
        list.performItemClick(name, list.getPositionForView(name), 0);
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, Chats.next(groups, ChatActivity.class));

        // get(0) takes the first content bubble in the chat, which is the member's text.
        Chats.longPressMenu(Chats.bubbles(chat, R.id.tv_content).get(0), "置顶");
        Chats.awaitToast("Success");
        // The pinned strip joins the sender's nickname and the text with a colon.
        assertEquals("Member:pin me", ((TextView) chat.findViewById(R.id.tv_nick_name)).getText().toString());
        // The member's client receives the pin notice as a TXT message whose ext names the owner
        // as sender and marks it as an admin message.
        JsonObject notice = Chats.receive(peer, "TXT");
        assertEquals("adminMessage", Chats.ext(notice, "show_type"));
        assertEquals("Owner", Chats.ext(notice, "send_user_name"));
        // The pin is kept on the server: the member's own query for the group's pinned message
        // returns a body that contains the text.
        assertTrue(AppTestSupport.post(member.getToken(), "api/group/find_group_top_msg", "group_id",
                group.get("hx_groupid").getAsString()).toString().contains("pin me"));
    }
}
