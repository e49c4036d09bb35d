/*
 * Runnable posted from MainActivity that calls its onDelayedInit when it runs.
 */
package com.talrerix.qz.app.ui.main;

class MainPostInitTask implements Runnable {

    final MainActivity activity;

    MainPostInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onDelayedInit();
    }

}
