// Stand-in for EaseCallKit (Hyphenate calls UI on Agora RTC): no media; call screens open and end, signalled through the IM relay. Only the members this app calls; written from the app's callers.
package com.hyphenate.easecallkit.livedatas;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class EaseLiveDataBus {
    private static final EaseLiveDataBus instance = new EaseLiveDataBus();
    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static EaseLiveDataBus get() {
        return instance;
    }

    /** The live data of this key (made on first use). */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> d = bus.get(key);
        if (d == null) {
            d = new MutableLiveData<>();
            bus.put(key, d);
        }
        return d;
    }
}
