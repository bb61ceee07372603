/*
 * Checks the privacy screen against the server: a switch and a picker change member_info fields,
 * turning off the phone-number way to find the user stops a stranger's search, and a blacklisted
 * stranger is removed. Server state is set up and read by API calls around the UI steps, with
 * search run under the stranger's token.
 */
package com.normevia.app.simplechat.account;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.BlackListActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.SettingFindMyWayActivity;
import com.normevia.app.simplechat.ui.setting.SettingPrivateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Privacy switches kept by the server, a way to find me turned off (a stranger no longer finds me), the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class SettingPrivateActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void switchesFindWaysAndBlacklist() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900007001", "Private");
        LoginInfoBean stranger = MainTestSupport.user("13900007002", "Stranger");
        // Blacklists the stranger by API so the blacklist screen has one row to remove.
        AppTestSupport.post(me.getToken(), "api/blacklist/black_join", "member_id", stranger.getId());
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_mine);
        AppTestSupport.settle(1000);
        tap(main, R.id.tv_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.tv_private);
        SettingPrivateActivity privacy = next(setting, SettingPrivateActivity.class);

        Switch verify = privacy.findViewById(R.id.switch_verification);
        // Verification starts on; one tap turns it off, which the server then holds as
        // is_verification 0.
        assertTrue(verify.isChecked());
        tap(verify);
        awaitToast("设置成功");
        tap(privacy, R.id.tv_commont);
        pick("仅好友");
        // After picking 仅好友 the server is expected to hold is_verification 0, is_allow 1 and
        // dy_auth 2.
        awaitText(privacy, R.id.tv_commont_value, "仅好友");
        JsonObject mine = AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data");
        assertEquals("0", mine.get("is_verification").getAsString());
        assertEquals("1", mine.get("is_allow").getAsString());
        assertEquals("2", mine.get("dy_auth").getAsString());

        // Before the change, the stranger's search by this number answers code 100.
        assertEquals(100, search(stranger, "13900007001").get("code").getAsInt());
        tap(privacy, R.id.tv_add_type);
        SettingFindMyWayActivity ways = next(privacy, SettingFindMyWayActivity.class);
        RecyclerView list = ways.findViewById(R.id.rv_my_way);
        // Only rows the RecyclerView has laid out are its children; the switch in the 手机号 row is
        // tapped to turn that way off.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("手机号".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                tap(row.findViewById(R.id.switch_state));
            }
        }
        AppTestSupport.settle(1000);
        // After the change the same search still answers, but with null data.
        assertTrue(search(stranger, "13900007001").get("data").isJsonNull());

        tap(privacy, R.id.tv_black);
        BlackListActivity black = next(privacy, BlackListActivity.class);
        // findViewById returns the first delete control in the list, which is the only row, since
        // only one user was blacklisted.
        tap(black.findViewById(R.id.ll_delete));
        confirm("确定要移除黑名单吗？");
        awaitToast("移除黑名单成功");
        // The server's blacklist must then be empty.
        assertEquals(0, AppTestSupport.post(me.getToken(), "api/blacklist/black_list").getAsJsonArray("data").size());
    }

    /**
     * Runs the search under the given user's token, as that user would.
     */
    private static JsonObject search(LoginInfoBean who, String words) throws Exception {
        return AppTestSupport.post(who.getToken(), "api/member/search_member", "search_words", words);
    }
}
