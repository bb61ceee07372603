/*
 * Tests the owner's role management from the hub: adding and removing an admin through the admin
 * grid's tiles, handing ownership to another member, blacklisting a member, and approving a join
 * request. Each test creates its users and group through the server and drives the app as the
 * owner. Results are checked against the server, with role reading a member's flag from the
 * group's member list. A blacklisted member's IM peer also confirms that sending to the group is
 * refused.
 */
package com.normevia.app.simplechat.groupadmin;

import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupManagerSettingActivity;
import com.normevia.app.simplechat.ui.group.ChatGroupBlackMemberActivity;
import com.normevia.app.simplechat.ui.group.GroupManagerAddActivity;
import com.normevia.app.simplechat.ui.group.GroupManagerDeleteActivity;
import com.normevia.app.simplechat.ui.group.GroupMangersActivity;
import com.normevia.app.simplechat.ui.group.GroupOwnerTransferActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Admins and the owner, the blacklist, join requests, from the owner's management hub. */
@RunWith(RobolectricTestRunner.class)
public class GroupRolesTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void ownerAddsAndRemovesAnAdminThenHandsTheGroupOver() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000202", "Bob");
        LoginInfoBean cat = MainTestSupport.user("13912000203", "Cat");
        LoginInfoBean ann = MainTestSupport.logIn("13912000201", "Ann");
        // Ann owns the group with Bob and Cat as members, and no one is an admin yet.
        String group = Hub.group(ann, bob, cat);
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        hub.findViewById(R.id.group_manager_admin).performClick();
        GroupMangersActivity admins = Hub.next(hub, GroupMangersActivity.class);
        GridView grid = admins.findViewById(R.id.setting_group_manager_list);

        grid.performItemClick(null, 0, 0); // no admins yet: the add tile
        GroupManagerAddActivity add = Hub.next(admins, GroupManagerAddActivity.class);
        Hub.tap(add.getWindow().getDecorView(), "Bob");
        add.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle(1500);
        // Read as Ann from the server, Bob's is_admin becomes "Y".
        assertEquals("Y", role(ann, group, bob, "is_admin"));

        // Resuming the admin screen rebuilds its grid with Bob in it, which moves the remove tile
        // to position 2.
        Hub.back(admins);
        grid.performItemClick(null, 2, 0); // Bob, the add tile, the remove tile
        GroupManagerDeleteActivity remove = Hub.next(admins, GroupManagerDeleteActivity.class);
        Hub.tap(remove.getWindow().getDecorView(), "Bob");
        remove.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle(1500);
        assertEquals("N", role(ann, group, bob, "is_admin"));

        // The hub is still running, so the transfer page is started from it.
        hub.findViewById(R.id.group_manager_admin_transfer).performClick();
        GroupOwnerTransferActivity transfer = Hub.next(hub, GroupOwnerTransferActivity.class);
        Hub.tap(transfer.getWindow().getDecorView(), "Cat");
        // The dialog text names the chosen member, Cat.
        Hub.confirm("将群主转让给Cat?");
        // After the transfer the server marks Cat as owner, read from Ann's view of the group.
        assertEquals("Y", role(ann, group, cat, "is_owner"));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void blacklistedMemberIsPutOutAndCanNoLongerOpenTheGroup() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000212", "Bob");
        LoginInfoBean cat = MainTestSupport.user("13912000213", "Cat");
        LoginInfoBean ann = MainTestSupport.logIn("13912000211", "Ann");
        String group = Hub.group(ann, bob, cat);
        String hx = Hub.info(ann, group).get("hx_groupid").getAsString();
        // Bob's peer logs in before the blacklisting, so it is still connected when the later send
        // is refused.
        Peer bobIm = Peer.login(bob);
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        hub.findViewById(R.id.group_black_list).performClick();
        HostMainActivity blacklist = Hub.next(hub, HostMainActivity.class);
        blacklist.findViewById(R.id.tvAddBlack).performClick();
        ChatGroupBlackMemberActivity pick = Hub.next(blacklist, ChatGroupBlackMemberActivity.class);
        Hub.tap(pick.getWindow().getDecorView(), "Bob");
        pick.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle(1500);

        // After the save, the blacklist page lists Bob.
        assertTrue(Hub.find(blacklist.getWindow().getDecorView(), "Bob") != null);
        assertEquals("true", AppTestSupport.post(bob.getToken(), "api/group/is_group_black", "group_id", group)
                .get("data").getAsString());
        // Bob's own read of the group reports him as no longer in it.
        assertEquals("你不在该群聊中", Hub.info(bob, group).get("state").getAsString());
        // A send from Bob's still-logged-in peer returns 602, as asserted.
        assertEquals(602, bobIm.sendText(hx, true, "还在吗", null).get("code").getAsInt());
    }

    @Test
    public void ownerApprovesAJoinRequest() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000222", "Bob");
        LoginInfoBean dan = MainTestSupport.user("13912000223", "Dan");
        LoginInfoBean ann = MainTestSupport.logIn("13912000221", "Ann");
        String group = Hub.group(ann, bob);
        // Join mode 2 with a question, then Dan's type 3 join carrying an answer, leaves a pending
        // request for the owner to handle.
        AppTestSupport.post(ann.getToken(), "api/group/group_join_mode_modify", "group_id", group, "join_mode", 2,
                "join_question1", "暗号？");
        AppTestSupport.post(dan.getToken(), "api/group/join_group_new", "group_id", group, "type", 3,
                "question", "暗号？", "answer", "芝麻");
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        // The hub's request indicator is visible while the request waits.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tvApplyShow).getVisibility());
        hub.findViewById(R.id.group_manager_join_apply).performClick();
        HostMainActivity requests = Hub.next(hub, HostMainActivity.class);
        assertTrue(Hub.find(requests.getWindow().getDecorView(), "Dan") != null);
        // btnSend approves the request; with only Dan's request pending, this is his.
        requests.findViewById(R.id.btnSend).performClick();
        AppTestSupport.settle(1500);
        // After approval, Dan's read of the group reports state "N", as asserted.
        assertEquals("N", Hub.info(dan, group).get("state").getAsString());
    }

    /** A member's role flag (is_admin, is_owner) in the group as this user reads it. */
    private static String role(LoginInfoBean reader, String group, LoginInfoBean member, String flag) throws Exception {
        // Scans the group's members as reader sees them, matches on member_id, and returns the
        // flag as a string. It throws AssertionError with the member's nickname when no row
        // matches, which fails the test.
        for (JsonElement m : Hub.info(reader, group).getAsJsonArray("members")) {
            JsonObject row = m.getAsJsonObject();
            if (row.get("member_id").getAsInt() == member.getId()) {
                return row.get(flag).getAsString();
            }
        }
        throw new AssertionError("not a member: " + member.getNickname());
    }
}
