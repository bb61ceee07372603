/*
 * Tests the mute settings reached from the owner's hub. The first test turns whole-group mute on
 * and off, then mutes one member for five minutes, and checks each state by sending as that member
 * through an IM peer and by the mute page's list. The server clock is moved forward to end the
 * mute and moved back afterwards. The second test mutes the group through the API while an
 * invitee's app runs and checks that invitee's chat input. send returns only the response code.
 */
package com.normevia.app.simplechat.groupadmin;

import android.widget.EditText;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatGroupManagerSettingActivity;
import com.normevia.app.simplechat.ui.group.ChatGroupMuteMemberActivity;
import com.normevia.app.simplechat.ui.group.GroupMuteSettingActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Muting the whole group and one member for a time, as the owner and as the muted side sees it. */
@RunWith(RobolectricTestRunner.class)
public class GroupMuteTest {
    /**
     * 5 * 60 * 1000 = 300000 ms, the length of the 5分钟 option picked in the dialog.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void ownerMutesEveryoneThenOneMemberForATimeThatEnds() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000302", "Bob");
        LoginInfoBean cat = MainTestSupport.user("13912000303", "Cat");
        LoginInfoBean ann = MainTestSupport.logIn("13912000301", "Ann");
        // Muting here needs VIP; it is bought before Hub.main reads the profile.
        Hub.vip(ann);
        String group = Hub.group(ann, bob, cat);
        String hx = Hub.info(ann, group).get("hx_groupid").getAsString();
        Peer bobIm = Peer.login(bob);
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        hub.findViewById(R.id.group_manager_mute).performClick();
        GroupMuteSettingActivity mute = Hub.next(hub, GroupMuteSettingActivity.class);

        mute.findViewById(R.id.setting_group_all_mute).performClick();
        AppTestSupport.settle(1000);
        // While everyone is muted, Bob's send returns 213, as asserted.
        assertEquals(213, send(bobIm, hx));
        mute.findViewById(R.id.setting_group_all_mute).performClick();
        AppTestSupport.settle(1000);
        // A second click turns whole-group mute off, and Bob's send returns 0 again.
        assertEquals(0, send(bobIm, hx));

        mute.findViewById(R.id.setting_group_mute_members).performClick();
        ChatGroupMuteMemberActivity pick = Hub.next(mute, ChatGroupMuteMemberActivity.class);
        Hub.tap(pick.getWindow().getDecorView(), "Bob");
        pick.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle(500);
        // The duration dialog opens after the next button; tapping 5分钟 applies the member mute.
        Hub.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5分钟");
        // Resuming the mute page reloads it, so Bob appears in its list of muted members.
        Hub.back(mute);
        assertTrue(Hub.find(mute.getWindow().getDecorView(), "Bob") != null);
        assertEquals(213, send(bobIm, hx));
        // Moves the server's clock forward by the mute's full length, so Bob's five minutes are
        // over.
        AppTestSupport.server().passTime(FIVE_MINUTES);
        try {
            assertEquals(0, send(bobIm, hx));
            Hub.back(mute);
            assertNull(Hub.find(mute.getWindow().getDecorView(), "Bob"));
        } finally {
            // Runs even when an assertion above fails, so the clock shift never carries into later
            // tests.
            AppTestSupport.server().passTime(-FIVE_MINUTES);
        }
    }

    @Test
    public void theOnlyInviteeOfANewGroupSeesItMutedWithoutItsInfoCached() throws Exception {
        // Ann owns the group but is not logged in; Bob is, so the app runs as the only invitee.
        LoginInfoBean ann = MainTestSupport.user("13912000311", "Ann");
        LoginInfoBean bob = MainTestSupport.logIn("13912000312", "Bob");
        String group = Hub.group(ann, bob);
        MainActivity main = Hub.main();
        // The owner mutes the group through the API while Bob's main screen is already open, so
        // the app has no cached group info when the mute arrives.
        AppTestSupport.post(ann.getToken(), "api/group/group_member_ban", "group_id", group);
        AppTestSupport.settle(1500);
        // Section 1 lists groups Bob joined; its first entry is this group.
        EditText input = Hub.chat(main, 1).findViewById(R.id.et_content);
        assertEquals("全体禁言中", input.getText().toString());
        // A muted group shows 全体禁言中 in the input and disables it.
        assertFalse(input.isEnabled());
    }

    private static int send(Peer from, String hx) throws Exception {
        // Sends 在吗 to the group's hx id through the peer and keeps only the response code.
        return from.sendText(hx, true, "在吗", null).get("code").getAsInt();
    }
}
