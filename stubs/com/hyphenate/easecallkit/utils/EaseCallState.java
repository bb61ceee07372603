// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.utils;

public enum EaseCallState {
    CALL_IDLE, CALL_OUTGOING, CALL_ALERTING, CALL_ANSWERED
}
