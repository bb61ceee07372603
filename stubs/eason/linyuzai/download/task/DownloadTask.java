// Stand-in for ELoad (eason.linyuzai.download): only the members this app calls; written from the app's callers.
// start() builds an Observable of the HTTP body (OkHttp), hands it to onDownloadTaskPrepare, then writes the body
// to getEntity().getFilePath()/getFileName() on an IO thread and reports complete or error on the main thread.
package eason.linyuzai.download.task;

import eason.linyuzai.download.recycle.TaskRecycler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Entity entity;
    private final List<DownloadTaskListener> listeners;

    public DownloadTask(String url, String filePath, String fileName, List<DownloadTaskListener> listeners) {
        this.url = url;
        this.entity = new Entity(filePath, fileName);
        this.listeners = listeners;
    }

    public Entity getEntity() {
        return entity;
    }

    public void start() {
        for (DownloadTaskListener l : listeners) l.onDownloadTaskStart(this);
        Observable<ResponseBody> body = Observable.fromCallable(() -> {
            Response response = CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return response.body();
        });
        for (DownloadTaskListener l : listeners) l.onDownloadTaskPrepare(this, body);
        body.map(this::write)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    for (DownloadTaskListener l : listeners) l.onDownloadTaskComplete(this);
                }, e -> {
                    for (DownloadTaskListener l : listeners) l.onDownloadTaskError(this, e);
                });
    }

    private File write(ResponseBody body) throws IOException {
        File dir = new File(entity.getFilePath());
        dir.mkdirs();
        File file = new File(dir, entity.getFileName());
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        } finally {
            body.close();
        }
        return file;
    }

    public static class Entity {
        private final String filePath;
        private final String fileName;

        Entity(String filePath, String fileName) {
            this.filePath = filePath;
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }
    }

    public interface DownloadTaskListener {
        void onDownloadTaskPrepare(DownloadTask task, Observable<ResponseBody> response);

        void onDownloadTaskStart(DownloadTask task);

        void onDownloadTaskPause(DownloadTask task);

        void onDownloadTaskResume(DownloadTask task);

        void onDownloadTaskCancel(DownloadTask task);

        void onDownloadTaskReset(DownloadTask task);

        void onDownloadTaskComplete(DownloadTask task);

        void onDownloadTaskError(DownloadTask task, Throwable e);

        void onDownloadTaskRecycle(DownloadTask task, TaskRecycler recycler);
    }
}
