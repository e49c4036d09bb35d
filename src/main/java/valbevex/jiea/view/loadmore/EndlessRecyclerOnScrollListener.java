/*
 * Fires at most one onLoadMore each time the list grows. loading starts true and clears once the
 * item count passes the last total seen; reaching the last row then raises the page and sets
 * loading again. With 20 rows, scrolling down to row 19 calls onLoadMore(2), and nothing more
 * fires until the count passes 20.
 */
package valbevex.jiea.view.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when a downward scroll shows the list's last row.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager linearLayoutManager;
    private int currentPage = 1;
    private int previousTotal;
    private boolean loading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward and zero scrolls are ignored.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = linearLayoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && linearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page);
}
