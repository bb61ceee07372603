/*
 * Checks the moments inbox against the test server: two friends are set up, one posts and the
 * other likes and comments through the API, and then the feed, inbox and moment screens are driven
 * through their views. Moments.started takes each started intent off the screen that fired it, so
 * every screen is opened from the intent its parent just sent.
 */
package com.normevia.app.simplechat.moments;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.moment.MomentInfoActivity;
import com.normevia.app.simplechat.ui.moment.NewMessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The feed's banner after a friend's like and comment opens the inbox, which lists them and is cleared. */
@RunWith(RobolectricTestRunner.class)
public class MomentInboxTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void inboxListsAFriendsLikeAndCommentAndIsCleared() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006301", "Me");
        LoginInfoBean friend = MainTestSupport.user("13900006302", "Friend");
        MainTestSupport.befriend(me, friend);
        AppTestSupport.post(me.getToken(), "api/dynamic/release_dynamic", "maincontent", "my day");
        // The id of the moment just posted; it is this account's only moment, so it is at index 0
        // of the list.
        int moment = AppTestSupport.post(me.getToken(), "api/dynamic/list_dynamic").getAsJsonArray("data").get(0).getAsJsonObject().get("dynamic_id").getAsInt();
        // One like and one comment are the two events that the banner counts below.
        AppTestSupport.post(friend.getToken(), "api/dynamic/point_great", "dynamic_id", moment);
        AppTestSupport.post(friend.getToken(), "api/dynamic/review_comment", "dynamic_id", moment, "review_content", "great day");
        Fragment feed = Moments.openFeed();
        TextView banner = feed.getView().findViewById(R.id.tv_new_msg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("2条新消息", banner.getText().toString());

        Moments.tap(banner);
        NewMessageActivity inbox = MainTestSupport.open(NewMessageActivity.class, Moments.started(feed.getActivity(), NewMessageActivity.class));
        RecyclerView list = inbox.findViewById(R.id.rv_new_msg);
        // The adapter counts one row beyond the two messages, so the like and the comment give 3
        // rows here.
        assertEquals(2, list.getAdapter().getItemCount() - 1);
        // Row 0 shows the comment's text; row 1, tapped next, opens the moment that both events
        // are about.
        assertEquals("great day", ((TextView) Moments.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        Moments.tap(Moments.row(list, 1));
        // The moment's id travels under INTENT_MOMENT_ID; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(moment, Moments.started(inbox, MomentInfoActivity.class).getIntExtra("INTENT_MOMENT_ID", 0));

        // The first clear goes through a confirm dialog, and its success is checked on the server
        // as well as by the toast.
        Moments.tap(inbox.findViewById(R.id.tv_title_right));
        Moments.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Moments.awaitToast("清空成功");
        // The poster's new_news is empty after the clear, so the clear reached the server.
        assertEquals(0, AppTestSupport.post(me.getToken(), "api/news/new_news").getAsJsonArray("data").size());
        // With the inbox now empty, the same button answers with a different toast.
        Moments.tap(inbox.findViewById(R.id.tv_title_right));
        Moments.awaitToast("暂时没有新消息可以清空");
    }
}
