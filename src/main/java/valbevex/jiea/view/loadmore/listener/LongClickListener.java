package valbevex.jiea.view.loadmore.listener;

/**
 * A long press on a list row, as the list screens hand it to their adapters.
 */
public interface LongClickListener extends OnRecyclerLongClickListener {
}
