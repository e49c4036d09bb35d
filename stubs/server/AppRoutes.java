/*
 * Stand-in for the app's back end (which can't be had): version check, what the app shows,
 * settings, device and push reports, files, and the tracking config and upload.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.api;
import static server.ApiRoutes.obj;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        api(server, "/api/app/version/check", call -> {
            int clientCode = parseInt(call.str("versionCode"));
            int latestCode = ((Number) store.latestApp.get("versionCode")).intValue();
            String status = latestCode <= clientCode ? "1" : Boolean.TRUE.equals(store.latestApp.get("force")) ? "3" : "2";
            return obj("updateApp", obj("version", store.latestApp.get("version"),
                    "versionCode", String.valueOf(latestCode),
                    "url", call.url("/files/app-" + latestCode + ".apk"),
                    "status", status,
                    "memo", store.latestApp.get("memo"),
                    "displayInterval", store.latestApp.get("displayInterval"),
                    "sysTime", System.currentTimeMillis()));
        });

        api(server, "/api/show/info", call -> {
            int stage = parseInt(call.str("stage"));
            String type = call.str("type");
            JsonElement shown = call.body().get("displayVO");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> entry : store.showInfo) {
                    if (((Number) entry.get("stage")).intValue() != stage
                            || (type != null && ((Number) entry.get("type")).intValue() != parseInt(type))) {
                        continue;
                    }
                    String itemKey = (String) entry.get("itemKey");
                    int maxShows = ((Number) entry.get("maxShows")).intValue();
                    if (itemKey != null && maxShows > 0 && shown != null && shown.isJsonObject()
                            && shown.getAsJsonObject().has(itemKey)
                            && shown.getAsJsonObject().get(itemKey).getAsInt() >= maxShows) {
                        continue;
                    }
                    list.add(obj("id", entry.get("id"), "type", entry.get("type"), "code", entry.get("code"),
                            "name", entry.get("name"), "url", call.url((String) entry.get("path")),
                            "link", entry.get("link"), "itemKey", itemKey, "extData", entry.get("extData")));
                }
            }
            return list;
        });

        api(server, "/api/setting/global", call -> {
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<String, String> setting : store.globalSettings.entrySet()) {
                    list.add(obj("key", setting.getKey(), "value", setting.getValue()));
                }
            }
            return list;
        });

        api(server, "/api/setting/gps", call -> obj("gps", store.gpsSwitch));

        api(server, "/api/privacy/agreement/enable", call -> {
            synchronized (store) {
                if (call.pid() != null && !store.privacyAgreedDevices.contains(call.pid())) {
                    store.privacyAgreedDevices.add(call.pid());
                }
            }
            return null;
        });

        api(server, "/api/device/info/upload", call -> {
            synchronized (store) {
                store.devices.put(String.valueOf(call.pid()), call.bodyElement());
            }
            return null;
        });

        api(server, "/api/device/location/upload", call -> {
            synchronized (store) {
                store.locations.put(String.valueOf(call.pid()), call.bodyElement());
            }
            return null;
        });

        api(server, "/api/push/alias/upload", call -> {
            JsonElement body = call.bodyElement();
            if (body == null || !body.isJsonArray()) {
                throw ApiFailure.of("参数错误");
            }
            synchronized (store) {
                for (JsonElement alias : body.getAsJsonArray()) {
                    JsonObject entry = alias.getAsJsonObject();
                    store.pushAliases.put(entry.get("pushService").getAsString(), entry.get("pushAlias").getAsString());
                }
            }
            return null;
        });

        api(server, "/api/push/status/update", call -> {
            String id = call.str("id");
            if (id == null) {
                throw ApiFailure.of("消息不存在");
            }
            synchronized (store) {
                store.pushStatus.put(id, parseInt(call.str("status")));
            }
            return null;
        });

        server.route("/files/", call -> {
            String name = call.path().substring("/files/".length());
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                return Reply.bytes("image/png", Images.tile(name));
            }
            if (name.equals("app-" + store.latestApp.get("versionCode") + ".apk")) {
                // The package of the latest version: a stand-in archive naming it.
                return Reply.bytes("application/vnd.android.package-archive",
                        ("stand-in package " + store.latestApp.get("version")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return Reply.status(404, "no file " + name);
        });

        api(server, "/api/v2/statistic/point/config", call -> {
            int known = parseInt(call.str("configVersion"));
            synchronized (store) {
                boolean update = store.trackConfig != null && store.trackConfigVersion > known;
                return obj("update", update, "version", store.trackConfigVersion, "value", update ? store.trackConfig : null);
            }
        });

        api(server, "/api/v3/track/point/insert/sampleapp", call -> {
            JsonElement points = call.bodyElement();
            int count = 0;
            synchronized (store) {
                if (points != null && points.isJsonArray()) {
                    for (JsonElement point : points.getAsJsonArray()) {
                        store.trackPoints.add(point);
                        count++;
                    }
                }
            }
            return obj("count", count);
        });
    }

    static int parseInt(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
