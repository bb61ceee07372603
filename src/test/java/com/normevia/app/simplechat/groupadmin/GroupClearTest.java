/*
 * Checks the group settings action that clears messages for every member, with and without VIP. A
 * VIP owner confirms the warning dialog, and the other member's IM peer must then hold exactly one
 * message carrying the delete-all event. Without VIP, a dialog refuses the action and nothing
 * reaches the member. messages reduces the peer's polled events to their message payloads.
 */
package com.normevia.app.simplechat.groupadmin;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatGroupSettingActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The owner clears a group's messages for every member from the group's settings (VIP). */
@RunWith(RobolectricTestRunner.class)
public class GroupClearTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void vipOwnerClearsTheGroupsMessagesForEveryone() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000402", "Bob");
        LoginInfoBean ann = MainTestSupport.logIn("13912000401", "Ann");
        // VIP is bought before Hub.main opens the Mine tab, which reads the profile and its VIP
        // state with it.
        Hub.vip(ann);
        Hub.group(ann, bob);
        // Bob's peer logs in after the group exists, so the only message it can collect is the one
        // the clear sends.
        Peer bobIm = Peer.login(bob);
        // Section 0 is groups Ann owns; it holds only this group, so it opens this group's chat.
        ChatGroupSettingActivity settings = Hub.settings(Hub.chat(Hub.main(), 0));
        settings.findViewById(R.id.setting_group_delete_all_message).performClick();
        Hub.confirm("清除群组聊天记录，同时也将清除本群成员的聊天记录，无法恢复慎重使用此功能");

        List<JsonObject> got = messages(bobIm);
        assertEquals(1, got.size());
        assertEquals("EXTRA_CUSTOM_DELETE_ALL", got.get(0).getAsJsonObject("body").get("event").getAsString());
        // The ext object carries the delete type under the key delelteType, as the server sends
        // it, with its s value set to groupAll.
        assertEquals("groupAll", got.get(0).getAsJsonObject("ext").getAsJsonObject("delelteType").get("s").getAsString());
    }

    @Test
    public void clearingForEveryoneIsRefusedWithoutVip() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000412", "Bob");
        LoginInfoBean ann = MainTestSupport.logIn("13912000411", "Ann");
        Hub.group(ann, bob);
        Peer bobIm = Peer.login(bob);
        ChatGroupSettingActivity settings = Hub.settings(Hub.chat(Hub.main(), 0));
        settings.findViewById(R.id.setting_group_delete_all_message).performClick();
        assertEquals("一键清除群消息需要开通会员权限！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        // Waits a second so any message the refused click might still send has time to arrive
        // before the empty check.
        AppTestSupport.settle(1000);
        assertTrue(messages(bobIm).isEmpty());
    }

    /** The messages that reached this user so far. */
    private static List<JsonObject> messages(Peer im) throws Exception {
        // Keeps only events whose kind is "msg" and unwraps their msg object; the result covers
        // what poll returns at the moment it is called.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : im.poll()) {
            if ("msg".equals(e.get("kind").getAsString())) {
                out.add(e.getAsJsonObject("msg"));
            }
        }
        return out;
    }
}
