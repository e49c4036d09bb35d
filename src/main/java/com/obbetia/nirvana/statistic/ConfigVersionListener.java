/*
 * Callback that receives a tracking configuration version as an int.
 */
package com.obbetia.nirvana.statistic;

public interface ConfigVersionListener {

    void onConfigVersion(int version);
}
