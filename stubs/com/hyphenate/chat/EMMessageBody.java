// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import com.google.gson.JsonObject;

public abstract class EMMessageBody {
    /** Wire form of the body; local=true adds what only this device knows (local paths, download state). */
    abstract JsonObject toJson(boolean local);

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static EMMessageBody fromJson(EMMessage.Type type, JsonObject o) {
        switch (type) {
            case TXT: return new EMTextMessageBody(str(o, "text"));
            case CUSTOM: return new EMCustomMessageBody(str(o, "event"));
            case LOCATION: return new EMLocationMessageBody(str(o, "addr"), o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
            case IMAGE: return EMFileMessageBody.read(new EMImageMessageBody(o), o);
            case VOICE: return EMFileMessageBody.read(new EMVoiceMessageBody(o), o);
            case VIDEO: return EMFileMessageBody.read(new EMVideoMessageBody(o), o);
            default: return null;
        }
    }
}
