/*
 * Handles the config fetch reply for ConfigFetcher. It saves new tracking config when the server
 * flags an update and reports the outcome to the fetcher's listener. Every call to onSuccess
 * reports SUCCESS, whether or not anything was saved; only onError reports FAIL.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.StatisticConfigResponse;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.TrackLog;
import com.obbetia.nirvana.statistic.UploadResult;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class ConfigResponseObserver implements SingleObserver<ApiResponse<StatisticConfigResponse>> {
    final ConfigFetcher owner;

    ConfigResponseObserver(ConfigFetcher owner) {
        this.owner = owner;
    }

    /**
     * The Disposable is not kept, so the request cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<StatisticConfigResponse> stringApiResponse) {
        StatisticConfigResponse responseData = stringApiResponse.getData();
        // A reply without data or value is treated as nothing to apply, not as a failure.
        if (responseData == null || responseData.getValue() == null) {
            owner.controller.onConfigResult(UploadResult.SUCCESS.getValue());
            return;
        }

        if (!responseData.isUpdate()) {  //不更新
            owner.controller.onConfigResult(UploadResult.SUCCESS.getValue());
            return;
        }

        // Value and version are saved together, so the next ConfigFetcher run sends this version
        // for an incremental check.
        TrackConfigManager.getInstance().saveConfig(responseData.getValue(), responseData.getVersion());
        owner.controller.onConfigResult(UploadResult.SUCCESS.getValue());
    }

    @Override
    public void onError(Throwable e) {
        TrackLog.logDebug(e.getMessage());
        owner.controller.onConfigResult(UploadResult.FAIL.getValue());
    }
}
