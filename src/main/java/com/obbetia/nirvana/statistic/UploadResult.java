package com.obbetia.nirvana.statistic;

/**
 * Outcome of an upload or config fetch, as passed to the TrackManager listeners.
 */
public enum UploadResult {
    SUCCESS(0),
    FAIL(1);

    private final int value;

    UploadResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
