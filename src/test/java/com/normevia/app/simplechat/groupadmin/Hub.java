package com.normevia.app.simplechat.groupadmin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupManagerSettingActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupSettingActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group management tests' way in: a group made through the server's API, VIP bought by an order the test marks
 * paid, and the app's own screens from the main screen to a group's chat, its settings and its management hub.
 */
final class Hub {
    private Hub() {
    }

    /** Creates a group of the owner and these members through the server's API; answers its group_id. */
    static String group(LoginInfoBean owner, LoginInfoBean... members) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (LoginInfoBean m : members) {
            ids.append(ids.length() == 0 ? "" : ",").append(m.getId());
        }
        return AppTestSupport.post(owner.getToken(), "api/group/group_create", "member_ids", ids)
                .getAsJsonObject("data").get("group_id").getAsString();
    }

    /** Makes a user VIP as a paid order does: a VIP order, marked paid through the server's Java method. */
    static void vip(LoginInfoBean u) throws Exception {
        JsonObject order = AppTestSupport.post(u.getToken(), "api/pay/wechat_pay", "plus_id", 1).getAsJsonObject("data");
        assertTrue(AppTestSupport.server().markOrderPaid(order.get("prepayid").getAsString()));
    }

    /** The group as this user reads it (group_info_v2). */
    static JsonObject info(LoginInfoBean u, String groupId) throws Exception {
        return AppTestSupport.post(u.getToken(), "api/group/group_info_v2", "group_id", groupId).getAsJsonObject("data");
    }

    /** The main screen, once the Mine tab has read the user's profile (its VIP state with it). */
    static MainActivity main() throws Exception {
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_mine).performClick();
        AppTestSupport.settle(500);
        return main;
    }

    /** Contacts, my groups, and the first group of this section (0: groups I own, 1: groups I joined). */
    static ChatActivity chat(MainActivity main, int section) throws Exception {
        main.findViewById(R.id.tv_tab_friend).performClick();
        for (int i = 0; i < 50 && main.findViewById(R.id.ll_chat_group) == null; i++) {
            AppTestSupport.settle(100);
        }
        main.findViewById(R.id.ll_chat_group).performClick();
        GroupContactManageActivity groups = next(main, GroupContactManageActivity.class);
        ExpandableListView list = groups.findViewById(R.id.expandable_list);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(section, 0)), 0);
        return next(groups, ChatActivity.class);
    }

    /** The group's settings (the chat's title right). */
    static ChatGroupSettingActivity settings(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.tv_title_right).performClick();
        return next(chat, ChatGroupSettingActivity.class);
    }

    /** From the main screen to the management hub of the first group the user owns. */
    static ChatGroupManagerSettingActivity hub(MainActivity main) throws Exception {
        ChatGroupSettingActivity settings = settings(chat(main, 0));
        settings.findViewById(R.id.setting_group_manager).performClick();
        return next(settings, ChatGroupManagerSettingActivity.class);
    }

    /** Opens the screen that this one started last. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        return MainTestSupport.open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Comes back to a screen (pause, resume), as when the screen above it closes. */
    static void back(Activity screen) throws InterruptedException {
        MainTestSupport.controller(screen).pause().resume();
        AppTestSupport.settle(1000);
    }

    /** Taps the row that shows this text: the nearest view, from the text up, that handles a click. */
    static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.performClick()) {
            v = (View) v.getParent();
        }
        AppTestSupport.settle(500);
    }

    /** The first text view under root that shows this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Checks the text of the dialog shown last and taps its confirm button. */
    static void confirm(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle(1000);
    }
}
