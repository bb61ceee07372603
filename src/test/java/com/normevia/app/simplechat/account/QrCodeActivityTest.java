/*
 * Gives the user an avatar on the server, then opens the QR code screen from the Mine tab and
 * checks the code image and the chat number. It then drives the share screen: copying the link,
 * sharing to WeChat, and the slogan share, which both end in no-WeChat toasts because no WeChat
 * app is installed here.
 */
package com.normevia.app.simplechat.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.publicui.QrCodeActivity;
import com.normevia.app.simplechat.ui.publicui.ShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.normevia.app.simplechat.account.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My QR code shown, its link copied; WeChat sharing answers as on a phone without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    @After
    public void tearDown() {
        MainTestSupport.tearDown();
    }

    @Test
    public void myQrShownAndShared() throws Exception {
        LoginInfoBean me = MainTestSupport.logIn("13900006701", "Qr");
        // The app's default head image is stored on the test server and set as the avatar, so the
        // QR screen loads an avatar served by that server.
        byte[] head = Files.readAllBytes(Paths.get("src/main/assets/user_head_def.jpg"));
        AppTestSupport.post(me.getToken(), "api/member/member_profile", "avatar",
                AppTestSupport.server().putFile("head6701.jpg", head, "image/jpeg"));
        String number = AppTestSupport.post(me.getToken(), "api/member/member_info").getAsJsonObject("data")
                .get("chatnumber").getAsString();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone resolves the screens it starts
        MainActivity main = startMain();
        tap(main, R.id.tv_tab_mine);
        AppTestSupport.settle(1000);
        tap(main, R.id.tv_qr_code);
        QrCodeActivity qr = next(main, QrCodeActivity.class);
        // A drawable on the image view shows that the QR code was drawn.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        assertEquals("SimpleChat号：" + number, text(qr, R.id.tv_user_id));

        tap(qr, R.id.tv_share);
        ShareActivity share = next(qr, ShareActivity.class);
        tap(share, R.id.ll_copy_url);
        awaitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with chat_number= followed by this user's number.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("chat_number=" + number));
        tap(share, R.id.ll_wechat);
        awaitToast("您还没有安装微信");
        // The slogan option first shows a confirm dialog; confirming it ends in a different toast
        // than the direct WeChat share.
        tap(share, R.id.ll_slogan_member);
        AppTestSupport.settle(1000);
        confirm("复制口令，打开应用即可添加好友");
        awaitToast("检查到您手机没有安装微信，请安装后使用该功能");
    }
}
