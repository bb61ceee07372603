/*
 * Takes a friend's moment from the feed into its detail screen and checks commenting, replying and
 * deleting a comment against the test server. The moment and a first comment are created directly
 * through the HTTP API with the friend's token, then the UI is driven through the Moments helpers.
 * Results are read back both from the detail list's rows and from the review_list API as the
 * logged-in user.
 */
package com.normevia.app.simplechat.moments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.moment.MomentInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A moment's detail from the feed: comment, reply, delete a comment; an empty comment is refused. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void commentsRepliesAndDeletesAComment() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006201", "Me");
        LoginInfoBean friend = MainTestSupport.user("13900006202", "Friend");
        MainTestSupport.befriend(me, friend);
        AppTestSupport.post(friend.getToken(), "api/dynamic/release_dynamic", "maincontent", "look");
        // Takes the id of the first moment in the friend's list, which is the one just released.
        int moment = AppTestSupport.post(friend.getToken(), "api/dynamic/list_dynamic").getAsJsonArray("data").get(0).getAsJsonObject().get("dynamic_id").getAsInt();
        AppTestSupport.post(friend.getToken(), "api/dynamic/review_comment", "dynamic_id", moment, "review_content", "first!");
        Fragment feed = Moments.openFeed();
        // Row 0 of the feed list is its header, so the first moment is row 1.
        View row = Moments.row(feed.getView().findViewById(R.id.rv_moment), 1);
        Moments.tap(row.findViewById(R.id.tv_commont));
        MomentInfoActivity detail = MainTestSupport.open(MomentInfoActivity.class, Moments.started(feed.getActivity(), MomentInfoActivity.class));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);

        Moments.tap(detail.findViewById(R.id.ll_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting before any text is typed must be refused with a toast.
        Moments.tap(dialog.findViewById(R.id.tv_commit));
        Moments.awaitToast("请输入评论内容");
        ((EditText) dialog.findViewById(R.id.et_content)).setText("nice");
        Moments.tap(dialog.findViewById(R.id.tv_commit));
        AppTestSupport.settle(500);
        // The new comment is at row 1, above the friend's "first!" at row 2, so the detail list
        // shows the newest comment first.
        assertEquals("nice", text(Moments.row(comments, 1), R.id.tv_content));

        // Row 2 is the friend's "first!" comment; tapping it opens the dialog for a reply to it.
        Moments.tap(Moments.row(comments, 2));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("thanks");
        Moments.tap(dialog.findViewById(R.id.tv_commit));
        AppTestSupport.settle(500);
        View reply = Moments.row(comments, 1);
        assertEquals("thanks", text(reply, R.id.tv_content));
        // The reply row quotes the comment it answers: the friend's nickname and that comment's
        // text.
        assertEquals("Friend：", text(reply, R.id.tv_comment_nick_name));
        assertEquals("first!", text(reply, R.id.tv_comment_content));
        // The server now holds three reviews: "first!", "nice" and "thanks".
        assertEquals(3, reviews(me, moment).size());

        // After the reply the rows are "thanks", "nice" and "first!", so row 2 is my own "nice"
        // comment, whose menu offers deletion.
        Moments.tap(Moments.row(comments, 2).findViewById(R.id.iv_more));
        Moments.pick("删除评论");
        Moments.awaitToast("删除成功");
        JsonArray left = reviews(me, moment);
        assertEquals(2, left.size());
        // The API lists oldest first, the reverse of the screen, so the two reviews left come back
        // as "first!" then "thanks".
        assertEquals("first!", left.get(0).getAsJsonObject().get("review_content").getAsString());
        assertEquals("thanks", left.get(1).getAsJsonObject().get("review_content").getAsString());
    }

    private static JsonArray reviews(LoginInfoBean who, int moment) throws Exception {
        // Reads only page 1, which is enough for the few reviews made here.
        return AppTestSupport.post(who.getToken(), "api/dynamic/review_list", "dynamic_id", moment, "page", 1).getAsJsonArray("data");
    }

    private static String text(View row, int id) {
        // Expects the view with this id to be a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
