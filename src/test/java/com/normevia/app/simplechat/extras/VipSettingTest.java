/*
 * Toggles the first VIP setting, 显示在线状态, twice on the same screen: without VIP the tap is refused
 * with a toast and the switch stays off; after Steps.payVip the tap turns it on and the server's
 * feature list keeps it.
 */
package com.normevia.app.simplechat.extras;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.VipSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A VIP feature switch is refused without VIP, then saved once the user is a VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipSettingTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void switchIsSavedOnlyForVip() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150031", "VipSetting");
        VipSettingActivity screen = Steps.next(Steps.settings(MainTestSupport.open(MainActivity.class, null)),
                R.id.tv_vip_setting, VipSettingActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_vip_setting);
        assertEquals("显示在线状态", Steps.text(Steps.row(rows, 0).findViewById(R.id.tv_content)));

        // Taps the switch inside row 0, not the row itself.
        Steps.tap(Steps.row(rows, 0).findViewById(R.id.switch_btn));
        Steps.awaitToast("请先开通专业版");
        AppTestSupport.settle(1200); // the screen takes new taps again a second after a refusal
        // The refused tap left the switch unchecked.
        assertFalse(((Switch) Steps.row(rows, 0).findViewById(R.id.switch_btn)).isChecked());

        // The screen stays open while VIP is set on the server.
        Steps.payVip(me);
        Steps.tap(Steps.row(rows, 0).findViewById(R.id.switch_btn));
        AppTestSupport.settle(1000);
        assertTrue(((Switch) Steps.row(rows, 0).findViewById(R.id.switch_btn)).isChecked());
        // The first feature's list object holds the saved switch; a sate of 1 matches the checked
        // switch.
        JsonObject saved = AppTestSupport.post(me.getToken(), "api/plus/plus_features_list").getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonObject("list");
        assertEquals(1, saved.get("sate").getAsInt());
    }
}
