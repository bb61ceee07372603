/*
 * Tests the profile step that follows a first SMS login. The test enters a phone number, types the
 * code the test server issued and lands on AddUserInfoActivity. There it checks that commit stays
 * disabled until a nickname is typed, that a denied camera permission is reported by a toast, and
 * that committing opens MainActivity. It then logs in again through the server and checks the
 * stored nickname and that the avatar URL serves a non-empty body.
 */
package com.normevia.app.simplechat.login;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.AddUserInfoActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.SendCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a first login the profile is completed (nickname, the default avatar uploaded) and the app opens;
 * the button waits for a nickname, a denied camera is reported. */
@RunWith(RobolectricTestRunner.class)
public class AddUserInfoActivityTest {

    @After
    public void tearDown() {
        // Logs the IM client out after each test so that the next login starts fresh.
        Screens.logOutIm();
    }

    @Test
    public void nicknameAndDefaultAvatarCompleteTheProfile() throws Exception {
        SendCodeActivity code = Screens.enterPhone("13900000801", SendCodeActivity.class);
        Screens.type(code, R.id.et_code, AppTestSupport.server().smsCode("13900000801", "login"));
        AddUserInfoActivity profile = Screens.next(code, AddUserInfoActivity.class);
        assertFalse(profile.findViewById(R.id.btn_commit).isEnabled());

        Screens.tap(profile, R.id.iv_head); // 拍照 with the camera permission denied
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        // The first entry of the photo menu is the camera one.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(profile).getNextStartedActivity(); // the system's permission dialog
        // Robolectric does not answer permission requests, so the denial is delivered by hand with
        // the activity's request code 1002.
        profile.onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.awaitToast("权限获取失败!");

        Screens.type(profile, R.id.et_nick_name, "小明");
        assertTrue(profile.findViewById(R.id.btn_commit).isEnabled());
        Screens.tap(profile, R.id.btn_commit);
        Screens.next(profile, MainActivity.class);

        // A fresh SMS login on the server side gives a token for reading the profile that was just
        // saved.
        String token = AppTestSupport.loginBySms("13900000801").get("token").getAsString();
        JsonObject me = AppTestSupport.post(token, "api/member/member_info").getAsJsonObject("data");
        assertEquals("小明", me.get("nickname").getAsString());
        // try-with-resources closes the response. The avatar counts only if it downloads with a
        // non-empty body.
        try (Response avatar = new OkHttpClient().newCall(new Request.Builder().url(me.get("avatar").getAsString()).build()).execute()) {
            assertTrue(avatar.isSuccessful() && avatar.body().bytes().length > 0);
        }
    }
}
