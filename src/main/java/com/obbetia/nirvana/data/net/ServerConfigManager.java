package com.obbetia.nirvana.data.net;

import com.google.gson.Gson;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.data.net.entity.response.ServerInterfaceEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * The server list (host id to url) the back end hands out, held in memory and cached in
 * AppPreferences.
 */
public class ServerConfigManager {
    private static final String KEY_SERVER_CONFIG = "key_server_config";
    private static final ServerConfigManager INSTANCE = new ServerConfigManager();

    private final Map<String, ServerInterfaceEntity.ServiceConfigEntity> servers = new HashMap<>();

    public static ServerConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Entries keyed by their host id; an empty map for empty or absent JSON.
     */
    public Map<String, ServerInterfaceEntity.ServiceConfigEntity> parseServerConfig(String json) {
        Map<String, ServerInterfaceEntity.ServiceConfigEntity> map = new HashMap<>();
        ServerInterfaceEntity entity = new Gson().fromJson(json, ServerInterfaceEntity.class);
        if (entity != null && entity.getServiceConfigList() != null) {
            for (ServerInterfaceEntity.ServiceConfigEntity config : entity.getServiceConfigList()) {
                map.put(String.valueOf(config.getHostId()), config);
            }
        }
        return map;
    }

    public synchronized void initServerConfig(Map<String, ServerInterfaceEntity.ServiceConfigEntity> map) {
        servers.clear();
        servers.putAll(map);
    }

    public void saveServerConfig(String json) {
        AppPreferences.putString(KEY_SERVER_CONFIG, json);
    }
}
