/*
 * Long-click handler bound to one tag position that forwards to the layout's long-click listener
 * when one is set.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.view.View;

class TagLongClickListener implements View.OnLongClickListener {

    final TagFlowLayout tagFlowLayout;
    final int position;

    TagLongClickListener(TagFlowLayout tagFlowLayout, int position) {
        this.tagFlowLayout = tagFlowLayout;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (tagFlowLayout.tagLongClickListener != null) {
            tagFlowLayout.tagLongClickListener.onTagLongClick(v, position);
        }
        // Returning true consumes the long press even with no listener, so the view does not also
        // report a click when the press ends.
        return true;
    }
}
