/*
 * Keeps ScreenUtils.scaledDensity in step with the system font size: on each configuration change
 * with a positive font scale, it re-reads scaledDensity from the application's display metrics,
 * which applyScale uses for its font-to-density ratio.
 */
package com.obbetia.nirvana.common;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

final class FontScaleListener implements ComponentCallbacks {
    final Application application;

    FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            ScreenUtils.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {

    }
}
