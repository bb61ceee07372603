// Stand-in for ELoad (eason.linyuzai.download): only the members this app calls; written from the app's callers.
// The app only receives this type in DownloadTaskListener.onDownloadTaskRecycle and never uses it.
package eason.linyuzai.download.recycle;

public interface TaskRecycler {
}
