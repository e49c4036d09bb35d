/*
 * Receives a long press on a tag view together with the tag's adapter position.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.view.View;

public interface OnTagLongClickListener {
    void onTagLongClick(View view, int position);
}
