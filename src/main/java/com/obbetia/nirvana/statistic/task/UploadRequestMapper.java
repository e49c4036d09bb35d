/*
 * Last mapping step of the EventUploader chain: posts the parsed event list as one request body to
 * the track insert endpoint and returns the reply as a Single.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

class UploadRequestMapper implements Function<List<Object>, Single<ResponseBody>> {
    final EventUploader owner;

    UploadRequestMapper(EventUploader owner) {
        this.owner = owner;
    }

    /**
     * The base URL is read from the jiea.server system property on each call, with a built-in
     * fallback; flatMap subscribes to the returned Single, so a failed request reaches
     * UploadResponseObserver.onError.
     */
    @Override
    public Single<ResponseBody> apply(List<Object> o) throws Exception {
        return ApiClient.getInstance().getService().uploadTrackPoints(
                System.getProperty("jiea.server", "https://statistic.tracker.example") + "/api/v3/track/point/insert/sampleapp", ApiRequest.create(o));
    }
}
