/*
 * Scans QR codes from album images on the home screen's scan page and checks which screen each
 * code leads to. The server issues a user code and a group code, Steps.png draws them into images,
 * and Steps.pick hands each one to the picker that the scan page opened. A plain image leads
 * nowhere, a user code to the add-friend screen with that user's id, and a group code to the
 * group-join screen with that group.
 */
package com.normevia.app.simplechat.extras;

import android.content.Intent;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.chat.bean.GroupSearchBean;
import com.normevia.app.simplechat.ui.group.AddGroupForSearchActivity;
import com.normevia.app.simplechat.ui.home.AddFriendActivity;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Home "+" 扫一扫, then 相册: a user's QR image, a group's QR image, an image with no code. */
@RunWith(RobolectricTestRunner.class)
public class ScanAlbumTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void albumImagesOpenTheUserAndTheGroup() throws Exception {
        Steps.logIn("13915150041", "Scanner");
        LoginInfoBean other = MainTestSupport.user("13915150042", "Scanned");
        LoginInfoBean third = MainTestSupport.user("13915150043", "Member");
        String userCode = AppTestSupport.post(other.getToken(), "api/code/userCode").get("data").getAsString();
        // The third user becomes the other's friend so the other's new group can include them.
        MainTestSupport.befriend(other, third);
        String group = AppTestSupport.post(other.getToken(), "api/group/group_create", "member_ids", third.getId())
                .getAsJsonObject("data").get("id").getAsString();
        // Same endpoint as the user code, with type 2 and the group id for the group's code.
        String groupCode = AppTestSupport.post(other.getToken(), "api/code/userCode", "type", 2, "group_id", group)
                .get("data").getAsString();
        MainActivity main = MainTestSupport.open(MainActivity.class, null);

        CaptureActivity scan = scan(main);
        Steps.tap(scan.findViewById(R.id.tv_photo));
        Steps.pick(scan, Steps.png("blank", null));
        AppTestSupport.settle(1500);
        // After 1.5 s the blank square has started no screen.
        assertNull(shadowOf(scan).getNextStartedActivity());

        Steps.tap(scan.findViewById(R.id.tv_photo));
        Steps.pick(scan, Steps.png("user", userCode));
        AddFriendActivity add = Steps.started(scan, AddFriendActivity.class);
        assertEquals(other.getId(), add.getIntent().getIntExtra("INTENT_USER_ID", 0));

        // A fresh scan page is opened from the home menu for the group code.
        scan = scan(main);
        Steps.tap(scan.findViewById(R.id.tv_photo));
        Steps.pick(scan, Steps.png("group", groupCode));
        // Read as a raw intent rather than opened as a screen, because only its class and extras
        // are checked.
        Intent join = AppTestSupport.awaitStartedActivity(scan, 5000);
        assertEquals(AddGroupForSearchActivity.class.getName(), join.getComponent().getClassName());
        GroupSearchBean found = (GroupSearchBean) join.getSerializableExtra(AddGroupForSearchActivity.bean);
        assertEquals(group, found.getGroup_id());
    }

    /** Home "+" menu, 扫一扫. */
    private static CaptureActivity scan(MainActivity main) throws Exception {
        Steps.tap(main.findViewById(R.id.iv_more));
        // The + button opens a dialog; 扫一扫 is its tv_qrcode entry.
        Steps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode));
        return Steps.started(main, CaptureActivity.class);
    }
}
