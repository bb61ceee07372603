// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
// Vendor push is not available here: the builder only records which pushes were asked for.
package com.hyphenate.push;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class EMPushConfig {
    private final Set<String> enabled;

    private EMPushConfig(Set<String> enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private final Set<String> enabled = new HashSet<>();

        public Builder(Context context) {
        }

        public Builder enableVivoPush() {
            enabled.add("vivo");
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            enabled.add("mi");
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            enabled.add("oppo");
            return this;
        }

        public Builder enableHWPush() {
            enabled.add("hw");
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(new HashSet<>(enabled));
        }
    }
}
