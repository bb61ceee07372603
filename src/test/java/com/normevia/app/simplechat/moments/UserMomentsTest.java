/*
 * Sets up a friend with two moments and the user with one through the API, then reaches each
 * person's moments screen as a user would. The friend's screen is reached through the friends tab
 * and their profile, and the user's own through the Mine tab of the same MainActivity. Both
 * screens put a profile header at position 0 and list the moments below it, newest first.
 */
package com.normevia.app.simplechat.moments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.ui.user.UserMomentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A friend's moments from their profile, and my own from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UserMomentsTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void aFriendsMomentsAndMine() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006401", "Me");
        LoginInfoBean friend = MainTestSupport.user("13900006402", "Friend");
        MainTestSupport.befriend(me, friend);
        // Gender "G" is shown with the ic_icon_sex_gril icon on both the profile and the moments
        // header.
        AppTestSupport.post(friend.getToken(), "api/member/member_profile", "gender", "G");
        AppTestSupport.post(friend.getToken(), "api/dynamic/release_dynamic", "maincontent", "friend one");
        AppTestSupport.post(friend.getToken(), "api/dynamic/release_dynamic", "maincontent", "friend two");
        AppTestSupport.post(me.getToken(), "api/dynamic/release_dynamic", "maincontent", "mine");
        MainActivity main = Moments.start();
        Moments.tap(main.findViewById(R.id.tv_tab_friend));
        AppTestSupport.settle(500);
        // Taps the friend's row by the nickname it shows.
        Moments.tap(main.findViewById(R.id.rv_friend), "Friend");
        UserInfoActivity profile = MainTestSupport.open(UserInfoActivity.class, Moments.started(main, UserInfoActivity.class));
        assertEquals(R.mipmap.ic_icon_sex_gril, shadowOf(((ImageView) profile.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        Moments.tap(profile.findViewById(R.id.tv_moment));
        UserMomentActivity theirs = MainTestSupport.open(UserMomentActivity.class, Moments.started(profile, UserMomentActivity.class));
        RecyclerView list = theirs.findViewById(R.id.rv_moment);
        // Position 0 is a header that shows the friend's nickname and sex icon, not a moment.
        View header = Moments.row(list, 0);
        assertEquals("Friend", ((TextView) header.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(R.mipmap.ic_icon_sex_gril, shadowOf(((ImageView) header.findViewById(R.id.iv_sex)).getDrawable()).getCreatedFromResId());
        // Newest first: the later post, "friend two", comes before "friend one".
        assertEquals("friend two", content(list, 1));
        assertEquals("friend one", content(list, 2));

        // Goes back to the main screen, which is still running, without finishing the friend's
        // screens.
        Moments.tap(main.findViewById(R.id.tv_tab_mine));
        AppTestSupport.settle(500);
        // The Mine tab's own moments entry opens the same UserMomentActivity, this time for the
        // signed-in user.
        Moments.tap(main.findViewById(R.id.tv_moment));
        UserMomentActivity mine = MainTestSupport.open(UserMomentActivity.class, Moments.started(main, UserMomentActivity.class));
        list = mine.findViewById(R.id.rv_moment);
        assertEquals("Me", ((TextView) Moments.row(list, 0).findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("mine", content(list, 1));
        assertEquals(1 + 1 + 1, list.getAdapter().getItemCount()); // the header, my moment and the load-more row
    }

    /**
     * The text of the moment at this position, read after the row is scrolled into view.
     */
    private static String content(RecyclerView list, int position) throws InterruptedException {
        return ((TextView) Moments.row(list, position).findViewById(R.id.tv_content)).getText().toString();
    }
}
