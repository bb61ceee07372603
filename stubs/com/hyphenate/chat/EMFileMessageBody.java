// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.io.File;

/** A body with an attachment: sent bodies are uploaded to the relay on send, received voice is downloaded on arrival. */
public abstract class EMFileMessageBody extends EMMessageBody {
    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    String localUrl;
    String remoteUrl;
    String fileName;
    long fileSize;
    EMDownloadStatus downloadStatus = EMDownloadStatus.PENDING;

    EMFileMessageBody() {
    }

    EMFileMessageBody(Uri local) {
        if (local != null) {
            // For a content: Uri the whole Uri string becomes localUrl, which names no file, so
            // fileSize comes out 0 in this stub, unlike the SDK, which reads the size of content
            // Uris through the resolver.
            localUrl = "file".equals(local.getScheme()) || local.getScheme() == null ? local.getPath() : local.toString();
            File f = new File(localUrl);
            fileName = f.getName();
            fileSize = f.length();
            downloadStatus = EMDownloadStatus.SUCCESSED;
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }


    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }

    @Override
    JsonObject toJson(boolean local) {
        JsonObject o = new JsonObject();
        o.addProperty("remote", remoteUrl);
        o.addProperty("name", fileName);
        o.addProperty("size", fileSize);
        if (local) {
            o.addProperty("local", localUrl);
            o.addProperty("dl", downloadStatus.name());
        }
        return o;
    }

    static EMFileMessageBody read(EMFileMessageBody b, JsonObject o) {
        b.remoteUrl = str(o, "remote");
        b.fileName = str(o, "name");
        b.fileSize = o.has("size") ? o.get("size").getAsLong() : 0;
        b.localUrl = str(o, "local");
        b.downloadStatus = o.has("dl") ? EMDownloadStatus.valueOf(o.get("dl").getAsString()) : EMDownloadStatus.PENDING;
        return b;
    }
}
