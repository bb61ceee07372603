/*
 * Drives the app from login through the discover tab into the in-app browser. It then uses the
 * page's title menu twice, first to copy the page URL to the clipboard and then to send it to a
 * friend through the share picker. The friend is logged in as a separate IM peer beforehand, so
 * the test can compare what that peer received with the URL. tearDown hands cleanup to
 * MainTestSupport after each test.
 */
package com.normevia.app.simplechat.extras;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.Peer;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.ChatShareUserActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** A discover page opens in the in-app browser; its link is copied and sent to a friend. */
@RunWith(RobolectricTestRunner.class)
public class WebPageShareTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void pageLinkIsCopiedAndSentToAFriend() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150071", "Sharer");
        LoginInfoBean friend = MainTestSupport.user("13915150072", "Reader");
        MainTestSupport.befriend(me, friend);
        // The reader logs in before anything is sent, so every text the share produces is visible
        // to reader.texts() at the end.
        Peer reader = Peer.login(friend);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Steps.tap(main.findViewById(R.id.tv_tab_friend)); // the contacts tab keeps the friends the pickers list
        // Lets the contacts tab finish loading before the discover tab is opened.
        AppTestSupport.settle(1000);
        Steps.tap(main.findViewById(R.id.tv_tab_discover));
        AppTestSupport.settle(1500);
        // The entry list has no id of its own, so it is taken as child index 2 of the view that
        // holds tv_moment_content; this breaks if that layout's child order changes.
        RecyclerView entries = (RecyclerView) ((ViewGroup) main.findViewById(R.id.tv_moment_content).getParent()).getChildAt(2);
        Steps.tap(Steps.row(entries, 0));
        WebViewActivity page = Steps.started(main, WebViewActivity.class);
        // The URL is read from the started intent, so both checks compare against whatever the
        // first entry opens rather than a fixed address.
        String url = page.getIntent().getStringExtra(WebViewActivity.INTENT_WEB_URL);

        Steps.tap(page.findViewById(R.id.iv_title_right));
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy_url));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must equal the page URL exactly.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu is opened a second time and the newest dialog is taken, so the share tap goes
        // to a freshly shown dialog and not the one used for copying.
        Steps.tap(page.findViewById(R.id.iv_title_right));
        Dialog share = ShadowDialog.getLatestDialog();
        Steps.tap(share.findViewById(R.id.ll_friend));
        ChatShareUserActivity pick = Steps.started(page, ChatShareUserActivity.class);
        RecyclerView sections = pick.findViewById(R.id.rv_friend);
        // Takes row 1 of the section list, then the first row of the rv_friend_content list nested
        // inside it, and taps that friend.
        Steps.tap(Steps.row(Steps.row(sections, 1).findViewById(R.id.rv_friend_content), 0));
        Steps.awaitToast("发送成功");
        // singletonList requires exactly one text on the reader's side, and that text must be the
        // URL.
        assertEquals(Collections.singletonList(url), reader.texts());
    }
}
