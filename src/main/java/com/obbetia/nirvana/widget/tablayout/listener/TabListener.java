/*
 * Callback for tab choices by position, split into a first selection and a reselection.
 */
package com.obbetia.nirvana.widget.tablayout.listener;

public interface TabListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
