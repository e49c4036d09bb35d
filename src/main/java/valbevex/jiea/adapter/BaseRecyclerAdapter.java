/*
 * Base RecyclerView adapter that adds optional header and footer slots around a data list and
 * wires item click and long-click listeners. The constructor counts the extra slots, then inflates
 * a load-more footer view and binds its progress bar and text through ButterKnife. getItemViewType
 * marks position 0 as header and the last position as footer; onBindViewHolder attaches listeners
 * only to ordinary rows and then passes every position on to the subclass's bindItem.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.footertext)
    TextView footerText;
    protected View footerView;
    private LayoutInflater inflater;
    protected Context context;
    private List data;
    private boolean hasFooter;
    private boolean hasHeader;
    private int footerCount = 0;
    OnItemClickListener onItemClickListener;
    onItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List list, boolean hasHeader, boolean hasFooter) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = list;
        this.hasFooter = hasFooter;
        this.hasHeader = hasHeader;

        // footerCount ends as the number of extra slots: 0, 1, or 2 when both header and footer
        // are enabled.
        footerCount = hasFooter ? ++footerCount : footerCount;
        footerCount = hasHeader ? ++footerCount : footerCount;
        // initFooterView reads context, so it must run after the field is set.
        initFooterView();
    }

    public List getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void initFooterView() {
        // Inflated without a parent, so the layout root's params are not applied; they are
        // replaced below with full width and content height.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_load_more_footer, null);
        ButterKnife.bind(this, footerView);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // With 5 items and both header and footer, the count is 5 + 2 = 7; a null list gives 0
        // even when slots are configured.
        return getData() == null ? 0 : getData().size() + footerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 7 positions in total, position 0 returns 30339 (header), position 6
        // returns 30340 (footer) and the rest return 0; when both could match, as for a single
        // slot, the header wins.
        return (hasHeader && position == 0) ? 30339 : ((hasFooter && getItemCount() - 1 == position) ? 30340 : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read when clicked rather than captured at bind, so
                        // the reported position follows later moves of the row.
                        onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    }
                });
            }
            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                        // Returning false reports the long press as not handled.
                        return false;
                    }
                });
            }
        }
        // bindItem receives every position, header and footer included, so subclasses must check
        // the view type themselves.
        bindItem(holder, position);
    }

}
