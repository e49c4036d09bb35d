package valbevex.jiea.view.loadmore.listener;

import android.view.View;

/**
 * A long press on a list row: the row's view and its position in the list.
 */
public interface OnRecyclerLongClickListener {
    void onLongClick(View view, int position);
}
