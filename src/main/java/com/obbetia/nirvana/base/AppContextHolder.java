/*
 * Keeps a process-wide ContextWrapper around the application context, set by initialize.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 全局Context
 */
public class AppContextHolder extends ContextWrapper {

    private static AppContextHolder instance;

    public AppContextHolder(Context base) {
        super(base);
    }


    public static void initialize(Context context) {
        // A null context is ignored and any earlier instance stays. Otherwise each call replaces
        // the instance with one that wraps the application context rather than the caller's
        // context.
        if (context == null) {
            return;
        }
        instance = new AppContextHolder(context.getApplicationContext());
    }


}
