/*
 * Adds a notice on the test server, opens the notice list from the contacts tab, and taps the
 * first row. The tap should start a web page screen whose title and URL come from the notice. The
 * URL is then fetched with OkHttp to check that the test server serves the notice's text there.
 * Last, the web page screen itself is opened with that intent.
 */
package com.normevia.app.simplechat.contacts;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts → 公告 lists the notices, newest first; one opens as a page the app's own host serves. */
@RunWith(RobolectricTestRunner.class)
public class BulletinTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void noticesListedAndOneOpened() throws Exception {
        MainTestSupport.logIn("13710100071", "Me43");
        // The notice's title and text are checked again on the web page's title and body.
        AppTestSupport.server().addNotice("系统维护", "1", "今晚零点系统维护");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Contacts.tap(Contacts.tab(main).findViewById(R.id.ll_chat_bulletin));
        HostMainActivity host = MainTestSupport.open(HostMainActivity.class, shadowOf(main).getNextStartedActivity());
        // list finds the first RecyclerView depth-first in the host's views, or null if there is
        // none.
        RecyclerView notices = list(host.getWindow().getDecorView());
        assertTrue(notices.getAdapter().getItemCount() >= 2);
        // Row 0 is the newest notice, the one just added.
        Contacts.tap(Contacts.row(notices, 0));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("软件更新：系统维护", page.getStringExtra("INTENT_TITLE"));
        String url = page.getStringExtra("INTENT_WEB_URL");
        // The page must come from the app's own host.
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl()));
        // The test fetches the page itself to check that the notice's text is served there.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("今晚零点系统维护"));
        }
        // Opening the screen with that intent checks that it starts.
        MainTestSupport.open(WebViewActivity.class, page);
    }

    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
