package com.normevia.app.simplechat.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.main.MainTestSupport;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the group screens as a user does: taps on views and on rows by their text, the screens they open. */
final class GroupScreens {
    private GroupScreens() {
    }

    /** Waits for the screen to open another one, checks which, and opens it as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return MainTestSupport.open(expected, intent);
    }

    /** The next screen this one starts, past the permission requests that screens make on their own. */
    static Intent started(Activity from) throws InterruptedException {
        Intent intent = AppTestSupport.awaitStartedActivity(from, 10000);
        while (intent.getComponent() == null) intent = AppTestSupport.awaitStartedActivity(from, 10000);
        return intent;
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row that shows this text: the nearest view around it that takes clicks. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("not shown: " + text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until a toast with this text shows (request results arrive on other threads). */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The group as the server tells this user. */
    static JsonObject info(String token, String groupId) throws Exception {
        return AppTestSupport.post(token, "api/group/group_info_v2", "group_id", groupId).getAsJsonObject("data");
    }
}
