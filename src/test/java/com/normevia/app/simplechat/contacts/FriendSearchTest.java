/*
 * Befriends two users and gives one of them a remark and a description on the server. It then
 * opens the search screen from the contacts tab and types three keys that each match 王五 through a
 * different field. Each match is a single row showing the remark 老王, not the nickname. A tap on
 * that row starts the profile with the friend's id. A key that matches nothing raises a toast and
 * empties the list.
 */
package com.normevia.app.simplechat.contacts;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.friend.FriendSearchActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The contacts search finds a friend by nickname, remark and description, and says when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void findsByNameRemarkAndDescription() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13710100011", "Me37");
        LoginInfoBean wang = MainTestSupport.user("13710100012", "王五");
        MainTestSupport.befriend(me, wang);
        // A second friend makes the single-row assertions meaningful: a search that returned every
        // friend would show two rows.
        MainTestSupport.befriend(me, MainTestSupport.user("13710100013", "钱九"));
        // The remark and description are set before MainActivity opens, so the app loads them with
        // the friends.
        AppTestSupport.post(me.getToken(), "api/buddy/site_remarks", "member_id", wang.getId(),
                "remarks_name", "老王", "description", "楼下邻居");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Contacts.tap(Contacts.tab(main).findViewById(R.id.cons_search));
        FriendSearchActivity search = MainTestSupport.open(FriendSearchActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView found = search.findViewById(R.id.rv_friend);
        // 邻居 is only part of the description 楼下邻居, so the third key checks a partial match. The
        // key is the assertion message, which names the failing key.
        for (String key : new String[]{"王五", "老王", "邻居"}) {
            Contacts.type(search.findViewById(R.id.et_search), key);
            assertEquals(key, 1, found.getAdapter().getItemCount());
            assertEquals("老王", Contacts.text(Contacts.row(found, 0), R.id.tv_nick_name));
        }
        Contacts.tap(Contacts.row(found, 0));
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(wang.getId(), profile.getIntExtra(UserInfoActivity.INTENT_USER_ID, 0));

        // A key matching nothing clears the earlier result; the toast text is compared exactly as
        // the app shows it.
        Contacts.type(search.findViewById(R.id.et_search), "zzzz");
        Contacts.awaitToast("未搜素到相关用户");
        assertEquals(0, found.getAdapter().getItemCount());
    }
}
