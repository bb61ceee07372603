package com.normevia.app.simplechat.extras;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.login.bean.LoginInfoBean;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.setting.SettingActivity;
import com.normevia.app.simplechat.util.token.TokenUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of this folder share: screens reached from the main screen, taps, toasts, list rows, the album. */
final class Steps {
    private Steps() {
    }

    /**
     * A saved login (MainTestSupport.logIn) with what an earlier start left: the image host that the splash saved and
     * the permissions the user granted.
     */
    static LoginInfoBean logIn(String mobile, String nickname) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LoginInfoBean user = MainTestSupport.logIn(mobile, nickname);
        TokenUtils.setImageHost(AppTestSupport.server().origin() + "/oss/");
        return user;
    }

    /** The main screen's Mine tab, then 设置. */
    static SettingActivity settings(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.tv_tab_mine));
        AppTestSupport.settle(500);
        return next(main, R.id.tv_setting, SettingActivity.class);
    }

    /** Taps the view and opens the screen it starts. */
    static <T extends Activity> T next(Activity from, int id, Class<T> screen) throws Exception {
        tap(from.findViewById(id));
        return started(from, screen);
    }

    /** Opens the screen this one started, checking which it is. */
    static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent intent = AppTestSupport.awaitStartedActivity(from, 5000);
        assertEquals(screen.getName(), String.valueOf(intent.getComponent() == null ? intent : intent.getComponent().getClassName()));
        return MainTestSupport.open(screen, intent);
    }

    /** Taps the view; a toast it shows is the latest one (an older one is forgotten). */
    static void tap(View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a second click until the main looper runs
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Waits until a toast with this text shows (request results arrive on other threads). */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The view of a list row (adapter position, headers included), laid out if the list was not yet. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The latest dialog of this kind that shows. */
    static <T extends Dialog> T dialog(Class<T> kind) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return kind.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shows");
    }

    /** Taps the entry with this text in the bottom menu showing (PublicRoundDialog). */
    static void menu(String item) {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu);
        tap(row(rows, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().indexOf(item)));
    }

    /** Checks the text of the confirm dialog showing and taps its confirm button. */
    static void confirm(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, text(dialog.findViewById(R.id.tv_content)));
        tap(dialog.findViewById(R.id.tv_confirm));
        AppTestSupport.settle(300);
    }

    /** Plays the photo album: hands these image files to the picker that this screen just opened. */
    static void pick(Activity screen, File... images) {
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertSame(screen, PictureSelectionConfig.listener);
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : images) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG file in the album: a QR code of this text, or a plain white square when the text is null. */
    static File png(String name, String qr) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix code = qr == null ? null : new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code != null && code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Buys a VIP plan for this user as the test's own payment: the order is made unpaid, then marked paid. */
    static void payVip(LoginInfoBean user) throws Exception {
        String order = AppTestSupport.post(user.getToken(), "api/pay/plusAliPay", "plus_id", 1).get("data").getAsString();
        String id = order.replaceAll(".*out_trade_no=([^&]+).*", "$1");
        assertEquals(true, AppTestSupport.server().markOrderPaid(id));
    }
}
