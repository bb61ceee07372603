// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMCustomMessageBody extends EMMessageBody {
    private final String event;

    public EMCustomMessageBody(String event) {
        this.event = event;
    }

    public String event() {
        return event;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        return o;
    }

    @Override
    public String toString() {
        return "custom:" + event;
    }
}
