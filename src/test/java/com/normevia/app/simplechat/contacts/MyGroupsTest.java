/*
 * Creates two groups on the server. One is created by the logged-in user; the other is created by
 * a second user who adds the logged-in user. The test then opens the groups screen from the
 * contacts tab and reads the ExpandableListView's child views in order: header, group, header,
 * group. Clicking the joined group starts ChatActivity with the group's Hyphenate id from the
 * create response, and the opened chat's title shows the member names with the count.
 */
package com.normevia.app.simplechat.contacts;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatActivity;
import com.normevia.app.simplechat.ui.chat.GroupContactManageActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.bean.HxUserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts → 群聊 lists the groups I created and the ones I joined; a tap opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupsTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void ownedAndJoinedGroupsListedAndOpened() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100081", "Me44");
        LoginInfoBean he = MainTestSupport.user("13710100082", "何四");
        AppTestSupport.post(me.getToken(), "api/group/group_create", "member_ids", he.getId());
        String joined = AppTestSupport.post(he.getToken(), "api/group/group_create", "member_ids", me.getId())
                .getAsJsonObject("data").get("hx_groupid").getAsString();
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Contacts.tap(Contacts.tab(main).findViewById(R.id.ll_chat_group));
        GroupContactManageActivity groups = MainTestSupport.open(GroupContactManageActivity.class, shadowOf(main).getNextStartedActivity());
        ExpandableListView list = groups.findViewById(R.id.expandable_list);
        // getChildAt counts laid-out child views, so indexes 0 to 3 are the two headers and two
        // groups with both sections expanded.
        assertEquals("我创建的群聊(1)", Contacts.text(list.getChildAt(0), R.id.tv_header));
        // A group's name joins member nicknames with 、, the creator first: Me44 leads its own
        // group and 何四 leads the joined one.
        assertEquals("Me44、何四", Contacts.text(list.getChildAt(1), R.id.tv_nick_name));
        assertEquals("我加入的群聊(1)", Contacts.text(list.getChildAt(2), R.id.tv_header));
        assertEquals("何四、Me44", Contacts.text(list.getChildAt(3), R.id.tv_nick_name));

        // Flat position 3 is the joined group's row.
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group row passes 2 as CHAT_MESSAGE_TYPE.
        assertEquals(2, chat.getIntExtra("CHAT_MESSAGE_TYPE", 0));
        assertEquals(joined, ((HxUserInfoBean) chat.getSerializableExtra("INTENT_HX_USER_INFO")).getHxusername());
        ChatActivity opened = MainTestSupport.open(ChatActivity.class, chat);
        // The chat title adds the member count in parentheses after the group name.
        assertEquals("何四、Me44(2)", Contacts.text(opened.findViewById(R.id.tv_title), 0));
    }
}
