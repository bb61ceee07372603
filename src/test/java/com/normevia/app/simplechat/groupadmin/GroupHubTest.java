/*
 * Exercises the owner's management hub for one group: join mode with a question, the QR switch,
 * member protection gated by VIP, the group search switches, and the scale, qualification and
 * add-channel pages. Each test creates users and a group through the server, walks the app's
 * screens via Hub, and clicks controls. It then checks both the views and the server state read
 * back with Hub.info. found runs the server's group search as a user outside the group, and shows
 * searches a hosted screen's view tree for exact text.
 */
package com.normevia.app.simplechat.groupadmin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupManagerSettingActivity;
import com.normevia.app.simplechat.ui.chat.GroupJoinSettingActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;
import com.normevia.app.simplechat.ui.setting.VipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's management hub, its switches and join question, find switches, scale pages. */
@RunWith(RobolectricTestRunner.class)
public class GroupHubTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void hubSetsTheJoinQuestionAndQrSwitchAndRefusesProtectionWithoutVip() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000102", "Bob");
        LoginInfoBean ann = MainTestSupport.logIn("13912000101", "Ann");
        String group = Hub.group(ann, bob);
        // Hub.hub opens the first group Ann owns; with one group created, that is this group.
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());

        hub.findViewById(R.id.group_manager_join_type).performClick();
        GroupJoinSettingActivity join = Hub.next(hub, GroupJoinSettingActivity.class);
        join.findViewById(R.id.join_mode_need_question).performClick();
        // Gives the mode change 300 ms to take effect before the question is typed.
        AppTestSupport.settle(300);
        ((EditText) join.findViewById(R.id.join_mode_question)).setText("暗号？");
        join.findViewById(R.id.tv_title_right).performClick();
        AppTestSupport.settle(1000);
        // A finishing screen shows that the save on the title's right went through and closed the
        // join settings.
        assertTrue(join.isFinishing());
        // Pausing and resuming the hub stands in for returning from the closed screen, so its join
        // type label is read again after the save.
        Hub.back(hub);
        assertEquals("需要加群理由", ((TextView) hub.findViewById(R.id.group_manager_join_type_content)).getText().toString());

        Switch qr = hub.findViewById(R.id.group_manager_qr);
        // One click on the QR switch is expected to leave it unchecked, with qrcodeswitch 0 on the
        // server, as asserted below.
        qr.performClick();
        AppTestSupport.settle(1000);
        Switch protect = hub.findViewById(R.id.group_manager_member_protect);
        protect.performClick();
        // Without VIP the protection click opens a refusal dialog; the switch stays unchecked and
        // the server keeps protectedswitch 0.
        assertEquals("群成员保护需要开通会员权限！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(qr.isChecked());
        assertFalse(protect.isChecked());
        JsonObject info = Hub.info(ann, group);
        // Join mode is stored as "1" for the question mode chosen above, and question1 keeps the
        // typed text.
        assertEquals("1", info.get("join_mode").getAsString());
        assertEquals("暗号？", info.get("question1").getAsString());
        assertEquals(0, info.get("qrcodeswitch").getAsInt());
        assertEquals(0, info.get("protectedswitch").getAsInt());
    }

    @Test
    public void memberProtectionShowsWhatTheServerHas() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000112", "Bob");
        LoginInfoBean ann = MainTestSupport.logIn("13912000111", "Ann");
        // VIP must be in place before Hub.main reads the profile, or the protection click would be
        // refused as in the first test.
        Hub.vip(ann);
        String group = Hub.group(ann, bob);
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        Switch protect = hub.findViewById(R.id.group_manager_member_protect);
        protect.performClick();
        AppTestSupport.settle(1000);
        assertEquals(1, Hub.info(ann, group).get("protectedswitch").getAsInt());
        // After the hub is resumed, the switch must still show the value the server holds, checked
        // while protectedswitch is 1.
        Hub.back(hub);
        assertTrue(protect.isChecked());
        protect.performClick();
        AppTestSupport.settle(1000);
        assertEquals(0, Hub.info(ann, group).get("protectedswitch").getAsInt());
        // The second click turns protection off on the server, and the switch follows it to
        // unchecked.
        assertFalse(protect.isChecked());
    }

    @Test
    public void groupIsFoundByNumberAndByNameAsItsSwitchesSay() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000122", "Bob");
        LoginInfoBean dan = MainTestSupport.user("13912000123", "Dan");
        LoginInfoBean ann = MainTestSupport.logIn("13912000121", "Ann");
        String group = Hub.group(ann, bob);
        JsonObject info = Hub.info(ann, group);
        // The real number and name are read from the server, so the searches below use the values
        // the group actually has.
        String number = info.get("custom_number").getAsString(), name = info.get("group_name").getAsString();
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());
        hub.findViewById(R.id.group_manager_search_type).performClick();
        HostMainActivity find = Hub.next(hub, HostMainActivity.class);

        find.findViewById(R.id.group_search_number).performClick();
        AppTestSupport.settle(1000);
        // Dan is not a member, so the searches run as an outsider. After the first click on the
        // number switch, the group is not found by number but is still found by name.
        assertFalse(found(dan, number, group));
        assertTrue(found(dan, name, group));
        find.findViewById(R.id.group_search_keyword).performClick();
        AppTestSupport.settle(1000);
        // Clicking the keyword switch stops the name search, so at this point neither number nor
        // name finds the group.
        assertFalse(found(dan, name, group));
        find.findViewById(R.id.group_search_number).performClick();
        AppTestSupport.settle(1000);
        // A second click on the number switch brings number search back, so each click toggles its
        // switch.
        assertTrue(found(dan, number, group));
    }

    @Test
    public void hubShowsTheScaleAndTheQualificationAndOpensTheAddChannel() throws Exception {
        LoginInfoBean bob = MainTestSupport.user("13912000132", "Bob");
        LoginInfoBean ann = MainTestSupport.logIn("13912000131", "Ann");
        JsonObject info = Hub.info(ann, Hub.group(ann, bob));
        ChatGroupManagerSettingActivity hub = Hub.hub(Hub.main());

        hub.findViewById(R.id.group_manager_member_limit).performClick();
        HostMainActivity scale = Hub.next(hub, HostMainActivity.class);
        assertTrue(shows(scale, info.get("group_name").getAsString()));
        assertTrue(shows(scale, info.get("custom_number").getAsString()));
        // The scale page is expected to show 500 as the group's member limit, next to the group's
        // name and number.
        assertTrue(shows(scale, "500"));
        scale.findViewById(R.id.textView).performClick();
        // Clicking the add-channel text starts a chat; the intent is read without opening it.
        Intent service = shadowOf(scale).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), service.getComponent().getClassName());
        // The assistant's hx username comes from plus_features, and the chat that was started must
        // be with that user.
        String assistant = AppTestSupport.post(ann.getToken(), "api/plus/plus_features").getAsJsonObject("data")
                .get("hxusername").getAsString();
        assertEquals(assistant, ((HxUserInfoBean) service.getSerializableExtra("INTENT_HX_USER_INFO")).getHxusername());

        // The hub is still the activity that starts the next page, so Hub.next reads the next page
        // from it.
        hub.findViewById(R.id.group_manager_qualification).performClick();
        HostMainActivity qualification = Hub.next(hub, HostMainActivity.class);
        assertTrue(shows(qualification, "10个群聊"));
        qualification.findViewById(R.id.textView_upgrade).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(qualification).getNextStartedActivity().getComponent().getClassName());

        hub.findViewById(R.id.group_manager_robot).performClick();
        HostMainActivity channel = Hub.next(hub, HostMainActivity.class);
        assertTrue(shows(channel, "加群渠道"));
    }

    private static boolean shows(HostMainActivity host, String text) {
        // Depth-first search from the window's decor view for a TextView whose text equals text
        // exactly.
        return Hub.find(host.getWindow().getDecorView(), text) != null;
    }

    /** Whether this user finds the group by this number or name, as the group search screen asks. */
    private static boolean found(LoginInfoBean u, String value, String group) throws Exception {
        // Posts type 1 for both numbers and names and compares each result's group_id with the
        // group. It returns true on the first match and false when data is empty or holds no
        // match.
        for (JsonElement g : AppTestSupport.post(u.getToken(), "api/group/find_groups_new", "type", 1, "value", value)
                .getAsJsonArray("data")) {
            if (g.getAsJsonObject().get("group_id").getAsString().equals(group)) {
                return true;
            }
        }
        return false;
    }
}
