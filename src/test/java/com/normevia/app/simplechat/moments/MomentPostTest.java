/*
 * Posts moments through MomentCreateActivity and its child screens, then reads the result back
 * from the server and the feed. The first test fills every part (text, a link, two pictures and a
 * place) after checking the toasts for empty text and for a second link. The second test shows
 * that cutting part of the link marker appended to the text drops the link from the post. The
 * picker result is handed straight to PictureSelectionConfig.listener and the position comes from
 * a simulated fix, so neither needs real device input.
 */
package com.normevia.app.simplechat.moments;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.moment.MomentCreateActivity;
import com.normevia.app.simplechat.ui.moment.MomentCreateHttpActivity;
import com.normevia.app.simplechat.ui.publicui.LocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Posting a moment from the feed with text, images, a link and a location; a link whose marker is cut is left out. */
@RunWith(RobolectricTestRunner.class)
public class MomentPostTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void postsTextImagesALinkAndALocation() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006101", "Poster");
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front so the location screen can read the simulated
        // fix without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1190);
        here.setLongitude(113.3262);
        here.setTime(System.currentTimeMillis());
        // The fix is fed to Robolectric's LocationManager shadow, which hands it on to the app's
        // location requests.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Fragment feed = Moments.openFeed();
        Moments.tap(feed.getView().findViewById(R.id.iv_create_moment));
        MomentCreateActivity create = MainTestSupport.open(MomentCreateActivity.class, Moments.started(feed.getActivity(), MomentCreateActivity.class));

        // Committing before any text is typed is refused with the toast below.
        Moments.tap(create.findViewById(R.id.tv_commit));
        Moments.awaitToast("请输入内容");
        ((EditText) create.findViewById(R.id.et_content)).setText("hello");
        Moments.tap(create.findViewById(R.id.iv_http));
        MomentCreateHttpActivity link = MainTestSupport.open(MomentCreateHttpActivity.class, Moments.started(create, MomentCreateHttpActivity.class));
        ((EditText) link.findViewById(R.id.et_content)).setText("example.com/page");
        Moments.tap(link.findViewById(R.id.btn_commit));
        // Once one link is set, a second one for the same moment is refused with the toast below.
        Moments.tap(create.findViewById(R.id.iv_http));
        Moments.awaitToast("每个内容只能添加一个链接");

        Moments.tap(create.findViewById(R.id.iv_photo));
        // This only checks that the album picker was started and takes its intent; the picker
        // screen itself never runs.
        Moments.started(create, PictureSelectorActivity.class);
        // The picker's result callback is called directly with two small PNGs, one red and one
        // green, written by Moments.picked.
        PictureSelectionConfig.listener.onResult(Arrays.asList(Moments.picked(Color.RED), Moments.picked(Color.GREEN)));
        Moments.tap(create.findViewById(R.id.iv_location));
        LocationActivity places = MainTestSupport.open(LocationActivity.class, Moments.started(create, LocationActivity.class));
        // The place is chosen by its visible text; the address line then joins the city and the
        // place with a middle dot.
        Moments.tap(places.findViewById(R.id.rv_location), "花城广场");
        assertEquals("广州市·花城广场", ((TextView) create.findViewById(R.id.tv_address)).getText().toString());

        Moments.tap(create.findViewById(R.id.tv_commit));
        Moments.awaitToast("发布成功");
        JsonObject posted = AppTestSupport.post(me.getToken(), "api/dynamic/list_dynamic").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("hello", posted.get("maincontent").getAsString());
        assertEquals("http://example.com/page", posted.get("linkurl").getAsString());
        // subscript is where the link marker starts in the text: "hello" is 5 characters, so the
        // marker "网页链接" that the feed shows after it begins at index 5.
        assertEquals(5, posted.get("subscript").getAsInt());
        assertEquals(2, posted.getAsJsonArray("dy_images").size());
        // The stored latitude 23.1196 differs from the simulated fix 23.1190, so the post does not
        // carry the raw device position.
        assertEquals(23.1196, posted.get("lat").getAsDouble(), 1e-6);
        // Gives the feed time to reload after the post before its rows are read.
        AppTestSupport.settle(1000);
        // The new post is at position 1, so position 0 holds a row that comes before the moments.
        View row = Moments.row(feed.getView().findViewById(R.id.rv_moment), 1);
        // The row shows the text with the link marker appended.
        assertEquals("hello网页链接", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("广州市·花城广场", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.rv_img)).getChildCount());
    }

    @Test
    public void linkIsDroppedOnceItsMarkerIsCut() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006102", "Poster2");
        Fragment feed = Moments.openFeed();
        Moments.tap(feed.getView().findViewById(R.id.iv_create_moment));
        MomentCreateActivity create = MainTestSupport.open(MomentCreateActivity.class, Moments.started(feed.getActivity(), MomentCreateActivity.class));
        EditText content = create.findViewById(R.id.et_content);
        content.setText("hello");
        Moments.tap(create.findViewById(R.id.iv_http));
        MomentCreateHttpActivity link = MainTestSupport.open(MomentCreateHttpActivity.class, Moments.started(create, MomentCreateHttpActivity.class));
        ((EditText) link.findViewById(R.id.et_content)).setText("example.com/page");
        Moments.tap(link.findViewById(R.id.btn_commit));
        // Deletes the last character of the marker, which leaves "hello网页链" in the field.
        content.getText().delete(content.length() - 1, content.length());

        Moments.tap(create.findViewById(R.id.tv_commit));
        Moments.awaitToast("发布成功");
        JsonObject posted = AppTestSupport.post(me.getToken(), "api/dynamic/list_dynamic").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("hello网页链", posted.get("maincontent").getAsString());
        // With the marker cut, the post goes out with an empty link, while the cut text is kept as
        // it was typed.
        assertEquals("", posted.get("linkurl").getAsString());
    }
}
