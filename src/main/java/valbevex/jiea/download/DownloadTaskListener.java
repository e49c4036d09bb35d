/*
 * Callbacks a DownloadTask calls on its running thread, reporting error codes, throttled progress
 * and completion.
 */
package valbevex.jiea.download;

public interface DownloadTaskListener {
    void onError(DownloadTask task,int code);

    void onProgress(DownloadTask task);

    void onComplete(DownloadTask task);
}
