/*
 * Starts an APK download by subscribing the shared API client's downloadFile request on the RxJava
 * io scheduler; DownloadObserver writes the body to disk and reports to the given
 * DownloadCallback. No observeOn is applied, so the callbacks do not run on the main thread.
 */
package com.talrerix.qz.app.ui.upgrade;

import com.obbetia.nirvana.data.net.ApiClient;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ApkDownloader {

  public static void download(final String url, DownloadCallback callback) {
    ApiClient.getInstance().getApiService().downloadFile(url).subscribeOn(Schedulers.io()).subscribe(new DownloadObserver(url, callback));
  }

  public interface DownloadCallback {
    void onProgress(long downloadBytes, long totalBytes);

    void onDownloaded(File apkFile);

    void onError(Throwable e);
  }

}
