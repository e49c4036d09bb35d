/*
 * Requests tracking configuration from the server and passes the reply to ConfigResponseObserver,
 * which reports back through the listener. If a control config is stored locally, the request
 * carries its channel and version so only changes need to come back. Otherwise a default request
 * with version -1 asks for the full config.
 */
package com.obbetia.nirvana.statistic.task;

import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.data.net.base.ApiRequest;
import com.obbetia.nirvana.data.net.entity.request.StatisticConfigReq;
import com.obbetia.nirvana.statistic.ConfigResultListener;
import com.obbetia.nirvana.statistic.TrackConfigManager;
import com.obbetia.nirvana.statistic.entity.TrackConfig;

public class ConfigFetcher implements Runnable {
    ConfigResultListener controller;

    public ConfigFetcher(ConfigResultListener controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        fetchConfig();
    }

    private void fetchConfig() {
        TrackConfig.ControlElement controlElement =
                TrackConfigManager.getInstance().loadControlConfig();

        StatisticConfigReq request = null;
        if (controlElement == null) {  //没有配置文件、需要拉取全量
            request = buildDefaultRequest();
        } else {  //增量更新
            request = new StatisticConfigReq();
            request.setApp(controlElement.getChannel());
            // Sending the stored version lets the server say whether an update exists; the
            // observer saves only when the reply is flagged as an update.
            request.setConfigVersion(controlElement.getVersion());
            request.setType("point");
        }

        // The base URL comes from the jiea.server system property, falling back to the built-in
        // host; the reply goes to the observer, which calls the controller.
        ApiClient.getInstance().getService().getStatisticConfig(
                System.getProperty("jiea.server", "https://statistic.tracker.example") + "/api/v2/statistic/point/config", ApiRequest.create(request))
                .subscribe(new ConfigResponseObserver(this));
    }

    private StatisticConfigReq buildDefaultRequest() {
        StatisticConfigReq request = new StatisticConfigReq();
        request.setApp("sampleapp");
        // Version -1 stands for no config stored yet, so the full set is requested.
        request.setConfigVersion(-1);
        request.setType("point");
        return request;
    }

}
