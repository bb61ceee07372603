/*
 * Checks three ways of sending feedback-like records through the app's screens, each confirmed by
 * a toast and then by the records the server stored. Both tests log in with Steps.logIn, open the
 * main screen and walk to the form with Steps.next, which taps a view and opens the screen it
 * starts. The private records helper scans the test server's store for one kind of record from one
 * member, and the assertions read fields of the maps it returns.
 */
package com.normevia.app.simplechat.extras;

import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.ChatGroupSettingActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.group.ChatGroupComplaintActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.FeedBackActivity;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.ui.setting.VipActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback from the assistant chat, with text and with images alone; a report on a friend; a group complaint. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void feedbackWithTextOrWithImagesAlone() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150081", "Feedback");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Steps.tap(main.findViewById(R.id.tv_tab_mine));
        AppTestSupport.settle(500);
        VipActivity vip = Steps.next(main, R.id.tv_vip, VipActivity.class);
        ChatActivity assistant = Steps.next(vip, R.id.tv_chat, ChatActivity.class);

        FeedBackActivity feedback = Steps.next(assistant, R.id.tv_assistant_menu_two, FeedBackActivity.class);
        // Submitting the empty form is refused with a toast, and no record is stored for it.
        Steps.tap(feedback.findViewById(R.id.tv_title_right));
        Steps.awaitToast("请输入内容或选择图片");
        Steps.type(feedback, R.id.et_content, "希望增加夜间模式");
        Steps.tap(feedback.findViewById(R.id.tv_title_right));
        Steps.awaitToast("提交成功");
        // A successful submit closes the form, so the next one is opened fresh from the assistant
        // chat.
        assertTrue(feedback.isFinishing());

        feedback = Steps.next(assistant, R.id.tv_assistant_menu_two, FeedBackActivity.class);
        // Row 0 of the image list opens the album picker, which Steps.pick then answers with one
        // generated white PNG.
        Steps.tap(Steps.row(feedback.findViewById(R.id.rv_img), 0));
        Steps.pick(feedback, Steps.png("shot", null));
        Steps.tap(feedback.findViewById(R.id.tv_title_right));
        Steps.awaitToast("提交成功");
        // The first record is the text submission and the second the image-only one, in the order
        // they were sent.
        List<Map<String, Object>> sent = records("feedback", me);
        assertEquals("希望增加夜间模式", sent.get(0).get("maincontent"));
        // The image-only submission still stores maincontent, as an empty string rather than a
        // missing field.
        assertEquals("", sent.get(1).get("maincontent"));
        // The uploaded image address starts with the server origin plus /oss/, the image host that
        // Steps.logIn stored.
        assertTrue(((String) sent.get(1).get("feedimages")).startsWith(AppTestSupport.server().origin() + "/oss/"));
    }

    @Test
    public void reportAFriendAndComplainAboutAGroup() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150082", "Reporter");
        LoginInfoBean friend = MainTestSupport.user("13915150083", "Reported");
        MainTestSupport.befriend(me, friend);
        // A group holding the friend, so the group list below has an entry to open.
        AppTestSupport.post(me.getToken(), "api/group/group_create", "member_ids", friend.getId());
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Steps.tap(main.findViewById(R.id.tv_tab_friend));
        AppTestSupport.settle(1000);
        RecyclerView contacts = main.findViewById(R.id.rv_friend);
        // Row 1 of the contact list holds a nested list; its first row is tapped and must open a
        // profile.
        Steps.tap(Steps.row(Steps.row(contacts, 1).findViewById(R.id.rv_friend_content), 0));
        UserInfoActivity profile = Steps.started(main, UserInfoActivity.class);
        ReportActivity report = Steps.next(profile, R.id.tv_report, ReportActivity.class);
        Steps.tap(Steps.row(report.findViewById(R.id.rv_report), 1));
        Steps.type(report, R.id.et_content, "骗钱");
        Steps.tap(report.findViewById(R.id.tv_title_right));
        Steps.awaitToast("投诉成功");
        // Reason row 1 tapped above is filed as complaint_id 2, one more than its row position.
        assertEquals(2, ((Number) records("complaint", me).get(0).get("complaint_id")).intValue());

        Steps.tap(main.findViewById(R.id.ll_chat_group));
        GroupContactManageActivity groups = Steps.started(main, GroupContactManageActivity.class);
        ExpandableListView list = groups.findViewById(R.id.expandable_list);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1)); // my first group
        ChatActivity chat = Steps.started(groups, ChatActivity.class);
        ChatGroupSettingActivity setting = Steps.next(chat, R.id.tv_title_right, ChatGroupSettingActivity.class);
        ChatGroupComplaintActivity reasons = Steps.next(setting, R.id.setting_complaint, ChatGroupComplaintActivity.class);
        FeedBackActivity complaint = Steps.next(reasons, R.id.setting_complaint_1, FeedBackActivity.class);
        // The group complaint reuses the feedback form; its title shows which mode it opened in.
        assertEquals("群投诉", Steps.text(complaint.findViewById(R.id.tv_title)));
        Steps.type(complaint, R.id.et_content, "群里发广告");
        Steps.tap(complaint.findViewById(R.id.tv_title_right));
        Steps.awaitToast("提交成功");
        Map<String, Object> filed = records("group_complaint", me).get(0);
        // The stored reason is the text of the entry tapped on the reasons screen, so it follows
        // whatever label that view shows.
        assertEquals(Steps.text(reasons.findViewById(R.id.setting_complaint_1)), filed.get("reason"));
        assertEquals("群里发广告", filed.get("content"));
    }

    /** What the server recorded of this kind from this user (feedback, complaints). */
    private static List<Map<String, Object>> records(String kind, LoginInfoBean user) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Holds the store's monitor while walking its records, since server requests are handled
        // on other threads.
        synchronized (AppTestSupport.server().store()) {
            for (Map<String, Object> r : AppTestSupport.server().store().records) {
                // The id is boxed to Integer, so a member_id stored as another type, such as Long
                // or String, never matches.
                if (kind.equals(r.get("kind")) && Integer.valueOf(user.getId()).equals(r.get("member_id"))) {
                    out.add(r);
                }
            }
        }
        // Empty when nothing matched; the callers' get(0) then fails with an
        // IndexOutOfBoundsException.
        return out;
    }
}
