package com.normevia.app.simplechat.moments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.mvvm.HostMainActivity;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;
import com.normevia.app.simplechat.util.sp.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The moments tests' way in (the start, the discover tab, 朋友圈) and their taps on rows, menus and toasts. */
final class Moments {
    private Moments() {
    }

    /** The start with a saved login: the splash (whose host check also saves the image host) opens the main screen. */
    static MainActivity start() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOGIN_FIRST", true);
        SplashActivity splash = MainTestSupport.open(SplashActivity.class, null);
        return MainTestSupport.open(MainActivity.class, AppTestSupport.awaitStartedActivity(splash, 10000));
    }

    /** The start → discover tab → 朋友圈: the feed's fragment. */
    static Fragment openFeed() throws Exception {
        return openFeed(start());
    }

    static Fragment openFeed(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_tab_discover).performClick();
        AppTestSupport.settle(300);
        main.findViewById(R.id.tv_moment_content).performClick();
        HostMainActivity host = MainTestSupport.open(HostMainActivity.class, shadowOf(main).getNextStartedActivity());
        return host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list row at this adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        AppTestSupport.settle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view showing this text (or the nearest ancestor that takes taps) and lets the main looper run. */
    static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a second tap until it has). */
    static void tap(View v) throws InterruptedException {
        v.performClick();
        AppTestSupport.settle(300);
    }

    /** Picks a row of the menu on screen (the latest dialog). */
    static void pick(String row) throws InterruptedException {
        AppTestSupport.settle(200);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until a toast with this text shows (request results arrive on other threads). */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The activity the screen started last, checked by class. */
    static Intent started(android.app.Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A QR code of this text as a PNG kept by the server (as an uploaded file is), and its URL. */
    static String qrImage(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return AppTestSupport.server().putFile("upload/qr" + text.hashCode() + ".png", png(b), "image/png");
    }

    /** A picture on the device, as the album picker hands it back. */
    static LocalMedia picked(int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            out.write(png(b));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        return media;
    }

    static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
