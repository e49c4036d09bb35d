/*
 * Copies an APK response body in 8 KB chunks into a new file in the "upgrade" folder of the app's
 * storage, reporting through the DownloadCallback it was built with. Progress is reported at most
 * about once every 500 ms, with one more call after the stream ends. The file is kept only if the
 * byte count matches the declared length or the length is unknown.
 */
package com.talrerix.qz.app.ui.upgrade;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.common.StorageUtils;
import com.obbetia.nirvana.common.crypto.Md5Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

final class DownloadObserver implements SingleObserver<ResponseBody> {

  final String url;
  final ApkDownloader.DownloadCallback callback;

  DownloadObserver(String url, ApkDownloader.DownloadCallback callback) {
    this.url = url;
    this.callback = callback;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onSuccess(ResponseBody responseBody) {
    InputStream is = null;
    byte[] buf = new byte[8192];
    int len = 0;
    FileOutputStream fos = null;
    try {
      is = responseBody.byteStream();
      File dir = new File(StorageUtils.getStorageDir(MyApplication.getInstance()), "upgrade");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      // The millisecond prefix gives each attempt its own name, while the URL's MD5 ties the file
      // to its source.
      String fileName = System.currentTimeMillis() + "_" + Md5Utils.md5(url) + ".apk";
      File apkFile = new File(dir, fileName);
      // OkHttp reports -1 here when the server sends no length.
      long total = responseBody.contentLength();
      long sum = 0;
      fos = new FileOutputStream(apkFile);
      long lastCallback = System.currentTimeMillis();
      while ((len = is.read(buf)) > 0) {
        sum += len;
        fos.write(buf, 0, len);
        long now = System.currentTimeMillis();
        // Example: with a chunk every 100 ms, progress fires about every sixth read.
        if ((now - lastCallback) > 500) {
          callback.onProgress(sum, total);
          lastCallback = now;
        }
      }
      callback.onProgress(sum, total);
      // Example: 4,000 of 10,000 bytes deletes the file and reports an IOException; an unknown
      // total accepts whatever arrived.
      if (total < 0 || sum == total) {
        callback.onDownloaded(apkFile);
      } else {
        apkFile.delete();
        callback.onError(new IOException("Incomplete download: " + sum + "/" + total));
      }
    } catch (Exception e) {
      callback.onError(e);
    } finally {
      // Each stream is closed in its own try, so a failure closing one still lets the other close.
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

      try {
        if (fos != null) {
          fos.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public void onError(Throwable e) {
    e.getMessage();
    callback.onError(e);
  }

}
