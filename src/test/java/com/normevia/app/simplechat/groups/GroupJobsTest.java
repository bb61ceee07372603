/*
 * Robolectric tests that walk the group features end to end. Each test first builds users,
 * friendships and groups straight through server requests (MainTestSupport, AppTestSupport.post
 * and createGroup) and logs one user into the app. It then drives the real screens with the
 * GroupScreens helpers: tap and tapText act on a screen's views, and next waits for the Intent
 * that screen started, checks its class and opens the new screen. Server and IM work finishes off
 * the main thread, so results are awaited with bounded loops on AppTestSupport.settle. Outcomes
 * are checked on screen and again through group_info_v2 via info. tearDown runs after every test,
 * so each test starts from its own login.
 */
package com.normevia.app.simplechat.groups;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupNoticeActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupSettingActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactSearchActivity;
import com.normevia.app.simplechat.ui.group.AddGroupForSearchActivity;
import com.normevia.app.simplechat.ui.group.ChatGroupDeleteMemberActivity;
import com.normevia.app.simplechat.ui.group.GroupAddFriendsActivity;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.group.GroupSearchMsgActivity;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.CaptureActivity;
import com.normevia.app.simplechat.ui.publicui.GroupQrCodeActivity;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.normevia.app.simplechat.groups.GroupScreens.awaitToast;
import static com.normevia.app.simplechat.groups.GroupScreens.info;
import static com.normevia.app.simplechat.groups.GroupScreens.next;
import static com.normevia.app.simplechat.groups.GroupScreens.tap;
import static com.normevia.app.simplechat.groups.GroupScreens.tapText;
import static com.normevia.app.simplechat.groups.GroupScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group jobs (45-51), each from a saved login and the main screen through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @After
    public void tearDown() {
        // Hands the cleanup that follows every test to MainTestSupport.
        MainTestSupport.tearDown();
    }

    @Test
    public void createAGroupFromFriendsThenInviteAnother() throws Exception {
        // The user who logs in is the group's creator. The three friendships are made on the
        // server before the main screen opens, so the picker can list them.
        LoginInfoBean me = MainTestSupport.logIn("13711000101", "Maker");
        for (String[] f : new String[][]{{"13711000102", "Anna"}, {"13711000103", "Bert"}, {"13711000104", "Cleo"}}) {
            MainTestSupport.befriend(me, MainTestSupport.user(f[0], f[1]));
        }
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // iv_more opens a menu dialog, and ShadowDialog.getLatestDialog returns that dialog, so
        // its tv_add_group entry is tapped next.
        tap(main.getWindow().getDecorView(), R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_add_group);
        GroupCreateActivity picker = next(main, GroupCreateActivity.class);
        tapText(root(picker), "Anna");
        tapText(root(picker), "Bert");
        tap(root(picker), R.id.tv_next);
        ChatActivity chat = next(picker, ChatActivity.class);
        // groupOf reads member_id from the HxUserInfoBean that the chat screen received, and that
        // number is used as the server's group id.
        String id = String.valueOf(groupOf(chat));
        // Three members means the creator plus Anna and Bert.
        assertEquals(3, info(me.getToken(), id).get("member_total").getAsInt());

        tap(root(chat), R.id.tv_title_right);
        ChatGroupSettingActivity settings = next(chat, ChatGroupSettingActivity.class);
        // The position depends on the member count: with four members the "+" cell would move to
        // 4.
        tapItem(settings.findViewById(R.id.egv_avatars), 3); // after the three members: "+"
        GroupCreateActivity invite = next(settings, GroupCreateActivity.class);
        tapText(root(invite), "Cleo");
        tap(root(invite), R.id.tv_next);
        // Polls for at most 50 × 100 ms = 5 s while the invite request completes off the main
        // thread. The assertion after the loop fails if the screen is still open.
        for (int i = 0; i < 50 && !invite.isFinishing(); i++) AppTestSupport.settle(100);
        assertTrue(invite.isFinishing());
        // Cleo's invite raises the count from 3 to 4.
        assertEquals(4, info(me.getToken(), id).get("member_total").getAsInt());
    }

    @Test
    public void findAGroupByNumberAndNameAnswerItsQuestionAndJoinByItsQr() throws Exception {
        // Owner and friend are made only on the server. The seeker logs in last, so the app
        // session belongs to the seeker.
        LoginInfoBean owner = MainTestSupport.user("13711000201", "Host");
        LoginInfoBean friend = MainTestSupport.user("13711000202", "Guest");
        MainTestSupport.befriend(owner, friend);
        JsonObject g = createGroup(owner, friend);
        String id = g.get("group_id").getAsString(), number = info(owner.getToken(), id).get("custom_number").getAsString();
        // Sets join mode 1 with a question. The assertions below show that under this mode an
        // answered application joins at once, with no review.
        AppTestSupport.post(owner.getToken(), "api/group/group_join_mode_modify", "group_id", id, "join_mode", 1,
                "join_question1", "Which city?");
        // type 2 with a group_id asks the server for the group's QR payload. It is kept for the
        // scan step at the end of the test.
        String qr = AppTestSupport.post(owner.getToken(), "api/code/userCode", "type", 2, "group_id", id)
                .get("data").getAsString();
        LoginInfoBean me = MainTestSupport.logIn("13711000203", "Seeker");

        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        tap(main.getWindow().getDecorView(), R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_add_friend);
        AddFriendFirstActivity add = next(main, AddFriendFirstActivity.class);
        // An ACTION_UP at the segment control's right edge (x = width − 1, y = 1) picks its last
        // segment. next then asserts that tv_search opens the group search screen.
        View segments = add.findViewById(R.id.navigation_segment_control_view);
        long t = SystemClock.uptimeMillis();
        segments.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, segments.getWidth() - 1, 1, 0));
        tap(root(add), R.id.tv_search);
        GroupContactSearchActivity search = next(add, GroupContactSearchActivity.class);
        String name = g.get("group_name").getAsString();
        ((EditText) search.findViewById(R.id.et_search)).setText(name.substring(0, 4));
        // Search results arrive asynchronously; 1000 ms is the wait before the tree is inspected.
        AppTestSupport.settle(1000);
        assertNotNull(GroupScreens.find(root(search), name));
        ((EditText) search.findViewById(R.id.et_search)).setText(number);
        AppTestSupport.settle(1000);
        tapText(root(search), name);
        AddGroupForSearchActivity apply = next(search, AddGroupForSearchActivity.class);
        tap(root(apply), R.id.iv_title_right);
        // The share screen must receive the group id as an int extra. getIntExtra's default of 0
        // would fail the comparison if the extra were missing.
        assertEquals(Integer.parseInt(id), shadowOf(apply).getNextStartedActivity().getIntExtra(ShareActivity.INTENT_USER_ID, 0));
        tapText(root(apply), "申请加群");
        assertNotNull(GroupScreens.find(root(apply), "问题: Which city?"));
        // Sending with an empty answer must be refused by a toast before any join happens.
        tapText(root(apply), "发送");
        awaitToast("请输入答案");
        ((EditText) apply.findViewById(R.id.answer)).setText("Paris");
        tapText(root(apply), "发送");
        // Waits up to 5 s for the success text. The member count of 3 (owner, friend and seeker)
        // then proves the join happened on the server.
        for (int i = 0; i < 50 && GroupScreens.find(root(apply), "发送成功") == null; i++) AppTestSupport.settle(100);
        assertEquals(3, info(owner.getToken(), id).get("member_total").getAsInt());

        // Removes the seeker on the server so that the QR route can be tested as a fresh
        // application.
        AppTestSupport.post(owner.getToken(), "api/group/group_member_del_multiple", "group_id", id,
                "member_ids", me.getId());
        // The camera permission is granted up front so the scan screen opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.getWindow().getDecorView(), R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_qrcode);
        CaptureActivity scan = next(main, CaptureActivity.class);
        // Calls the scan callback directly with the server's QR string, standing in for a camera
        // scan.
        scan.onScanQRCodeSuccess(qr);
        AddGroupForSearchActivity byQr = next(scan, AddGroupForSearchActivity.class);
        tapText(root(byQr), "申请加群");
        ((EditText) byQr.findViewById(R.id.answer)).setText("Rome");
        tapText(root(byQr), "发送");
        // Polls the server's count, not the screen: this path is checked only by its effect.
        for (int i = 0; i < 50 && info(owner.getToken(), id).get("member_total").getAsInt() < 3; i++) AppTestSupport.settle(100);
        assertEquals(3, info(owner.getToken(), id).get("member_total").getAsInt());
    }

    @Test
    public void groupInfoAndMembersAndANonMemberRefused() throws Exception {
        LoginInfoBean owner = MainTestSupport.user("13711000301", "Chief");
        LoginInfoBean other = MainTestSupport.user("13711000302", "Other");
        LoginInfoBean me = MainTestSupport.logIn("13711000303", "Viewer");
        MainTestSupport.befriend(owner, other);
        MainTestSupport.befriend(owner, me);
        // Owner, Other and Viewer make three members, which the members label must show as (3).
        JsonObject g = createGroup(owner, other, me);
        ChatActivity chat = openGroupChat(g.get("group_name").getAsString());
        tap(root(chat), R.id.tv_title_right);
        ChatGroupSettingActivity settings = next(chat, ChatGroupSettingActivity.class);
        assertEquals(g.get("group_name").getAsString(), text(root(settings), R.id.setting_groupName));
        assertEquals("查看全部群成员(3)", text(root(settings), R.id.setting_group_members_show));
        tap(root(settings), R.id.setting_group_members_show);
        GroupAddFriendsActivity members = next(settings, GroupAddFriendsActivity.class);
        tapText(root(members), "Other");
        // started only reads the Intent. The profile screen is checked by class and never opened.
        assertEquals(AddFriendActivity.class.getName(), GroupScreens.started(members).getComponent().getClassName());

        // Viewer is removed on the server while its screens are still open.
        AppTestSupport.post(owner.getToken(), "api/group/group_member_del_multiple", "group_id",
                g.get("group_id").getAsString(), "member_ids", me.getId());
        // Tears down the screens above the chat and pauses then resumes the chat so it reads the
        // group state again. After that, opening settings must be refused with the non-member
        // toast.
        MainTestSupport.controller(members).pause().stop().destroy();
        MainTestSupport.controller(settings).pause().stop().destroy();
        MainTestSupport.controller(chat).pause().resume();
        AppTestSupport.settle(1000);
        tap(root(chat), R.id.tv_title_right);
        awaitToast("不是群成员无法操作");
    }

    @Test
    public void ownerEditsNameNicknameNoticeAndIntroAndShowsTheQr() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13711000401", "Editor");
        LoginInfoBean other = MainTestSupport.user("13711000402", "Peer");
        MainTestSupport.befriend(me, other);
        JsonObject g = createGroup(me, other);
        String id = g.get("group_id").getAsString();
        // The logged-in user owns this group, so every edit below is allowed.
        ChatGroupSettingActivity settings = openSettings(g.get("group_name").getAsString());

        tap(root(settings), R.id.setting_groupName_title);
        // confirmDialog fills the latest dialog's single text field and confirms it. Both the
        // group name and the member nickname use that dialog.
        confirmDialog("Book club");
        tap(root(settings), R.id.setting_group_nick_name_title);
        confirmDialog("The editor");
        tap(root(settings), R.id.tv_notice);
        // Notice and intro both open ChatGroupNoticeActivity. edit waits until it closes, which
        // marks a saved change.
        edit(next(settings, ChatGroupNoticeActivity.class), "Meet on Friday");
        tap(root(settings), R.id.setting_groupIntroduce_title);
        edit(next(settings, ChatGroupNoticeActivity.class), "We read books");
        // One server read checks all four edits: name, the caller's own nickname under "my",
        // placard and description.
        JsonObject now = info(me.getToken(), id);
        assertEquals("Book club", now.get("group_name").getAsString());
        assertEquals("The editor", now.getAsJsonObject("my").get("group_member_nickname").getAsString());
        assertEquals("Meet on Friday", now.get("group_placard").getAsString());
        assertEquals("We read books", now.get("group_desc").getAsString());
        assertEquals("Book club", text(root(settings), R.id.setting_groupName));

        tap(root(settings), R.id.tv_qrcode);
        GroupQrCodeActivity qr = next(settings, GroupQrCodeActivity.class);
        // The QR screen labels the group by its custom_number with a 群号 prefix, and the image view
        // must hold a drawable.
        assertEquals("群号: " + now.get("custom_number").getAsString(), text(root(qr), R.id.tv_user_id));
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    @Test
    public void pinMuteNicknamesClearAndSearchInTheGroup() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13711000501", "Keeper");
        LoginInfoBean other = MainTestSupport.user("13711000502", "Talker");
        MainTestSupport.befriend(me, other);
        JsonObject g = createGroup(me, other);
        // hx_groupid is the IM-side id. Messages and the local conversation are keyed by it, not
        // by group_id.
        String hx = g.get("hx_groupid").getAsString();
        // Another member sends a message containing "reading" so that the in-group search below
        // has exactly one hit.
        Peer.login(other).sendText(hx, true, "hello reading group", null);
        ChatGroupSettingActivity settings = openSettings(g.get("group_name").getAsString());

        // Turns on pin, mute and show-nicknames in one pass. The 500 ms settle lets their
        // asynchronous saves finish.
        for (int sw : new int[]{R.id.setting_message_top, R.id.setting_message_ignore, R.id.setting_group_show_nick_name}) {
            tap(root(settings), sw);
        }
        AppTestSupport.settle(500);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(hx);
        // Pinning is stored on the IM conversation as the ext field "toTop".
        assertEquals("toTop", conversation.getExtField());
        // The settings screen is destroyed so that the later settings screen is a new instance and
        // reads the stored switch states.
        MainTestSupport.controller(settings).pause().stop().destroy();
        ChatActivity chat = openGroupChat(g.get("group_name").getAsString());
        // Waits up to 3 s for the history to show the sender's name.
        for (int i = 0; i < 30 && GroupScreens.find(root(chat), "Talker") == null; i++) AppTestSupport.settle(100);
        assertEquals(R.id.tv_nick_name, GroupScreens.find(root(chat), "Talker").getId()); // the sender's name shown
        tap(root(chat), R.id.tv_title_right);
        ChatGroupSettingActivity again = next(chat, ChatGroupSettingActivity.class);
        for (int sw : new int[]{R.id.setting_message_top, R.id.setting_message_ignore, R.id.setting_group_show_nick_name}) {
            assertTrue(((Switch) again.findViewById(sw)).isChecked());
        }

        tap(root(again), R.id.setting_group_search_message);
        GroupSearchMsgActivity search = next(again, GroupSearchMsgActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("reading");
        AppTestSupport.settle(500);
        // Exactly one stored message contains "reading".
        assertEquals("共有1条相关的聊天记录", text(root(search), R.id.tv_msg_num));

        // The clear tap goes to the settings screen still held in again. Its confirm dialog is the
        // latest one.
        tap(root(again), R.id.tv_clear);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        awaitToast("清除成功");
        // Either outcome counts as cleared: no local conversation, or one with no messages.
        assertTrue(EMClient.getInstance().chatManager().getConversation(hx) == null
                || EMClient.getInstance().chatManager().getConversation(hx).getAllMessages().isEmpty());
    }

    @Test
    public void leaveAGroupAndDissolveOneAsOwner() throws Exception {
        LoginInfoBean other = MainTestSupport.user("13711000601", "Founder");
        LoginInfoBean me = MainTestSupport.logIn("13711000602", "Leaver");
        MainTestSupport.befriend(me, other);
        // Leaver is a plain member of joined and the owner of mine, so the exit button is checked
        // in both roles.
        JsonObject joined = createGroup(other, me);
        JsonObject mine = createGroup(me, other);

        ChatActivity chat = openGroupChat(joined.get("group_name").getAsString());
        tap(root(chat), R.id.tv_title_right);
        ChatGroupSettingActivity settings = next(chat, ChatGroupSettingActivity.class);
        // For a plain member the exit button reads 删除并退出. For the owner it reads 解散此群 (checked
        // below).
        assertEquals("删除并退出", text(root(settings), R.id.setting_group_exit));
        tap(root(settings), R.id.setting_group_exit);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) AppTestSupport.settle(100);
        // Robolectric does not hand a finished screen's result back by itself. The result code the
        // settings screen set is delivered to the chat by hand, and the chat must then finish.
        shadowOf(chat).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        assertTrue(chat.isFinishing());
        // After leaving, only the founder remains.
        assertEquals(1, info(other.getToken(), joined.get("group_id").getAsString()).get("member_total").getAsInt());

        ChatGroupSettingActivity own = openSettings(mine.get("group_name").getAsString());
        assertEquals("解散此群", text(root(own), R.id.setting_group_exit));
        tap(root(own), R.id.setting_group_exit);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        for (int i = 0; i < 50 && !own.isFinishing(); i++) AppTestSupport.settle(100);
        // Once the group is dissolved, group_info_v2 answers with the msg 群组不存在 instead of data.
        assertEquals("群组不存在", AppTestSupport.post(me.getToken(), "api/group/group_info_v2", "group_id",
                mine.get("group_id").getAsString()).get("msg").getAsString());
    }

    @Test
    public void removeMembersButNotTheOwner() throws Exception {
        LoginInfoBean owner = MainTestSupport.user("13711000701", "Boss");
        LoginInfoBean other = MainTestSupport.user("13711000702", "Dora");
        LoginInfoBean me = MainTestSupport.logIn("13711000703", "Aide");
        MainTestSupport.befriend(owner, other);
        MainTestSupport.befriend(owner, me);
        JsonObject g = createGroup(owner, other, me);
        String id = g.get("group_id").getAsString();
        // Makes the logged-in user an admin, so the "−" cell appears and removal is allowed.
        AppTestSupport.post(owner.getToken(), "api/group/group_admin_add", "group_id", id, "member_ids", me.getId());
        ChatGroupSettingActivity settings = openSettings(g.get("group_name").getAsString());
        tapItem(settings.findViewById(R.id.egv_avatars), 4); // after the three members and "+": "−"
        ChatGroupDeleteMemberActivity remove = next(settings, ChatGroupDeleteMemberActivity.class);
        tapText(root(remove), "Boss");
        tap(root(remove), R.id.tv_next);
        // Picking the owner makes the removal fail with a toast, and the count stays at 3.
        awaitToast("操作失败，请重试");
        assertEquals(3, info(owner.getToken(), id).get("member_total").getAsInt());
        // Tapping Boss again takes the owner out of the selection before Dora is picked, so the
        // next request can succeed and the count drops to 2.
        tapText(root(remove), "Boss");
        tapText(root(remove), "Dora");
        tap(root(remove), R.id.tv_next);
        for (int i = 0; i < 50 && !remove.isFinishing(); i++) AppTestSupport.settle(100);
        assertEquals(2, info(owner.getToken(), id).get("member_total").getAsInt());
    }

    @Test
    public void pickersListOnlyTheLoggedInUsersFriendsAndNeedOne() throws Exception {
        // The first account's only friend is Xeno. It later checks that the picker does not carry
        // friends over to another account.
        LoginInfoBean first = MainTestSupport.logIn("13711000801", "First");
        MainTestSupport.befriend(first, MainTestSupport.user("13711000802", "Xeno"));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // The settle lets the Mine tab load before its setting entry is tapped.
        tap(root(main), R.id.tv_tab_mine);
        AppTestSupport.settle(300);
        tap(root(main), R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(root(setting), R.id.tv_login_out);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm);
        // Waits for whatever screen the logout starts, without checking its class.
        GroupScreens.started(setting);

        MainTestSupport.logIn("13711000803", "Second");
        MainActivity again = MainTestSupport.open(MainActivity.class, null);
        tap(root(again), R.id.iv_more);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_add_group);
        GroupCreateActivity picker = next(again, GroupCreateActivity.class);
        // find matches whole texts, so null means no row shows Xeno.
        assertNull(GroupScreens.find(root(picker), "Xeno"));
        // Pressing next with nothing picked must be refused with a toast.
        tap(root(picker), R.id.tv_next);
        awaitToast("请选择好友");
    }

    @Test
    public void joinModesDecideWhatAnApplicationDoes() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13711000901", "Asker");
        LoginInfoBean reviewer = MainTestSupport.user("13711000902", "Judge");
        LoginInfoBean closer = MainTestSupport.user("13711000903", "Banner");
        // Asker is in closed (with Banner) and not in reviewed (Judge and Banner).
        MainTestSupport.befriend(reviewer, closer);
        MainTestSupport.befriend(closer, me);
        JsonObject reviewed = createGroup(reviewer, closer);
        JsonObject closed = createGroup(closer, me);
        String reviewedId = reviewed.get("group_id").getAsString();
        // Join mode 2 with a question. The checks below show that an application under this mode
        // waits for review.
        AppTestSupport.post(reviewer.getToken(), "api/group/group_join_mode_modify", "group_id", reviewedId,
                "join_mode", 2, "join_question1", "Why?");

        AddGroupForSearchActivity apply = findGroup(reviewed);
        tapText(root(apply), "申请加群");
        ((EditText) apply.findViewById(R.id.answer)).setText("I like books");
        tapText(root(apply), "发送");
        for (int i = 0; i < 50 && GroupScreens.find(root(apply), "发送成功") == null; i++) AppTestSupport.settle(100);
        // The count stays at 2 because the application is only queued. The first entry of the
        // audit list carries the typed answer as its reason.
        assertEquals(2, info(reviewer.getToken(), reviewedId).get("member_total").getAsInt());
        JsonObject request = AppTestSupport.post(reviewer.getToken(), "api/group/group_member_audit_list",
                "group_id", reviewedId).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("I like books", request.get("reason").getAsString());

        AddGroupForSearchActivity member = findGroup(closed);
        // For a group the user belongs to, the page offers 聊天, which starts the chat screen.
        tapText(root(member), "聊天");
        assertEquals(ChatActivity.class.getName(), GroupScreens.started(member).getComponent().getClassName());
        // Blacklisting Asker makes the group page offer 申请加群 again, and applying is refused by a
        // toast.
        AppTestSupport.post(closer.getToken(), "api/group/edit_group_black", "group_id",
                closed.get("group_id").getAsString(), "member_id", me.getId());
        AddGroupForSearchActivity refused = findGroup(closed);
        tapText(root(refused), "申请加群");
        awaitToast("你已被该群拉黑，无法加入");
        assertNotNull(GroupScreens.find(root(refused), "发送成功"));
    }

    @Test
    public void aPlainMemberCannotEditTheGroupAndEmptyOrUnchangedEditsAreRefused() throws Exception {
        LoginInfoBean owner = MainTestSupport.user("13711001001", "Ruler");
        LoginInfoBean me = MainTestSupport.logIn("13711001002", "Plain");
        MainTestSupport.befriend(owner, me);
        JsonObject g = createGroup(owner, me);
        ChatGroupSettingActivity settings = openSettings(g.get("group_name").getAsString());
        tap(root(settings), R.id.setting_groupName_title);
        assertEquals("只有群主和管理员才可以修改群昵称", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(root(settings), R.id.setting_group_nick_name_title);
        confirmDialog("");
        awaitToast("请输入昵称");
        tap(root(settings), R.id.tv_notice);
        ChatGroupNoticeActivity notice = next(settings, ChatGroupNoticeActivity.class);
        tap(root(notice), R.id.tv_title_right);
        awaitToast("请先修改内容");
        ((EditText) notice.findViewById(R.id.et_notice)).setText("Mine now");
        tap(root(notice), R.id.tv_title_right);
        awaitToast("修改失败");
        assertFalse(notice.isFinishing());
        assertEquals("", info(owner.getToken(), g.get("group_id").getAsString()).get("group_placard").getAsString());
    }

    /** The group page of a group found by its number on the group search screen. */
    static AddGroupForSearchActivity findGroup(JsonObject g) throws Exception {
        // Opens the search screen on its own, with no intent, instead of going through the main
        // screen.
        GroupContactSearchActivity search = MainTestSupport.open(GroupContactSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText(g.get("custom_number").getAsString());
        // The custom_number gives one exact hit. After the 1000 ms wait the row is tapped by the
        // group's full name.
        AppTestSupport.settle(1000);
        tapText(root(search), g.get("group_name").getAsString());
        return next(search, AddGroupForSearchActivity.class);
    }

    /** A group made by this owner through the server, with these members. */
    static JsonObject createGroup(LoginInfoBean owner, LoginInfoBean... members) throws Exception {
        // Joins member ids with commas, for example ids 7 and 9 give "7,9". The owner is left out
        // of the list, and the server counts the owner as a member.
        StringBuilder ids = new StringBuilder();
        for (LoginInfoBean m : members) ids.append(ids.length() == 0 ? "" : ",").append(m.getId());
        JsonObject made = AppTestSupport.post(owner.getToken(), "api/group/group_create", "member_ids", ids)
                .getAsJsonObject("data");
        // Returns group_info_v2 rather than the create response, so callers get group_name,
        // custom_number and hx_groupid.
        return info(owner.getToken(), made.get("group_id").getAsString());
    }

    /** From the main screen: Contacts, 群聊, the group. */
    static ChatActivity openGroupChat(String name) throws Exception {
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // After switching to the Contacts tab, a 300 ms settle lets its content load before the
        // group chats entry is tapped.
        tap(root(main), R.id.tv_tab_friend);
        AppTestSupport.settle(300);
        tap(root(main), R.id.ll_chat_group);
        GroupContactManageActivity groups = next(main, GroupContactManageActivity.class);
        // The name must match a row's whole text, because find compares complete strings.
        tapText(groups.findViewById(R.id.expandable_list), name);
        return next(groups, ChatActivity.class);
    }

    /**
     * Opens the group's chat through the contacts list, then its settings screen through the title
     * bar's right button.
     */
    static ChatGroupSettingActivity openSettings(String name) throws Exception {
        ChatActivity chat = openGroupChat(name);
        tap(root(chat), R.id.tv_title_right);
        return next(chat, ChatGroupSettingActivity.class);
    }

    /**
     * Fills the text field of the latest dialog and confirms it. It then waits a fixed 500 ms
     * without checking the result, so callers assert the outcome themselves.
     */
    static void confirmDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText(text);
        tap(dialog.getWindow().getDecorView(), R.id.tv_confirm);
        AppTestSupport.settle(500);
    }

    /**
     * Types into the notice editor and saves it. It waits up to 5 s and fails unless the screen
     * finishes, which is how a saved edit shows.
     */
    static void edit(ChatGroupNoticeActivity screen, String text) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.et_notice)).setText(text);
        tap(root(screen), R.id.tv_title_right);
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) AppTestSupport.settle(100);
        assertTrue(screen.isFinishing());
    }

    /**
     * Clicks a grid cell by position with no view and id 0, so the click listener only sees the
     * position.
     */
    static void tapItem(GridView grid, int position) {
        grid.performItemClick(null, position, 0);
    }

    /**
     * Reads the group's member_id from the HxUserInfoBean that the chat screen received in its
     * INTENT_HX_USER_INFO extra.
     */
    static int groupOf(ChatActivity chat) {
        return ((com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean) chat.getIntent()
                .getSerializableExtra("INTENT_HX_USER_INFO")).getMember_id();
    }

    /**
     * The decor view covers the whole window, so searches from it also reach the title bar.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
