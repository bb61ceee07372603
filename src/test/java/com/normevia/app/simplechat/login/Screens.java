package com.normevia.app.simplechat.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.login.LoginActivity;
import com.normevia.app.simplechat.ui.publicui.PrivacyActivity;
import com.normevia.app.simplechat.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the login screens the way a user does: the start, taps, typing, the screens each one opens. */
final class Screens {
    private Screens() {
    }

    /** Starts the app (splash) and returns the login screen it opens; the privacy sheet it shows on a first start is left unopened. */
    static LoginActivity start() throws Exception {
        AppTestSupport.pointAppAtServer(RuntimeEnvironment.getApplication());
        LoginActivity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return login;
    }

    /** Starts the app and asks the login screen about this number, returning the screen it opens. */
    static <T extends Activity> T enterPhone(String mobile, Class<T> expected) throws Exception {
        LoginActivity login = start();
        type(login, R.id.et_phone, mobile);
        tap(login, R.id.ll_check);
        tap(login, R.id.btn_login);
        return next(login, expected);
    }

    /** Waits for the activity to open another screen, checks which one, and creates it from the started intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = AppTestSupport.awaitStartedActivity(from, 10000);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a second click until the main looper runs
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows (request results arrive on other threads). */
    static void awaitToast(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Registers a user with a complete profile (nickname) and a password, through the server's HTTP API. */
    static void registerUser(String mobile, String password) throws Exception {
        String token = AppTestSupport.loginBySms(mobile).get("token").getAsString();
        AppTestSupport.post(token, "api/member/member_profile", "nickname", "用户" + mobile.substring(7));
        AppTestSupport.post("", "api/sms/sms_send", "mobile", mobile, "event", "changepwd");
        String code = AppTestSupport.server().smsCode(mobile, "changepwd");
        AppTestSupport.post("", "api/member/reset_pwd", "mobile", mobile, "captcha", code, "newpassword", password);
    }

    /** The IM SDK is one instance per JVM: every test that logs in leaves it logged out. */
    static void logOutIm() {
        EMClient.getInstance().logout(true);
    }
}
