// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.JsonObject;

public class EMImageMessageBody extends EMFileMessageBody {
    private int width;
    private int height;

    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
        if (localUrl != null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localUrl, o);
            width = Math.max(o.outWidth, 0);
            height = Math.max(o.outHeight, 0);
        }
    }

    EMImageMessageBody(JsonObject o) {
        width = o.has("w") ? o.get("w").getAsInt() : 0;
        height = o.has("h") ? o.get("h").getAsInt() : 0;
    }

    /** The picked file, or null for a received image (which is shown from getRemoteUrl()). */
    public Uri getLocalUri() {
        return localUrl == null ? null : Uri.fromFile(new java.io.File(localUrl));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = super.toJson(local);
        o.addProperty("w", width);
        o.addProperty("h", height);
        return o;
    }
}
