/*
 * Sends a friend request from a second account straight to the server. It then checks that the
 * logged-in user's contacts tab and FriendRequestActivity show the request, and accepts it through
 * the row's button. The result is checked in the app and in the other user's friend list on the
 * server. The request is posted before MainActivity opens, so the tab shows it on its first load.
 */
package com.normevia.app.simplechat.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.friend.FriendRequestActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A friend request shows under 新的朋友; accepting it puts each user in the other's contacts. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void acceptedRequestAddsTheFriendOnBothSides() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100021", "Me38");
        LoginInfoBean zhao = MainTestSupport.user("13710100022", "赵六");
        // The ver_request text is what the request row shows as its remark below.
        AppTestSupport.post(zhao.getToken(), "api/buddy/buddy_increase", "member_id", me.getId(), "type", 1,
                "ver_request", "我是赵六");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        View tab = Contacts.tab(main);
        assertEquals("联系人(0)", Contacts.text(tab, R.id.tv_friend_count));
        // One pending request, while the friend count is still zero.
        assertEquals("1", Contacts.text(tab, R.id.tv_request_count));
        Contacts.tap(tab.findViewById(R.id.ll_new_list));
        FriendRequestActivity requests = MainTestSupport.open(FriendRequestActivity.class, shadowOf(main).getNextStartedActivity());
        // The first outer row of rv_friend_request holds a nested list of request rows.
        RecyclerView day = Contacts.row(requests.findViewById(R.id.rv_friend_request), 0).findViewById(R.id.rv_content);
        assertEquals("赵六", Contacts.text(Contacts.row(day, 0), R.id.tv_nick_name));
        assertEquals("我是赵六", Contacts.text(Contacts.row(day, 0), R.id.tv_remark));
        Contacts.tap(Contacts.row(day, 0).findViewById(R.id.btn_send));
        // The settle gives the accept call time to finish before the row state and the contacts
        // count are read.
        AppTestSupport.settle(1000);

        // The nested list is looked up again after the accept rather than reusing the reference
        // taken before it.
        day = Contacts.row(requests.findViewById(R.id.rv_friend_request), 0).findViewById(R.id.rv_content);
        assertEquals("已添加", Contacts.text(Contacts.row(day, 0), R.id.tv_state));
        assertEquals("联系人(1)", Contacts.text(tab, R.id.tv_friend_count));
        // Reads the friend list with 赵六's token, so this checks the other side: exactly one entry,
        // and its member_id is the logged-in user.
        JsonArray theirs = AppTestSupport.post(zhao.getToken(), "api/buddy/list_buddy").getAsJsonArray("data");
        assertEquals(1, theirs.size());
        assertEquals(me.getId(), theirs.get(0).getAsJsonObject().get("member_id").getAsInt());
    }
}
