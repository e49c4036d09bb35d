/*
 * Saves a downloaded launch image into the cache directory's launchImage folder. The body is
 * written to a .tmp file first and renamed to the final name only after the full write. An
 * interrupted download therefore leaves nothing under the image's real name. The name is then
 * recorded in preferences, and older files in the folder are deleted.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.log.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * describe : 下载启动图并保存到缓存目录
 */
class LaunchImageSaver implements SingleObserver<ResponseBody> {

    final LaunchPresenterImpl presenter;
    final String imageName;

    LaunchImageSaver(LaunchPresenterImpl presenter, String imageName) {
        this.presenter = presenter;
        this.imageName = imageName;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    //正式写文件
    @Override
    public void onSuccess(ResponseBody value) {
        File tmpFile = new File(MyApplication.getInstance().getApplicationContext().getCacheDir() + "/launchImage/" + imageName + ".tmp");
        BufferedSink sink = null;
        Source source = null;
        try {
            if (!tmpFile.getParentFile().exists()) {
                tmpFile.getParentFile().mkdirs();
            }
            // Locked on the presenter class so two saves cannot interleave their writing, renaming
            // and cleanup.
            synchronized (LaunchPresenterImpl.class) {
                source = value.source();
                sink = Okio.buffer(Okio.sink(tmpFile));
                sink.writeAll(source);

                //写完后重命名，标志下载成功
                File file = new File(MyApplication.getInstance().getApplicationContext().getCacheDir() + "/launchImage/" + imageName);
                tmpFile.renameTo(file);

                //保存启动图标志信息
                AppPreferences.putString("launch_image", imageName);

                //清除过期的启动图
                presenter.cleanOldImages(tmpFile.getParentFile());
            }
        } catch (Exception e) {
            // Failures are logged and not passed on; the streams are still closed below.
            Logger.e(e);
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
