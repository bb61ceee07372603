/*
 * Tests the main screen. It covers the Messages tab's conversation list with its unread badges,
 * pinning and search, the + menu, clipboard slogans read when the screen opens and resumes, and
 * the online and location reports the screen sends. Users, friendships, groups and payments are
 * set up over the server API, and other sides are peer clients. Started screens are read from the
 * Robolectric shadow's intent queue. The records helper filters what the server stored by member
 * and kind, and position gives a conversation row's index among the list's children.
 */
package com.normevia.app.simplechat.messages;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatSettingActivity;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.group.AddGroupForSearchActivity;
import com.normevia.app.simplechat.ui.group.GroupCreateActivity;
import com.normevia.app.simplechat.ui.home.AddFriendFirstActivity;
import com.normevia.app.simplechat.ui.home.HomeSearchMsgActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.CaptureActivity;
import com.normevia.app.simplechat.util.app.AppHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab and the main screen, and the main screen's reports to the server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** A friend's message shows at once in the list and on the tab; tapping the row opens the chat. */
    @Test
    public void arrivingMessageShowsInTheListAndOpensTheChat() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070101", "Me11");
        LoginInfoBean friend = MainTestSupport.user("13707070102", "Friend11");
        MainTestSupport.befriend(me, friend);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // The message is sent after the main screen has opened, so the list and badge must update
        // without a reload.
        Peer.login(friend).sendText(me.getHxusername(), false, "hello 11", Chats.ext(friend, me));
        View list = main.findViewById(R.id.rv_msg);
        // The friend's name must appear in exactly one shown view of the list.
        Chats.await("row", () -> Chats.texts(list, "Friend11").size() == 1);
        View row = Chats.row(list, "hello 11");
        // The row badge and the tab badge both count the one unread message.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_tab_home_count)).getText().toString());

        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, next);
        assertEquals(1, Chats.texts(chat.findViewById(R.id.frame_layout), "hello 11").size());
        MainTestSupport.controller(chat).pause();
        // Pausing the chat and resuming the main screen is the lifecycle of going back. The tab
        // badge must then hide, because the message is now read.
        MainTestSupport.controller(main).resume();
        Chats.await("read", () -> main.findViewById(R.id.tv_tab_home_count).getVisibility() == View.GONE);
    }

    /**
     * A friend's chat pinned from its settings goes above a newer message the server sent (the assistant's),
     * stays pinned after a restart, and is unpinned from the list's menu.
     */
    @Test
    public void pinFromSettingsKeptAcrossRestartUnpinFromList() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070121", "Me12");
        LoginInfoBean friend = MainTestSupport.user("13707070122", "Friend12");
        MainTestSupport.befriend(me, friend);
        Peer.login(friend).sendText(me.getHxusername(), false, "hello 12", Chats.ext(friend, me));
        // Entering the assistant makes the server send a message newer than the friend's.
        AppTestSupport.post(me.getToken(), "api/assistant/assistant_enter");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        View list = main.findViewById(R.id.rv_msg);
        // The friend's row sits at child index 2, below the assistant's newer row.
        Chats.await("rows", () -> Chats.texts(list, "Friend12").size() == 1 && ((ViewGroup) list).getChildCount() == 3);
        assertEquals(2, position(list, "Friend12"));

        Chats.row(list, "Friend12").performClick();
        ChatActivity chat = MainTestSupport.open(ChatActivity.class, shadowOf(main).getNextStartedActivity());
        chat.findViewById(R.id.tv_title_right).performClick();
        ChatSettingActivity settings = MainTestSupport.open(ChatSettingActivity.class, shadowOf(chat).getNextStartedActivity());
        // The pin switch moves the friend's row up one place, to index 1, above the newer row.
        settings.findViewById(R.id.switch_top).performClick();
        AppTestSupport.settle(500);
        assertEquals(1, position(list, "Friend12"));

        // tearDown followed by a new login acts as a restart, so the pin must come back from
        // stored state.
        MainTestSupport.tearDown();
        MainTestSupport.logIn("13707070121", "Me12");
        main = MainTestSupport.open(MainActivity.class, null);
        View restarted = main.findViewById(R.id.rv_msg);
        Chats.await("rows", () -> Chats.texts(restarted, "Friend12").size() == 1);
        assertEquals(1, position(restarted, "Friend12"));
        // A long press on the row brings up its menu dialog, and tapMenu picks the unpin entry
        // there.
        Chats.row(restarted, "Friend12").performLongClick();
        Chats.tapMenu("取消置顶");
        // Once unpinned, the row returns to index 2 under the newer message.
        Chats.await("unpinned", () -> position(restarted, "Friend12") == 2);
    }

    /** The search from the list's header finds a message and a friend, then nothing; a hit opens the chat. */
    @Test
    public void searchFindsMessagesAndFriendsOrNothing() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070131", "Me13");
        LoginInfoBean friend = MainTestSupport.user("13707070132", "Friend13");
        MainTestSupport.befriend(me, friend);
        // The text contains the friend's name, so one key matches both a message and a contact.
        Peer.login(friend).sendText(me.getHxusername(), false, "Friend13 says hi", Chats.ext(friend, me));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Chats.await("row", () -> Chats.texts(main.findViewById(R.id.rv_msg), "Friend13").size() == 1);
        main.findViewById(R.id.tv_tab_friend).performClick(); // the contacts are loaded and kept for searches
        AppTestSupport.settle(1000);
        main.findViewById(R.id.tv_tab_home).performClick();
        // cons_search is the search header of the list, which opens HomeSearchMsgActivity.
        main.findViewById(R.id.cons_search).performClick();
        HomeSearchMsgActivity search = MainTestSupport.open(HomeSearchMsgActivity.class, shadowOf(main).getNextStartedActivity());
        EditText key = search.findViewById(R.id.et_search);
        TextView messages = search.findViewById(R.id.tv_msg_num);
        TextView friends = search.findViewById(R.id.tv_friend_num);
        key.setText("Friend13");
        AppTestSupport.settle(500);
        assertEquals("共有1条相关的聊天记录", messages.getText().toString());
        assertEquals("共有1个相关的联系人", friends.getText().toString());
        // A key that matches nothing must reset both counts to 0.
        key.setText("nobody");
        AppTestSupport.settle(500);
        assertEquals("共有0条相关的聊天记录", messages.getText().toString());
        assertEquals("共有0个相关的联系人", friends.getText().toString());
        key.setText("says");
        AppTestSupport.settle(500);
        // cons_content is the hit's row, found by the message-only key; tapping it starts
        // ChatActivity.
        search.findViewById(R.id.cons_content).performClick();
        Intent chat = shadowOf(search).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    /** The "+" menu adds a friend, starts a group chat, scans; a denied camera only shows a toast. */
    @Test
    public void moreMenuOpensItsThreeScreensAndADeniedCameraShowsAToast() throws Exception {
        MainTestSupport.logIn("13707070141", "Me14");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // The first two entries open a screen directly and are checked in pairs by index.
        int[] entries = {R.id.tv_add_friend, R.id.tv_add_group};
        Class<?>[] screens = {AddFriendFirstActivity.class, GroupCreateActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(R.id.iv_more).performClick();
            ShadowDialog.getLatestDialog().findViewById(entries[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so each loop pass sees only
            // its own start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode).performClick();
        // The scan entry first asks for the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is fed straight into the activity's result callback, as the system dialog
        // would deliver it.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppTestSupport.settle(200);
        assertEquals("权限获取失败，无法保存图片", ShadowToast.getTextOfLatestToast());
        // The only started intents are the permission request action; the scanner screen is not
        // started while the camera is denied.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // With the camera granted, the same entry starts CaptureActivity.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A copied member slogan shows the member and 加好友 sends a request; a group slogan leads to joining it. */
    @Test
    public void copiedSlogansShowTheMemberOrTheGroup() throws Exception {
        MainTestSupport.logIn("13707070151", "Me15");
        LoginInfoBean card = MainTestSupport.user("13707070152", "Card15");
        LoginInfoBean other = MainTestSupport.user("13707070153", "Other15");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Card15's member slogan from the server is put on the clipboard before the main screen
        // opens. On opening, the main screen reads the clipboard and shows the member dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, AppTestSupport.post(card.getToken(), "api/member/member_share")
                .getAsJsonObject("data").get("slogan_copy").getAsString()));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Dialog member = ShadowDialog.getLatestDialog();
        assertEquals("Card15", ((TextView) member.findViewById(R.id.tv_nick_name)).getText().toString());
        member.findViewById(R.id.tv_add_friend).performClick();
        AppTestSupport.settle(500);
        // A buddy count of 1 on Card15's side shows the friend request reached the server.
        assertEquals(1, AppTestSupport.post(card.getToken(), "api/buddy/buddy_news").getAsJsonObject("data").get("buddy_count").getAsInt());

        String group = AppTestSupport.post(card.getToken(), "api/group/group_create", "member_ids", other.getId())
                .getAsJsonObject("data").get("group_id").getAsString();
        // A command share of type 2 with the group's id gives a group slogan.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, AppTestSupport.post(card.getToken(), "api/member/command_share",
                "type", 2, "group_id", group).getAsJsonObject("data").get("slogan_copy").getAsString()));
        // Pause and resume make the main screen read the clipboard again.
        MainTestSupport.controller(main).pause().resume();
        AppTestSupport.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The group dialog lists the members' nicknames joined with 、.
        assertEquals("Card15、Other15", ((TextView) dialog.findViewById(R.id.tv_nick_name)).getText().toString());
        dialog.findViewById(R.id.tv_add_friend).performClick();
        Intent join = shadowOf(main).getNextStartedActivity();
        // The join intent carries a GroupSearchBean under the key AddGroupForSearchActivity.bean.
        GroupSearchBean bean = (GroupSearchBean) join.getSerializableExtra(AddGroupForSearchActivity.bean);
        assertEquals(group, bean.getGroup_id());
        assertEquals("5", bean.getType());
    }

    /** The main screen reports being online (with the client version) at once, and a new location fix at the next beat. */
    @Test
    public void mainScreenReportsOnlineAndNewLocations() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13707070191", "Online");
        // the device's fix, by the Canton Tower
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1065);
        fix.setLongitude(113.3245);
        fix.setTime(System.currentTimeMillis());
        // Location permission is granted and the fix is simulated before the main screen opens, so
        // a fix is available as soon as the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        MainTestSupport.open(MainActivity.class, null);
        // One online record is sent at start, and the timing record carries the app's version
        // name.
        assertEquals(1, records(me, "online").size());
        assertEquals(AppHelper.getVersionName(RuntimeEnvironment.getApplication()), records(me, "timing").get(0).get("member_version"));
        // Two 60 s beats of looper time are run, each adding one online report: 1 at start + 2 =
        // 3.
        for (int beat = 0; beat < 2; beat++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            AppTestSupport.settle(500);
        }
        // Clears the app's static current location so this fix does not remain in the JVM for
        // later tests.
        AppHelper.curLocation = null;
        assertEquals(3, records(me, "online").size());
        List<Map<String, Object>> located = records(me, "coordinate");
        assertEquals(1, located.size()); // the same fix is sent once
        // The latitude is stored as the string 23.1065.
        assertEquals("23.1065", located.get(0).get("lat"));
        assertEquals("广州市海珠区阅江西路222号", located.get(0).get("location_address"));
    }

    /**
     * Returns the server's stored records of this kind for this member, streamed while holding the
     * store's lock. member_id must be stored as an Integer, or the cast throws.
     */
    static List<Map<String, Object>> records(LoginInfoBean who, String kind) {
        synchronized (AppTestSupport.server().store()) {
            return AppTestSupport.server().store().records.stream()
                    .filter(r -> kind.equals(r.get("kind")) && who.getId() == (int) r.get("member_id")).collect(Collectors.toList());
        }
    }

    /**
     * Gives the index of the conversation's row among the list's laid-out children, or -1 when no
     * shown view under the list has the text.
     */
    static int position(View list, String text) {
        return Chats.texts(list, text).isEmpty() ? -1 : ((ViewGroup) list).indexOfChild(Chats.row(list, text));
    }
}
