// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

public enum EaseCallType {
    SINGLE_VOICE_CALL(0), SINGLE_VIDEO_CALL(1), CONFERENCE_CALL(2);

    public final int code;

    EaseCallType(int code) {
        this.code = code;
    }

    /** The type with this code, or null. */
    public static EaseCallType getfrom(int code) {
        for (EaseCallType t : values()) {
            if (t.code == code) return t;
        }
        return null;
    }
}
