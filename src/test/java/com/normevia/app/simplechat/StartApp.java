package com.normevia.app.simplechat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevia.app.simplechat.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the replacement server on 127.0.0.1, the app's host setting pointed at it, then the app
 * launched as Android would. Prints each screen it reaches and what that screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Replacement server: " + AppTestSupport.server().baseUrl());
        AppTestSupport.pointAppAtServer(RuntimeEnvironment.getApplication());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        Intent next = AppTestSupport.awaitStartedActivity(splash, 15000);
        // The screen reached, and the one it opens on top of itself at once (the privacy policy on a first start).
        for (int i = 0; i < 2 && next != null; i++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            AppTestSupport.settle(1000);
            print(activity);
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
