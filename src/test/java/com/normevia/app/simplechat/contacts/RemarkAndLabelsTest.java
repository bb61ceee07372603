/*
 * Befriends one user and creates a label 同事 on the server, then opens the friend's profile, the
 * remark screen and, from there, the label screen. On the label screen it picks the existing
 * label, tries to enter 同事 again as a new name (refused), enters 球友, and saves back to the remark
 * screen. The remark screen is then saved to the profile. Finally the server's member_info is read
 * to check that the remark, the description and both labels were stored, not only shown.
 */
package com.normevia.app.simplechat.contacts;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.UserLableSettingActivity;
import com.normevia.app.simplechat.ui.user.UserRemarkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From a friend's profile, a remark and a description, an existing and a new label; a duplicate name is refused. */
@RunWith(RobolectricTestRunner.class)
public class RemarkAndLabelsTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void remarkDescriptionAndLabels() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100051", "Me41");
        LoginInfoBean zheng = MainTestSupport.user("13710100052", "郑一");
        MainTestSupport.befriend(me, zheng);
        // With empty member_ids the label starts with no members, and it is the only label in the
        // list below.
        AppTestSupport.post(me.getToken(), "api/lable/lable_create", "name", "同事", "member_ids", "");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // With one friend, row 1 of rv_friend is the only letter group.
        RecyclerView friends = Contacts.row(Contacts.tab(main).findViewById(R.id.rv_friend), 1).findViewById(R.id.rv_friend_content);
        Contacts.tap(Contacts.row(friends, 0));
        UserInfoActivity info = MainTestSupport.open(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        Contacts.tap(info.findViewById(R.id.tv_remark));
        UserRemarkActivity remark = MainTestSupport.open(UserRemarkActivity.class, shadowOf(info).getNextStartedActivity());
        // Remark and description are typed before going to labels. They must survive the trip,
        // since the remark screen saves them all at the end.
        Contacts.type(remark.findViewById(R.id.et_remark), "小郑");
        Contacts.type(remark.findViewById(R.id.et_des), "大学同学");

        Contacts.tap(remark.findViewById(R.id.tv_lable));
        UserLableSettingActivity labels = MainTestSupport.open(UserLableSettingActivity.class, shadowOf(remark).getNextStartedActivity());
        ViewGroup all = labels.findViewById(R.id.flow_layout_list);
        assertEquals("同事", Contacts.text(all.getChildAt(0), R.id.tv_content));
        // Tapping the existing chip adds 同事 to the chosen labels before any name is typed.
        Contacts.tap(all.getChildAt(0).findViewById(R.id.tv_content));
        enterLabel(labels, "同事");
        Contacts.awaitToast("标签名称不能重复");
        enterLabel(labels, "球友");
        Contacts.tap(labels.findViewById(R.id.tv_title_right));
        Contacts.awaitToast("设置成功");
        // The chosen labels come back to the remark screen joined by a comma, in the order they
        // were added.
        assertEquals("同事,球友", Contacts.text(remark.findViewById(R.id.tv_lable), 0));

        Contacts.tap(remark.findViewById(R.id.tv_title_right));
        Contacts.awaitToast("设置成功");
        assertEquals("小郑", Contacts.text(info.findViewById(R.id.tv_remark_name), 0));
        // Once a remark is set, the profile shows it as the main name and the nickname with a
        // prefix.
        assertEquals("昵称：郑一", Contacts.text(info.findViewById(R.id.tv_nick_name), 0));
        JsonObject seen = AppTestSupport.post(me.getToken(), "api/member/member_info", "id", zheng.getId())
                .getAsJsonObject("data");
        assertEquals("小郑", seen.get("remarks_name").getAsString());
        assertEquals("大学同学", seen.get("description").getAsString());
        assertEquals(2, seen.getAsJsonArray("lable_name_arr").size());
    }

    /** Types a label name in the input chip (the last one) and presses Enter. */
    private static void enterLabel(UserLableSettingActivity labels, String name) throws InterruptedException {
        ViewGroup chosen = labels.findViewById(R.id.flow_layout_edit);
        // The input chip is the last child of flow_layout_edit, after the chosen chips, so its
        // index grows as labels are added.
        View input = chosen.getChildAt(chosen.getChildCount() - 1).findViewById(R.id.et_edit);
        Contacts.type(input, name);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The settle lets the chip or the toast appear before the caller checks it.
        AppTestSupport.settle(200);
    }
}
