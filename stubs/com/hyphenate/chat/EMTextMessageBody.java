// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("text", message);
        return o;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
