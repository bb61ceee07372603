// Stand-in for the GroMore ad SDK (ad service: no ads are served); only the members this app calls.
package com.bytedance.msdk.api.v2.slot;

/** Splash request settings; with no ad service they change nothing. */
public class GMAdSlotSplash {

    private GMAdSlotSplash() {
    }

    public static class Builder {

        public Builder setImageAdSize(int width, int height) {
            return this;
        }


        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
