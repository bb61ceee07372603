package com.normevia.app.simplechat.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.main.MainTestSupport;
import com.normevia.app.simplechat.ui.main.MainActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;
import com.normevia.app.simplechat.util.sp.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account and call screens: taps, typing, the screen a tap opens, dialogs, toasts. */
public final class Steps {
    private Steps() {
    }

    /** The start with a saved login: the splash (its host check sets the image host) opens the main screen. */
    public static MainActivity startMain() throws Exception {
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOGIN_FIRST", true);
        SplashActivity splash = MainTestSupport.open(SplashActivity.class, null);
        return next(splash, MainActivity.class);
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a second click until the main looper runs
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the activity to open another screen, checks which one, and opens it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = AppTestSupport.awaitStartedActivity(from, 10000);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return MainTestSupport.open(expected, intent);
    }

    /** Waits until a toast with this text has shown since the last wait (request results arrive on other threads). */
    public static void awaitToast(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        assertTrue(text + " (last: " + ShadowToast.getTextOfLatestToast() + ")", ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Waits until the screen closes itself. */
    public static void awaitFinishing(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        assertTrue(activity.isFinishing());
    }

    /** Waits until the view shows this text. */
    public static void awaitText(Activity activity, int id, String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(text(activity, id)) && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        assertEquals(expected, text(activity, id));
    }

    /** The last dialog of this kind that showed (a loading dialog may have shown after it). */
    public static <T extends Dialog> T dialog(Class<T> kind) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (kind.isInstance(d)) found = kind.cast(d);
        if (found == null) throw new AssertionError("no " + kind.getSimpleName());
        return found;
    }

    /** Checks the text of the confirm dialog on top and taps its confirm button. */
    public static void confirm(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.settle(300);
    }

    /** Taps the view that shows this text inside root (a screen or a dialog), or the nearest parent that takes taps. */
    public static void tapText(View root, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(root, text);
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
        AppTestSupport.settle(300);
    }

    /** The same in the dialog on top. */
    public static void pick(String text) throws InterruptedException {
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
