package com.normevia.app.simplechat.contacts;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.normevia.app.simplechat.AppTestSupport;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.ui.friend.FriendFragment;
import com.normevia.app.simplechat.ui.main.MainActivity;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tests: the contacts tab of the main screen, list rows and texts. */
final class Contacts {
    private Contacts() {
    }

    /** Opens the contacts tab and answers its view once its list has come from the server (联系人(n)). */
    static View tab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tv_tab_friend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendFragment) {
                for (int i = 0; i < 50 && !text(f.getView(), R.id.tv_friend_count).contains("("); i++) {
                    AppTestSupport.settle(100);
                }
                AppTestSupport.settle(300);
                return f.getView();
            }
        }
        throw new AssertionError("no contacts tab");
    }

    /** The view of a shown list row. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** The text of a view, or of the view with this id inside it (0: the view itself). */
    static String text(View view, int id) {
        return ((TextView) (id == 0 ? view : view.findViewById(id))).getText().toString();
    }

    /** Taps a view (ButterKnife drops a second click until the main looper runs) and lets requests finish. */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.settle(300);
    }

    static void type(View field, String text) throws InterruptedException {
        ((EditText) field).setText(text);
        AppTestSupport.settle(300);
    }

    /** Waits until a toast with this text shows, then forgets the toasts shown so far. */
    static void awaitToast(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppTestSupport.settle(100);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** A finger tap on the middle of a shown view: whatever view lies there under the finger gets it. */
    static void touch(View target) throws InterruptedException {
        assertTrue(target.isShown() && target.getWidth() > 0);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
