/*
 * Click handler bound to one tag position: it records the click with the tracker, then passes the
 * view and position to the layout's tag click listener.
 */
package com.obbetia.nirvana.widget.tagflowlayout;

import android.view.View;

import com.talrerix.qz.track.Tracker;

class TagClickListener implements View.OnClickListener {

    final TagFlowLayout tagFlowLayout;
    final int position;

    TagClickListener(TagFlowLayout tagFlowLayout, int position) {
        this.tagFlowLayout = tagFlowLayout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // The listener is read at click time, so one set after the tags are built still receives
        // clicks.
        if (tagFlowLayout.tagClickListener != null) {
            tagFlowLayout.tagClickListener.onTagClick(v, position);
        }
    }
}
