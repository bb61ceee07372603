/*
 * Logs in a user, opens the main screen's discover tab and compares its list with the server's
 * index entries fetched directly. Tapping the second entry must start a web page with that entry's
 * URL. Tapping the moments row must start the host activity on the moments fragment.
 */
package com.normevia.app.simplechat.main;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.moment.fragment.MomentFragment;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab lists the server's index entries; an entry opens its page, 朋友圈 opens the moments. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void entriesOpenTheirPagesAndMomentsOpenTheFeed() throws Exception {
        MainTestSupport.logIn("13900000201", "Discover");
        // The index is read over HTTP with no token, to know the expected count and URLs.
        JsonArray index = AppTestSupport.post("", "api/index/index").getAsJsonArray("data");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        main.findViewById(R.id.tv_tab_discover).performClick();
        // The tab loads its entries from the server; 1.5 s lets them arrive.
        AppTestSupport.settle(1500);
        ViewGroup discover = (ViewGroup) main.findViewById(R.id.tv_moment_content).getParent();
        // The entry list has no id here; it is the third child of the layout that holds the
        // moments row.
        RecyclerView entries = (RecyclerView) discover.getChildAt(2);
        assertEquals(index.size(), entries.getAdapter().getItemCount());

        // The second row, matched below with index element 1.
        entries.getChildAt(1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(index.get(1).getAsJsonObject().get("url").getAsString(), page.getStringExtra("INTENT_WEB_URL"));
        MainTestSupport.open(WebViewActivity.class, page);

        main.findViewById(R.id.tv_moment_content).performClick();
        Intent moments = shadowOf(main).getNextStartedActivity();
        // The extra names the moments destination, which the host must then show.
        assertEquals(R.id.momentFragment, moments.getIntExtra("ID_HOST", 0));
        HostMainActivity host = MainTestSupport.open(HostMainActivity.class, moments);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof MomentFragment);
    }
}
