// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

import android.app.Activity;
import android.os.Bundle;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.utils.EaseCallState;

/** A call screen: registered with the kit while open, closed by the kit when the call ends. */
public abstract class EaseCallBaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EaseCallKit.getInstance().getCallState() == EaseCallState.CALL_IDLE) {
            finish();
            return;
        }
        EaseCallKit.getInstance().setCallActivity(this);
    }

    /** The call state changed (answered). */
    public abstract void refreshCallView();

    @Override
    protected void onDestroy() {
        EaseCallKit.getInstance().setCallActivity(null);
        super.onDestroy();
    }
}
