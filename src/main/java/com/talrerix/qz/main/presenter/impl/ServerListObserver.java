/*
 * Takes the server list response, serializes it back to JSON, and passes that string to
 * ServerConfigManager to parse, apply and save. Errors are ignored, leaving the current
 * configuration in place.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.common.GsonUtils;
import com.obbetia.nirvana.data.net.ServerConfigManager;
import com.obbetia.nirvana.data.net.base.ApiObserver;
import com.obbetia.nirvana.data.net.base.ApiResponse;
import com.obbetia.nirvana.data.net.entity.response.ServerInterfaceEntity;

import java.util.Map;

/**
 * 获取服务器列表
 */
class ServerListObserver extends ApiObserver<ServerInterfaceEntity> {

    final LaunchPresenterImpl presenter;

    ServerListObserver(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseSuccess(ApiResponse<ServerInterfaceEntity> response) {
        // This JSON string is both parsed and saved, so the in-memory configuration and the saved
        // copy come from the same text.
        String serverInfo = GsonUtils.toJson(response.getData());
        //解析服务器列表数据
        Map<String, ServerInterfaceEntity.ServiceConfigEntity> map = ServerConfigManager.getInstance().parseServerConfig(serverInfo);
        //初始化服务器列表数据
        ServerConfigManager.getInstance().initServerConfig(map);
        //缓存服务器列表数据
        ServerConfigManager.getInstance().saveServerConfig(serverInfo);
    }

    @Override
    public void onResponseError(ApiResponse<ServerInterfaceEntity> response) {

    }

    @Override
    public void onRequestError(Throwable e, String message) {

    }
}
