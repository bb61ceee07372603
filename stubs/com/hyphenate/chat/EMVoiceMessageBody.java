// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import android.net.Uri;

import com.google.gson.JsonObject;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(Uri localUri, int length) {
        super(localUri);
        this.length = length;
    }

    EMVoiceMessageBody(JsonObject o) {
        length = o.has("len") ? o.get("len").getAsInt() : 0;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = super.toJson(local);
        o.addProperty("len", length);
        return o;
    }
}
