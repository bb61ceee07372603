// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.base;

import java.util.List;

public interface EaseGetUserAccountCallback {
    void onUserAccount(List<EaseUserAccount> userAccounts);

    void onSetUserAccountError(int error, String errorMsg);
}
