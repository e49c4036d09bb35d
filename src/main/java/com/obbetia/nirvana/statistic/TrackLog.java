/*
 * Logging hooks whose empty bodies discard every message passed in.
 */
package com.obbetia.nirvana.statistic;

public class TrackLog {

    public static void logInfo(String msg) {
    }

    public static void logDebug(String msg) {
    }
}
