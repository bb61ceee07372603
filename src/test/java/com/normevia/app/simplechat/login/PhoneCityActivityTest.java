/*
 * Opens the region picker from the login screen and checks that the second row of the server's
 * list is 中国香港. It then taps that row and checks that the picker closes and the login screen shows
 * +852.
 */
package com.normevia.app.simplechat.login;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.login.PhoneCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The region list comes from the server; picking a row sets the login screen's prefix. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCityActivityTest {

    @Test
    public void pickedRegionSetsThePrefix() throws Exception {
        LoginActivity login = Screens.start();
        Screens.tap(login, R.id.tv_phone_city);
        PhoneCityActivity cities = Screens.next(login, PhoneCityActivity.class);
        // The list is fetched from the server, so waiting lets it load before rows are read.
        AppTestSupport.settle(500);
        RecyclerView list = cities.findViewById(R.id.rv_phone);
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("中国香港", row.getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the queued main-thread work so the finish and the prefix update happen before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cities.isFinishing());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_phone_city)).getText().toString());
    }
}
