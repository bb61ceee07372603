// Stand-in for ELoad (eason.linyuzai.download): only the members this app calls; written from the app's callers.
// It really downloads over HTTP (OkHttp) into a file and calls the app's task listeners on the main thread.
package eason.linyuzai.download;

import android.content.Context;
import android.os.Environment;

import eason.linyuzai.download.task.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class ELoad {

    private final Context context;
    private final List<DownloadTask.DownloadTaskListener> listeners;

    private ELoad(Builder builder) {
        this.context = builder.context;
        this.listeners = new ArrayList<>(builder.listeners);
    }

    public Request url(String url) {
        return new Request(url);
    }

    public static class Builder {
        private final Context context;
        private final List<DownloadTask.DownloadTaskListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addDownloadTaskListener(DownloadTask.DownloadTaskListener listener) {
            listeners.add(listener);
            return this;
        }

        public ELoad build() {
            return new ELoad(this);
        }
    }

    /** One download being set up: the url, an optional directory, then create(). */
    public class Request {
        private final String url;
        private String filePath;

        Request(String url) {
            this.url = url;
        }

        public Request filepath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public DownloadTask create() {
            String dir = filePath;
            if (dir == null) {
                dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            return new DownloadTask(url, dir, fileNameOf(url), listeners);
        }
    }

    static String fileNameOf(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int h = path.indexOf('#');
        if (h >= 0) path = path.substring(0, h);
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name;
    }
}
