/*
 * Robolectric test of the contacts tab. It logs in, creates two friends on the server a second
 * apart, and opens MainActivity. It then checks the friend count, the letter headers and the
 * nested friend rows. Finally it follows a friend row to the profile screen and the sort icon to
 * the sort screen. MainTestSupport.tearDown runs after the test.
 */
package com.normevia.app.simplechat.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.friend.FriendSortActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab lists friends under their initials, sorts them by online or added time, opens a profile. */
@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void friendsGroupedByLetterSortedAndOpened() throws Exception {
        // These phone numbers are used by no other test in this document, so the accounts made
        // here are this test's own.
        LoginInfoBean me = MainTestSupport.logIn("13710100001", "Me36");
        LoginInfoBean zhang = MainTestSupport.user("13710100002", "张三");
        LoginInfoBean li = MainTestSupport.user("13710100003", "李四");
        MainTestSupport.befriend(me, li);
        Thread.sleep(1100); // the server keeps times in seconds: 张三 is added last, 李四 is online last
        MainTestSupport.befriend(me, zhang);
        Thread.sleep(1100);
        // Posting as 李四 after both befriend calls is what puts 李四 first in online-time order while
        // 张三 stays first in added-time order. The two sort assertions at the end depend on this.
        AppTestSupport.post(li.getToken(), "api/buddy/buddy_news");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        View tab = Contacts.tab(main);
        // The count in the header is the number of friends, two here.
        assertEquals("联系人(2)", Contacts.text(tab, R.id.tv_friend_count));
        RecyclerView list = tab.findViewById(R.id.rv_friend);
        // Letter groups are read from row 1 onward, and L comes before Z by the initials of 李四 and
        // 张三.
        assertEquals("L", Contacts.text(Contacts.row(list, 1), R.id.tv_header));
        assertEquals("Z", Contacts.text(Contacts.row(list, 2), R.id.tv_header));
        // Each letter row holds its own nested RecyclerView with that letter's friends.
        RecyclerView ls = Contacts.row(list, 1).findViewById(R.id.rv_friend_content);
        assertEquals("李四", Contacts.text(Contacts.row(ls, 0), R.id.tv_nick_name));
        // Robolectric only records the started activity, so the test takes the recorded intent,
        // checks the user id in it, and opens UserInfoActivity itself.
        Contacts.row(ls, 0).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(li.getId(), profile.getIntExtra(UserInfoActivity.INTENT_USER_ID, 0));
        UserInfoActivity info = MainTestSupport.open(UserInfoActivity.class, profile);
        assertEquals("李四", Contacts.text(info.findViewById(R.id.tv_remark_name), 0));

        // The sort screen opens in online-time order, so 李四, online last, is row 0.
        tab.findViewById(R.id.iv_friend_sort).performClick();
        FriendSortActivity sort = MainTestSupport.open(FriendSortActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("在线时间排序", Contacts.text(sort.findViewById(R.id.tv_sort), 0));
        RecyclerView sorted = sort.findViewById(R.id.rv_sort);
        assertEquals("李四", Contacts.text(Contacts.row(sorted, 0), R.id.tv_nick_name));
        sort.findViewById(R.id.tv_sort).performClick();
        // Picking tv_type_create in the dialog switches the order to added time. The settle gives
        // the list time to reload before the new order is asserted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_create).performClick();
        AppTestSupport.settle(1000);
        assertEquals("添加时间排序", Contacts.text(sort.findViewById(R.id.tv_sort), 0));
        assertEquals("张三", Contacts.text(Contacts.row(sorted, 0), R.id.tv_nick_name));
        assertEquals("李四", Contacts.text(Contacts.row(sorted, 1), R.id.tv_nick_name));
    }
}
