/*
 * Covers the moments feed fragment from start to finish against the test server. Content is seeded
 * through the HTTP API, the fragment is driven by clicks and menu picks through the Moments
 * helpers, and outcomes are checked in the views, in toasts and by reading the server back. Row 0
 * of the feed list is the header holding the cover image, and moment rows follow, newest first.
 * The image-menu test waits for each menu dialog before picking from it, and confirms the send to
 * a friend by polling the peer's connection for a custom image event.
 */
package com.normevia.app.simplechat.moments;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.mine.EditUserInfoActivity;
import com.normevia.app.simplechat.ui.mine.MineUserInfoActivity;
import com.normevia.app.simplechat.ui.setting.ReportActivity;
import com.normevia.app.simplechat.ui.user.UserInfoActivity;
import com.normevia.app.simplechat.util.UserInfoUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments feed. */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    /** The feed with a friend's and my moments: like and unlike, report, hide, delete mine, change the cover. */
    @Test
    public void feedLikesHidesReportsDeletesAndChangesTheCover() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006001", "Me");
        LoginInfoBean friend = MainTestSupport.user("13900006002", "Friend");
        MainTestSupport.befriend(me, friend);
        AppTestSupport.post(friend.getToken(), "api/dynamic/release_dynamic", "maincontent", "friend says");
        AppTestSupport.post(me.getToken(), "api/dynamic/release_dynamic", "maincontent", "me says");
        Fragment feed = Moments.openFeed();
        RecyclerView list = feed.getView().findViewById(R.id.rv_moment);
        // My moment was released after the friend's, so it comes first, at row 1, with the
        // friend's at row 2.
        View mine = Moments.row(list, 1);
        View theirs = Moments.row(list, 2);
        assertEquals("me says", ((TextView) mine.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("friend says", ((TextView) theirs.findViewById(R.id.tv_content)).getText().toString());

        TextView like = theirs.findViewById(R.id.tv_fabulous);
        like.performClick();
        AppTestSupport.settle(500);
        // After one like the button shows the count, and the server's greatcount for the friend's
        // moment (index 1, the same order as the feed) matches it.
        assertEquals("1", like.getText().toString());
        assertEquals(1, moments(me).get(1).getAsJsonObject().get("greatcount").getAsInt());
        like.performClick();
        AppTestSupport.settle(500);
        // Unliking brings the count back to zero, and the button then shows its label "赞" instead
        // of a number.
        assertEquals("赞", like.getText().toString());
        assertEquals(0, moments(me).get(1).getAsJsonObject().get("greatcount").getAsInt());

        theirs.findViewById(R.id.iv_more).performClick();
        Moments.pick("举报");
        // Reporting opens ReportActivity with the author's id in INTENT_USER_ID, which is 0 when
        // the extra is absent.
        assertEquals(friend.getId(), Moments.started(feed.getActivity(), ReportActivity.class).getIntExtra("INTENT_USER_ID", 0));
        theirs.findViewById(R.id.iv_more).performClick();
        Moments.pick("屏蔽此动态");
        Moments.awaitToast("屏蔽成功");
        mine.findViewById(R.id.iv_more).performClick();
        Moments.pick("删除动态");
        Moments.awaitToast("删除成功");
        // With the friend's moment hidden and mine deleted, my list is empty, and the feed shows
        // its empty-state view.
        assertEquals(0, moments(me).size());
        assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.ll_null).getVisibility());

        // Row 0 is the header; tapping its cover image opens the menu for changing it.
        Moments.row(list, 0).findViewById(R.id.iv_moment_bg).performClick();
        Moments.pick("从相册选取");
        Moments.started(feed.getActivity(), PictureSelectorActivity.class);
        // Completes the picker without any UI by calling the library's static result listener
        // directly with one picked blue image.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(Moments.picked(Color.BLUE)));
        // Allows time for the picked image to be uploaded and the profile to be updated.
        AppTestSupport.settle(1500);
        String cover = AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data").get("backimage").getAsString();
        // The new cover is stored under the test server's /oss/ path, and the locally cached cover
        // URL matches it.
        assertTrue(cover.startsWith(AppTestSupport.server().origin() + "/oss/"));
        assertEquals(cover, UserInfoUtil.getUserBackgroundImg());
    }

    /** The feed's header shows my profile, and follows it when I edit it (RefreshUserEvent). */
    @Test
    public void headerFollowsMyProfileEdits() throws Exception {
        MainTestSupport.logIn("13900006021", "Before");
        // Uses MainActivity directly so the Mine tab can be reached after the feed is opened.
        MainActivity main = Moments.start();
        Fragment feed = Moments.openFeed(main);
        TextView name = feed.getView().findViewById(R.id.tv_nick_name);
        assertEquals("Before", name.getText().toString());
        main.findViewById(R.id.tv_tab_mine).performClick();
        AppTestSupport.settle(300);
        main.findViewById(R.id.cons_user).performClick();
        MineUserInfoActivity profile = MainTestSupport.open(MineUserInfoActivity.class, Moments.started(main, MineUserInfoActivity.class));
        profile.findViewById(R.id.tv_edit_user_info).performClick();
        EditUserInfoActivity edit = MainTestSupport.open(EditUserInfoActivity.class, Moments.started(profile, EditUserInfoActivity.class));
        edit.findViewById(R.id.tv_nick_name).performClick();
        // Gives the nickname dialog time to appear before it is looked up.
        AppTestSupport.settle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText("After");
        dialog.findViewById(R.id.tv_commit).performClick();
        Moments.awaitToast("修改成功");
        // The same TextView read earlier now shows the new name, so the header updated in place
        // without the feed being reopened.
        assertEquals("After", name.getText().toString());
    }

    /** A feed image's menu (the picture is the friend's QR code): save, 收藏 (a favourite, as the author's), 发送给朋友, scan. */
    @Test
    public void imageMenuSavesCollectsSendsAndScans() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006011", "Me");
        LoginInfoBean friend = MainTestSupport.user("13900006012", "Friend");
        MainTestSupport.befriend(me, friend);
        // The friend's user code, drawn into the moment's image so that scanning the image can be
        // checked later.
        String code = AppTestSupport.post(friend.getToken(), "api/code/userCode").get("data").getAsString();
        AppTestSupport.post(friend.getToken(), "api/dynamic/release_dynamic", "maincontent", "a photo", "dy_images", Moments.qrImage(code));
        Peer peer = Peer.login(friend);
        // Grants the storage permissions that saving to the album needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Fragment feed = Moments.openFeed();
        ViewGroup grid = Moments.row(feed.getView().findViewById(R.id.rv_moment), 1).findViewById(R.id.rv_img);
        // Tapping the first image of the moment opens the full-screen viewer inside the feed's
        // view.
        Moments.tap(grid.getChildAt(0));
        ViewGroup pager = (ViewGroup) ((ViewGroup) feed.getView().findViewById(R.id.imageViewer)).getChildAt(0);
        // Goes down from the viewer to its pager, then to the first page's image view.
        View image = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);

        imageMenu(image, "保存到相册");
        Moments.awaitToast("图片已保存到相册");
        imageMenu(image, "收藏");
        Moments.awaitToast("收藏成功");
        JsonObject collect = AppTestSupport.post(me.getToken(), "api/collect/collect_list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Friend", collect.get("nickname").getAsString());
        // Collecting the image does not touch my own cover, which is still empty.
        assertEquals("", AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data").get("backimage").getAsString());

        imageMenu(image, "发送给朋友");
        ChatShareUserActivity picker = MainTestSupport.open(ChatShareUserActivity.class, Moments.started(feed.getActivity(), ChatShareUserActivity.class));
        // Picks the "Friend" row in the share list, which sends the image to the peer.
        Moments.tap(picker.findViewById(R.id.rv_friend), "Friend");
        Moments.awaitToast("发送成功");
        assertTrue(receivedImage(peer));

        imageMenu(image, "识别图中二维码");
        // Decoding the code and looking up the user takes a moment before the next activity
        // starts.
        AppTestSupport.settle(1000);
        assertEquals(friend.getId(), Moments.started(feed.getActivity(), UserInfoActivity.class).getIntExtra("INTENT_USER_ID", 0));
    }

    /** Whether an image message reaches this user (within a few seconds). */
    private static boolean receivedImage(Peer peer) throws Exception {
        // Up to 50 polls, 100 ms apart, gives about 5 seconds for the image to arrive.
        for (int i = 0; i < 50; i++) {
            for (JsonObject e : peer.poll()) {
                // Events without a msg field are skipped.
                JsonObject body = e.has("msg") ? e.getAsJsonObject("msg").getAsJsonObject("body") : null;
                if (body != null && body.has("event") && "EXTRA_CUSTOM_IMAGE".equals(body.get("event").getAsString())) {
                    return true;
                }
            }
            AppTestSupport.settle(100);
        }
        return false;
    }

    /** Long-presses the image in the viewer and picks a row of the menu it opens (once the picture is decoded). */
    private static void imageMenu(View image, String row) throws InterruptedException {
        // Remembers the latest dialog so the loop below can tell when the long press has opened a
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        image.performLongClick();
        // Waits at most 40 × 250 ms, about 10 seconds, and stops as soon as a different dialog is
        // the latest.
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog() == before; i++) {
            AppTestSupport.settle(250); // the picture is decoded on a thread of its own
        }
        // Picks the row even if no new dialog appeared in time.
        Moments.pick(row);
    }

    private static JsonArray moments(LoginInfoBean who) throws Exception {
        // Only page 1, which holds the few moments made in these tests.
        return AppTestSupport.post(who.getToken(), "api/dynamic/list_dynamic", "page", 1).getAsJsonArray("data");
    }
}
