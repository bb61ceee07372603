// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

public enum EaseCallEndReason {
    EaseCallEndReasonHangup(0),
    EaseCallEndReasonCancel(1),
    EaseCallEndReasonRemoteCancel(2),
    EaseCallEndReasonRefuse(3),
    EaseCallEndReasonBusy(4),
    EaseCallEndReasonNoResponse(5),
    EaseCallEndReasonRemoteNoResponse(6),
    EaseCallEndReasonHandleOnOtherDevice(7);

    public final int code;

    EaseCallEndReason(int code) {
        this.code = code;
    }

    /** The reason with this code, or null. */
    public static EaseCallEndReason getfrom(int code) {
        for (EaseCallEndReason r : values()) {
            if (r.code == code) return r;
        }
        return null;
    }
}
