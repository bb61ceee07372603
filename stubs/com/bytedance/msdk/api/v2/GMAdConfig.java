// Stand-in for the GroMore ad SDK (ad service: no ads are served); only the members this app calls.
package com.bytedance.msdk.api.v2;

/** SDK start-up settings; with no ad service they change nothing. */
public class GMAdConfig {

    private GMAdConfig() {
    }

    public static class Builder {

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setAppName(String appName) {
            return this;
        }


        public GMAdConfig build() {
            return new GMAdConfig();
        }
    }
}
