/*
 * Keeps the data rows in mList and, when hasFooter is set, one extra row at position mList.size()
 * whose look follows the state field. The view-type, create and bind methods send that position to
 * FooterViewHolder and every other position to the subclass's methods. setList and appendToList
 * only change the list, so the caller must notify the adapter afterwards.
 */
package valbevex.jiea.view.loadmore;

import valbevex.jiea.R;
import valbevex.jiea.view.loadmore.listener.CallbackWithId;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows come from mList, with an optional footer row after them (view type
 * Integer.MIN_VALUE) that shows the paging state and asks for the next page when tapped.
 * Subclasses create and bind the data rows.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    protected List<T> mList = new ArrayList<>();
    private boolean hasFooter;
    /** 0 loading, 1 more to load, 2 no more, 3 the last load failed. */
    private int state = 1;
    private String loadMoreText = "加载更多";
    private FooterViewHolder.FooterClickCallback footerClickCallback;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
    }

    public void appendToList(List<T> list) {
        mList.addAll(list);
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public int getBasicItemCount() {
        // Treats a null list as empty, so the count and the footer position stay defined.
        return mList == null ? 0 : mList.size();
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            // A full refresh is needed because the item count changes by one. Passing the current
            // value does nothing.
            notifyDataSetChanged();
        }
    }

    public void setState(int state) {
        this.state = state;
        if (hasFooter) {
            // Rebinds only the footer, which sits at the data count: with 20 rows it is position
            // 20. Without a footer the state is just stored.
            notifyItemChanged(getBasicItemCount());
        }
    }

    public void setLoadMoreText(String loadMoreText) {
        this.loadMoreText = loadMoreText;
    }

    public void setFooterClickCallback(FooterViewHolder.FooterClickCallback footerClickCallback) {
        this.footerClickCallback = footerClickCallback;
    }

    public void setFooterClickCallback(final CallbackWithId callback) {
        setFooterClickCallback(new FooterViewHolder.FooterClickCallback() {
            @Override
            public void onFooterClick(int state) {
                callback.doCallback(state);
            }
        });
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row gets view type 0, so onCreateItemViewHolder is always called with 0.
        return position == getBasicItemCount() && hasFooter ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * A tap on the footer while more can be loaded (or the last load failed) shows it loading;
     * the callback gets the state the footer showed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(state, loadMoreText);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads state at tap time, not from the bind, so the callback gets what the
                    // footer shows now.
                    int shown = state;
                    if (shown == 0 || footerClickCallback == null) {
                        return;
                    }
                    // More (1) or failed (3) switch the footer to loading first. At no more (2)
                    // the footer stays, yet the callback still runs with 2. For example, a tap on
                    // a failed footer shows loading, then calls onFooterClick(3).
                    if (shown != 2) {
                        setState(0);
                    }
                    footerClickCallback.onFooterClick(shown);
                }
            });
        } else {
            // Any holder that is not the footer is cast to VH without a check.
            onBindItemViewHolder((VH) holder, position);
        }
    }
}
