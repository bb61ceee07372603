/*
 * Drives batch clearing through the real screens against the test server, in one test. A user with
 * one friend and one posted moment first taps batch clear in settings without VIP, confirms the
 * refusal dialog and lands on the VIP page. After Steps.payVip marks an order paid on the server,
 * the same settings entry opens the batch-clear screen, where the moments entry, the menu item 全部
 * and a confirm dialog clear everything.
 */
package com.normevia.app.simplechat.extras;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.BatchClearActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.ui.setting.VipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Batch clear is refused without VIP; as a VIP, 清空朋友圈 clears my moments and leaves my friends. */
@RunWith(RobolectricTestRunner.class)
public class BatchClearTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void clearsMomentsAsVipOnly() throws Exception {
        LoginInfoBean me = Steps.logIn("13915150011", "Cleaner");
        MainTestSupport.befriend(me, MainTestSupport.user("13915150012", "Kept"));
        // One moment to clear, so the count of 0 checked at the end shows a real deletion.
        AppTestSupport.post(me.getToken(), "api/dynamic/release_dynamic", "maincontent", "旧动态");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        SettingActivity setting = Steps.settings(main);
        Steps.tap(setting.findViewById(R.id.tv_batch_clear));
        Steps.confirm("此功能为VIP特权功能");
        Steps.started(setting, VipActivity.class);

        Steps.payVip(me);
        MainTestSupport.controller(main).pause().resume(); // the Mine tab reads the VIP state again
        AppTestSupport.settle(1000);
        // Same settings screen and same entry as the refused tap above; only the server's VIP
        // state changed in between.
        BatchClearActivity clear = Steps.next(setting, R.id.tv_batch_clear, BatchClearActivity.class);
        Steps.tap(clear.findViewById(R.id.tv_chat_moment));
        AppTestSupport.settle(500);
        Steps.menu("全部");
        Steps.confirm("删除后无法恢复，请慎重操作");
        Steps.awaitToast("清除成功");
        assertEquals(0, AppTestSupport.post(me.getToken(), "api/dynamic/list_dynamic", "member_id", me.getId())
                .getAsJsonArray("data").size());
        // The one friend from the befriend call above must survive clearing the moments.
        assertEquals(1, AppTestSupport.post(me.getToken(), "api/buddy/buddy_list").getAsJsonArray("data").size());
    }
}
