/*
 * Implements the launch screen's startup requests. loadLaunchImage fetches launch image info and,
 * through downloadImage and LaunchImageSaver, caches the newest image in the cache directory.
 * loadSplashInfo passes splash info to the view, and loadGlobalSettings hands off to
 * GlobalSettingObserver. loadGpsSwitch stores the GPS switch and then, via LaunchWindowAction, may
 * upload the location. The launch_image preference names the current cached image and is shared
 * with LaunchImageSaver and cleanOldImages. Error callbacks are empty, so failed requests change
 * nothing.
 */
package com.talrerix.qz.main.presenter.impl;

import android.text.TextUtils;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.common.util.FileNameUtils;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.entity.request.GpsSwitchReq;
import com.obbetia.nirvana.data.net.entity.request.ShowInfoReq;
import com.obbetia.nirvana.data.net.entity.response.GSwitchResponse;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import com.talrerix.qz.main.contract.LaunchPresenter;
import com.talrerix.qz.main.view.LaunchView;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import lib.mvp.base.core.BasePresenter;

/**
 * describe : 启动页
 */
public class LaunchPresenterImpl extends BasePresenter<LaunchView>
        implements LaunchPresenter<LaunchView> {
    @Override
    public void loadLaunchImage() {
        // Stage 1 with type 7; the same type 7 is used below to pick the matching entry from the
        // response.
        ShowInfoReq showInfoReq = new ShowInfoReq();
        showInfoReq.setStage(1);
        showInfoReq.setType(7);
        ApiClient.getInstance()
                .getApiService()
                .getShowInfo(ApiRequest.create(showInfoReq))
                .subscribe(new ApiObserver<List<ShowInfoEntity>>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<List<ShowInfoEntity>> response) {
                        ShowInfoEntity info = null;
                        // The last entry with type 7 wins, since the loop does not stop on a
                        // match; with no match, no download starts.
                        for (ShowInfoEntity entity : response.getData()) {
                            if (entity.getType() == 7) {
                                info = entity;
                            }
                        }

                        //下载新的启动图
                        if (info != null) {
                            downloadImage(info.getUrl());
                        }
                    }

                    @Override
                    public void onResponseError(ApiResponse<List<ShowInfoEntity>> response) {

                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {

                    }
                });
    }

    @Override
    public void loadSplashInfo() {
        ShowInfoReq showInfoReq = new ShowInfoReq();
        showInfoReq.setStage(1);
        showInfoReq.setType(8);
        ApiClient.getInstance()
                .getApiService()
                .getShowInfo(ApiRequest.create(showInfoReq))
                .subscribe(new ApiObserver<List<ShowInfoEntity>>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<List<ShowInfoEntity>> response) {
                        ShowInfoEntity info = null;
                        // As in loadLaunchImage, the last entry with type 8 is shown; the view is
                        // not called when none matches.
                        for (ShowInfoEntity entity : response.getData()) {
                            if (entity.getType() == 8) {
                                info = entity;
                            }
                        }

                        //展示开屏广告
                        if (info != null) {
                            getView().showSplash(info);
                        }
                    }

                    @Override
                    public void onResponseError(ApiResponse<List<ShowInfoEntity>> response) {

                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {

                    }
                });
    }

    @Override
    public void loadGlobalSettings() {
        ApiClient.getInstance().getApiService().getGlobalSettings(ApiRequest.create(NoBody.IGNORE))
                .subscribe(new GlobalSettingObserver(this));
    }

    @Override
    public void loadGpsSwitch() {
        //gps开关判断
        GpsSwitchReq request = new GpsSwitchReq();
        request.setApp("qzapp");
        request.setUses("show");
        ApiClient.getInstance().getApiService().getGpsSwitch(ApiRequest.create(request))
                .doFinally(new LaunchWindowAction(this))
                .subscribe(new ApiObserver<GSwitchResponse>() {
                    @Override
                    public void onResponseSuccess(ApiResponse<GSwitchResponse> response) {
                        // An empty gps value keeps the previously stored switch instead of
                        // overwriting it.
                        if (!TextUtils.isEmpty(response.getData().getGps())) {
                            AppPreferences.setGpsSwitch(response.getData().getGps());
                        }
                    }

                    @Override
                    public void onResponseError(ApiResponse<GSwitchResponse> response) {

                    }

                    @Override
                    public void onRequestError(Throwable e, String message) {

                    }
                });
    }

    /**
     * 清除文件夹中的过期图片
     *
     * @param parentFile 启动图所在文件夹
     */
    void cleanOldImages(File parentFile) {
        // listFiles returns null when the folder is missing or unreadable, so there is nothing to
        // clean.
        File[] existFiles = parentFile.listFiles();
        if (existFiles == null) {
            return;
        }

        // With no stored name, equals never matches and every file in the folder is deleted.
        String imageName = AppPreferences.getString("launch_image", null);
        for (File file : existFiles) {
            //若是现有文件就保留，否则就删除
            if (!file.getName().equals(imageName)) {
                file.delete();
            }
        }
    }

    /**
     * 下载配置广告页面图片
     *
     * @param url 广告路径
     */
    private void downloadImage(final String url) {
        // The file name taken from the URL serves as the cache file name and as the preference
        // value.
        String imageName = FileNameUtils.fromUrl(url);

        //对比缓存图片名称与新图片名称，不相同就去重新存储新图片
        File file = new File(MyApplication.getInstance().getApplicationContext().getCacheDir() + "/launchImage/" + imageName);
        // A cached file whose name matches the stored name means no download. A cached file under
        // a different stored name is marked as current but still downloaded again, which
        // overwrites it.
        if (file.exists()) {
            if (imageName.equals(AppPreferences.getString("launch_image", null))) {
                //对比名称，当前用的最新版本，就不需要下载
                return;
            } else {
                //存储当前版本的文件名，防止后面出现文件错乱问题
                AppPreferences.putString("launch_image", imageName);
            }
        }

        ApiClient.getInstance().getApiService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new LaunchImageSaver(this, imageName));
    }
}
