package valbevex.jiea.view.loadmore.listener;

import android.view.View;

/**
 * A tap on a list row: the row's view and its position in the list.
 */
public interface OnRecyclerItemClickListener {
    void onClick(View view, int position);
}
