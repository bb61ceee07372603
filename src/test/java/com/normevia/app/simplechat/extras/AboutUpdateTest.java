/*
 * Three tests of the version check against the test server. With version 1, starting MainActivity
 * shows no update dialog, and About's manual check reports no newer version. With a forced newer
 * version, the dialog opens at start without a cancel option, and its update button downloads the
 * file and starts the installer. With a download state in the starting intent, the dialog comes
 * back only when that state is -1.
 */
package com.normevia.app.simplechat.extras;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.UpdateVersionDialog;
import com.normevia.app.simplechat.ui.publicui.WebViewActivity;
import com.normevia.app.simplechat.ui.setting.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, the protocols, the update check with no newer version; a newer forced one downloads and installs. */
@RunWith(RobolectricTestRunner.class)
public class AboutUpdateTest {

    @After
    public void tearDown() {
        // The server's latest version carries over between tests, so it is put back to 1 with no
        // link, no text and no forcing.
        AppTestSupport.server().setLatestVersion("1", "", "", false);
        MainTestSupport.tearDown();
    }

    @Test
    public void aboutShowsProtocolsAndNoUpdate() throws Exception {
        Steps.logIn("13915150021", "About");
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        // With version 1 on the server, no update dialog opens at start.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        AboutActivity about = Steps.next(Steps.settings(main), R.id.tv_about, AboutActivity.class);
        WebViewActivity page = Steps.next(about, R.id.tv_protocol_user, WebViewActivity.class);
        assertEquals("用户协议", Steps.text(page.findViewById(R.id.tv_title)));
        Steps.tap(about.findViewById(R.id.tv_update_version));
        // The manual check goes to the server, so the settle comes before its dialog is read.
        AppTestSupport.settle(1000);
        assertEquals("您已经是最新版本", Steps.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
    }

    @Test
    public void newerForcedVersionAtStartIsDownloadedAndInstalled() throws Exception {
        Steps.logIn("13915150022", "Update");
        // The file's bytes are arbitrary; the test only checks they are copied byte for byte.
        byte[] apk = "new version".getBytes();
        String link = AppTestSupport.server().putFile("app/new.apk", apk, "application/vnd.android.package-archive");
        // The last argument forces the update, which is why tv_cancel is GONE below.
        AppTestSupport.server().setLatestVersion("94", link, "修复问题", true);
        MainActivity main = MainTestSupport.open(MainActivity.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateVersionDialog);
        assertEquals("94", Steps.text(dialog.findViewById(R.id.tv_version_name)));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        NotificationManager notices = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download notification channel exists once MainActivity has started.
        assertNotNull(notices.getNotificationChannel("download"));

        Steps.tap(dialog.findViewById(R.id.btn_update));
        // Waits at most 5000 ms for the download to finish and the install intent to start.
        Intent install = AppTestSupport.awaitStartedActivity(main, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file goes to Download/duoChat.apk on external storage and is handed to the installer
        // through the app's file provider; the next line reads that same file.
        assertEquals("content://com.normevia.app.simplechat.fileProvider/external/Download/duoChat.apk", install.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Download/duoChat.apk").toPath()));
        // No notification is left once the download has finished.
        assertEquals(0, shadowOf(notices).size());
    }

    @Test
    public void downloadNoticeAsksAgainOnlyAfterAFailure() throws Exception {
        Steps.logIn("13915150023", "Notice");
        // The link points at a file never put on the server.
        AppTestSupport.server().setLatestVersion("94", AppTestSupport.server().fileUrl("app/none.apk"), "", false);
        Intent running = new Intent().putExtra("INTENT_DOWNLOAD_APK", true).putExtra("INTENT_DOWNLOAD_STATE", 1);
        MainTestSupport.open(MainActivity.class, running);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        // The same intent with the state changed to -1 brings the dialog back.
        MainTestSupport.open(MainActivity.class, running.putExtra("INTENT_DOWNLOAD_STATE", -1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
    }
}
