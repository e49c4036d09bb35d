/*
 * Single shared entry point for tracking events. Callers reach it through getInstance and call the
 * add methods; each one forwards to the currently installed TrackEventOperation, or does nothing
 * when none is set. The operation can be replaced at any time with setPointOperationAdapter,
 * including with null to stop forwarding.
 */
package com.talrerix.qz.track;

/**
 * The tracking front the pages call. Events go to the TrackEventOperation installed with
 * setPointOperationAdapter; before one is installed they are dropped.
 */
public final class Tracker {

    /**
     * Built eagerly, so getInstance needs no locking.
     */
    private static final Tracker INSTANCE = new Tracker();

    /**
     * Volatile so that an operation installed on one thread is seen by events raised on other
     * threads.
     */
    private volatile TrackEventOperation operation;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    /**
     * Passing null turns tracking off; events after that are dropped.
     */
    public void setPointOperationAdapter(TrackEventOperation operation) {
        this.operation = operation;
    }

    public void addActivityPauseEvent(Object activity) {
        // The field is read once into a local so that a concurrent swap to null between the check
        // and the call cannot cause a NullPointerException; every add method below follows this
        // same pattern.
        TrackEventOperation op = operation;
        if (op != null) {
            op.addActivityPauseEvent(activity);
        }
    }

    public void addActivityResumeEvent(Object activity) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addActivityResumeEvent(activity);
        }
    }

    public void addClickEvent(Object view) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addClickEvent(view);
        }
    }

    /**
     * Overload for a click described by source and destination names instead of a view object.
     */
    public void addClickEvent(String src, String dest) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addClickEvent(src, dest);
        }
    }

    public void addDialogShowEvent(String dialogClzName, String content) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addDialogShowEvent(dialogClzName, content);
        }
    }

    public void addDialogHiddenEvent(String dialogClzName, String content) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addDialogHiddenEvent(dialogClzName, content);
        }
    }

    public void addFocusChangeEvent(Object view, boolean hasFocus) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addFocusChangeEvent(view, hasFocus);
        }
    }

    public void addFragmentPauseEvent(Object fragment) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addFragmentPauseEvent(fragment);
        }
    }

    public void addFragmentResumeEvent(Object fragment) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addFragmentResumeEvent(fragment);
        }
    }

    public void addFragmentHiddenChangedEvent(Object fragment, boolean hidden) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addFragmentHiddenChangedEvent(fragment, hidden);
        }
    }

    public void addFragmentUserVisibleHintEvent(Object fragment, boolean isVisibleToUser) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addFragmentUserVisibleHintEvent(fragment, isVisibleToUser);
        }
    }

    /**
     * The type string is passed on unchanged; the operation decides what it means.
     */
    public void addSpecialEvent(String type) {
        TrackEventOperation op = operation;
        if (op != null) {
            op.addSpecialEvent(type);
        }
    }
}
