/*
 * Walks the label screens in order: the empty label list, then a new label whose commit button
 * starts disabled. Next come the name screen, which refuses an empty name, and the friend picker,
 * which refuses an empty selection. Then the label is committed, and a later edit removes one
 * member. The same FriendLableListActivity stays open throughout, and its rv_lable rows are read
 * after each commit to see the member count go from 2 to 1.
 */
package com.normevia.app.simplechat.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.friend.FriendLableCreateNameActivity;
import com.normevia.app.simplechat.ui.friend.FriendLableInfoActivity;
import com.normevia.app.simplechat.ui.friend.FriendLableListActivity;
import com.normevia.app.simplechat.ui.friend.FriendListByLableActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contacts → 标签: a label can't be saved while it has neither a name nor members; it gets a name and
 * all friends, is listed, then loses a member when edited.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelGroupTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void createNameAddAndRemoveMembers() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100061", "Me42");
        MainTestSupport.befriend(me, MainTestSupport.user("13710100062", "冯二"));
        MainTestSupport.befriend(me, MainTestSupport.user("13710100063", "陈三"));
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Contacts.tap(Contacts.tab(main).findViewById(R.id.ll_chat_lable));
        FriendLableListActivity labels = MainTestSupport.open(FriendLableListActivity.class, shadowOf(main).getNextStartedActivity());
        // ll_null is visible because this new account has no labels yet.
        assertEquals(View.VISIBLE, labels.findViewById(R.id.ll_null).getVisibility());
        Contacts.tap(labels.findViewById(R.id.btn_create));
        FriendLableInfoActivity label = MainTestSupport.open(FriendLableInfoActivity.class, shadowOf(labels).getNextStartedActivity());
        assertEquals("未设置标签名字", Contacts.text(label.findViewById(R.id.tv_lable_name), 0));
        assertFalse(label.findViewById(R.id.btn_commit).isEnabled());

        // The name is set on a separate screen that returns its text to this label screen.
        Contacts.tap(label.findViewById(R.id.tv_lable_name));
        FriendLableCreateNameActivity name = MainTestSupport.open(FriendLableCreateNameActivity.class, shadowOf(label).getNextStartedActivity());
        // Saving with the field still empty gives a toast, and the label keeps its placeholder
        // name.
        Contacts.tap(name.findViewById(R.id.tv_title_right));
        Contacts.awaitToast("请输入标签名字");
        Contacts.type(name.findViewById(R.id.et_content), "家人");
        Contacts.tap(name.findViewById(R.id.tv_title_right));
        assertEquals("家人", Contacts.text(label.findViewById(R.id.tv_lable_name), 0));
        // Setting only the name is enough to enable commit; no members have been picked yet.
        assertTrue(label.findViewById(R.id.btn_commit).isEnabled());

        Contacts.tap(label.findViewById(R.id.tv_add));
        FriendListByLableActivity pick = MainTestSupport.open(FriendListByLableActivity.class, shadowOf(label).getNextStartedActivity());
        // Next with nothing selected is refused. Tapping the picker's title-right control before
        // Next then yields two members, the account's two friends.
        Contacts.tap(pick.findViewById(R.id.tv_next));
        Contacts.awaitToast("请选择好友");
        Contacts.tap(pick.findViewById(R.id.tv_title_right));
        Contacts.tap(pick.findViewById(R.id.tv_next));
        assertEquals("标签成员(2)", Contacts.text(label.findViewById(R.id.tv_lable_num), 0));
        Contacts.tap(label.findViewById(R.id.btn_commit));
        Contacts.awaitToast("修改成功");
        RecyclerView rows = labels.findViewById(R.id.rv_lable);
        // The expected text mixes a full-width opening parenthesis with an ASCII closing one,
        // which is exactly how the row reads.
        assertEquals("家人（2)", Contacts.text(Contacts.row(rows, 0), R.id.tv_lable_name));

        Contacts.tap(Contacts.row(rows, 0).findViewById(R.id.cons_content));
        FriendLableInfoActivity edit = MainTestSupport.open(FriendLableInfoActivity.class, shadowOf(labels).getNextStartedActivity());
        // In the edit screen, row 1 of rv_lable holds the nested member list, and its first member
        // is removed.
        RecyclerView members = Contacts.row(edit.findViewById(R.id.rv_lable), 1).findViewById(R.id.rv_content);
        Contacts.tap(Contacts.row(members, 0).findViewById(R.id.tv_delete));
        assertEquals("标签成员(1)", Contacts.text(edit.findViewById(R.id.tv_lable_num), 0));
        Contacts.tap(edit.findViewById(R.id.btn_commit));
        Contacts.awaitToast("修改成功");
        // The labels list shows the new count without being reopened.
        assertEquals("家人（1)", Contacts.text(Contacts.row(rows, 0), R.id.tv_lable_name));
    }
}
