// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import android.net.Uri;

import com.google.gson.JsonObject;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final int duration;
    private String localThumb;
    String thumbnailUrl;

    public EMVideoMessageBody(Uri videoUri, Uri thumbUri, int duration) {
        super(videoUri);
        this.duration = duration;
        this.localThumb = thumbUri == null ? null : thumbUri.getPath();
    }

    EMVideoMessageBody(JsonObject o) {
        duration = o.has("len") ? o.get("len").getAsInt() : 0;
        localThumb = str(o, "thumb");
        thumbnailUrl = str(o, "thumbUrl");
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = super.toJson(local);
        o.addProperty("len", duration);
        o.addProperty("thumbUrl", thumbnailUrl);
        if (local) {
            o.addProperty("thumb", localThumb);
        }
        return o;
    }
}
