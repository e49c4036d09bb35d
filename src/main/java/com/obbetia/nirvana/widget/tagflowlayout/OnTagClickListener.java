/*
 * Receives a tap on a tag view together with the tag's adapter position.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.view.View;

public interface OnTagClickListener {
    void onTagClick(View view, int position);
}
