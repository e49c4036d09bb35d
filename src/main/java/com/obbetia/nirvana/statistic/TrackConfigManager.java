/*
 * Holds the tracking configuration and per-screen tracking state for the whole process through a
 * single eagerly created instance. The XML configuration is read from a file saved by saveConfig
 * when the preference for the current app version code names one that still exists, and otherwise
 * from the bundled asset. Parsed control, page and view elements are kept in memory until
 * saveConfig stores a new file and discards them. Page and view records, keyed by id, hold the
 * start data of screens and focused views until callers remove them.
 */
package com.obbetia.nirvana.statistic;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.statistic.entity.PageInfoEntity;
import com.obbetia.nirvana.statistic.entity.TrackConfig;
import com.obbetia.nirvana.statistic.entity.ViewInfoEntity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class TrackConfigManager {
    private final static TrackConfigManager instance = new TrackConfigManager();

    /**
     * Lazily parsed on the first loadControlConfig call; null until then and again after
     * clearMemoryCache.
     */
    private volatile TrackConfig.ControlElement controlConfig;
    /**
     * Keyed by page id, so adding a record with an existing id replaces the earlier record.
     */
    private HashMap<String, PageInfoEntity> pageInfos = new HashMap<>();
    private HashMap<String, ViewInfoEntity> viewInfos = new HashMap<>();

    /**
     * Both caches hold at most 60 entries each and evict the least recently used. They are
     * replaced, not cleared, when a new configuration is saved.
     */
    private volatile LruCache<String, TrackConfig.PageElement> pageElementCache = new LruCache<>(60);
    private volatile LruCache<String, TrackConfig.ViewElement> viewElementCache = new LruCache<>(60);

    private TrackConfigManager() {
    }

    public static TrackConfigManager getInstance() {
        return instance;
    }

    public synchronized TrackConfig.ControlElement loadControlConfig() {
        if (controlConfig == null) {
            try {
                // On an IOException controlConfig stays null, so this call returns null and the
                // next call tries to parse again.
                controlConfig = TrackConfigParser.getInstance().parseControlConfig(openConfigStream());
            } catch (IOException e) {
            }
        }

        return controlConfig;
    }

    public void addPageInfo(PageInfoEntity info) {
        TrackLog.logDebug("add page info : " + info.getPageId());
        pageInfos.put(info.getPageId(), info);
    }

    public PageInfoEntity removePageInfo(String pageId) {
        return pageInfos.remove(pageId);
    }

    public void addViewInfo(ViewInfoEntity info) {
        viewInfos.put(info.getViewId(), info);
    }

    public ViewInfoEntity getViewInfo(String viewId) {
        return viewInfos.get(viewId);
    }

    public ViewInfoEntity removeViewInfo(String viewId) {
        return viewInfos.remove(viewId);
    }

    public HashMap<String, PageInfoEntity> getPageInfos() {
        // Returns a shallow copy: callers can iterate it while pages are added or removed, but the
        // entity objects are shared.
        return (HashMap<String, PageInfoEntity>) pageInfos.clone();
    }

    /**
     * 清理内存缓存
     */
    private void clearMemoryCache() {
        TrackLog.logDebug("clearMemoryCache");
        // Swapping in empty caches and nulling controlConfig makes the next load of each kind
        // parse the newly saved file.
        pageElementCache = new LruCache<>(60);
        viewElementCache = new LruCache<>(60);
        controlConfig = null;
    }

    /**
     * 打开配置流
     */
    private InputStream openConfigStream() throws IOException {

        // The preference key includes the app version code. A file saved under version 12 is keyed
        // "config_file_12", so after an update to another version code that key is not read and
        // the bundled asset is used.
        String cacheConfig = StatisticInitializer.context.getApplicationContext().getSharedPreferences("qz_track_prefs", Context.MODE_PRIVATE)
                .getString("config_file_" + DensityUtils.getVersionCode(StatisticInitializer.context), null);
        TrackLog.logDebug("cacheConfig --->" + cacheConfig);
        if (!TextUtils.isEmpty(cacheConfig)) {

            File file = new File(StatisticInitializer.context.getApplicationContext().getCacheDir(), "track");
            File cacheFile = new File(file, cacheConfig);
            // The preference can name a file that no longer exists in the cache directory, so
            // existence is checked before falling back to the asset.
            if (cacheFile.exists()) {
                TrackLog.logDebug("执行更新埋点配置");
                return new FileInputStream(cacheFile);
            } else {

                TrackLog.logDebug("更新埋点配置不存在，执行默认的埋点配置");
                return StatisticInitializer.context.getApplicationContext().getAssets().open("qz-track-config.xml");
            }
        } else {
            TrackLog.logDebug("执行默认的埋点配置");
            return StatisticInitializer.context.getApplicationContext().getAssets().open("qz-track-config.xml");
        }
    }

    /**
     * 保存更新配置到本地
     */
    public synchronized void saveConfig(String config, int configVersion) {

        BufferedSource source = null;
        BufferedSink bufferedSink = null;

        try {
            TrackLog.logDebug("saveConfig  configVersion-- > " + configVersion);
            File file = new File(StatisticInitializer.context.getApplicationContext().getCacheDir(), "track");
            if (!file.exists()) {
                file.mkdirs();
            }

            long versionCode = DensityUtils.getVersionCode(StatisticInitializer.context);
            // Example: app version code 12 with configVersion 3 gives "config_12_3.xml" in the
            // "track" cache directory.
            String fileName = "config_" + versionCode + "_" + configVersion + ".xml";
            File desFile = new File(file, fileName);

            bufferedSink = Okio.buffer(Okio.sink(desFile));
            source = Okio.buffer(Okio.source(new ByteArrayInputStream(config.getBytes("utf-8"))));
            bufferedSink.writeAll(source);
            bufferedSink.close();

            // The pref is updated only after the file is written and closed, so a failed write
            // leaves the old file name in place.
            StatisticInitializer.context.getApplicationContext().getSharedPreferences("qz_track_prefs", Context.MODE_PRIVATE)
                    .edit().putString("config_file_" + versionCode, fileName).apply();

            clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes both streams even when the write throws partway through.
            if (bufferedSink != null) {
                try {
                    bufferedSink.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the instance lock, so it cannot overlap loadControlConfig or saveConfig. On a cache
     * miss it opens and parses the configuration for this id.
     */
    public synchronized TrackConfig.ViewElement loadViewElement(String viewId) {
        TrackConfig.ViewElement viewElement = viewElementCache.get(viewId);
        if (viewElement == null) {
            try {
                viewElement = TrackConfigParser.getInstance().parseViewConfig(openConfigStream(), viewId);
                // A null result is not cached, so an id that is missing from the configuration is
                // parsed again on every call.
                if (viewElement != null) {
                    cacheViewElement(viewElement);
                }
            } catch (IOException e) {
            }
        }

        return viewElement;
    }

    /**
     * The cache is checked without a lock, so a hit costs no parsing.
     */
    public TrackConfig.PageElement loadPageElement(String pageId) {
        TrackConfig.PageElement result = pageElementCache.get(pageId);
        if (result != null) {
            TrackLog.logDebug("find page : " + pageId + "  in memory");
            return result;
        }

        try {
            // This lock is the class object, not the instance held by the synchronized methods.
            // Page parses run one at a time among themselves, but they do not exclude saveConfig
            // or loadViewElement.
            synchronized (TrackConfigManager.class) {
                result = TrackConfigParser.getInstance().parsePageConfig(openConfigStream(), pageId);
                if (result != null) {

                    TrackLog.logDebug("find page : " + pageId + "  in xml");
                    // The cache key is the id reported by the parsed element, not the requested
                    // pageId.
                    cachePageElement(result);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void cachePageElement(TrackConfig.PageElement element) {
        pageElementCache.put(element.getPageId(), element);
    }

    private void cacheViewElement(TrackConfig.ViewElement element) {
        viewElementCache.put(element.getViewId(), element);
    }
}
