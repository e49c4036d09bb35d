/*
 * Attaches click and long-click handlers to the row view only when addOnItemViewClickListener or
 * addOnItemViewLongClickListener is called. The setters just store the listeners, which the
 * handlers read at the moment of the tap, so setters and add calls can come in either order.
 */
package valbevex.jiea.view.loadmore.common;

import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;
import valbevex.jiea.view.loadmore.listener.OnRecyclerLongClickListener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row whose taps and long presses on its whole view go to the listeners given, with the row's
 * position at that time.
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder {

    private OnRecyclerItemClickListener itemClickListener;
    private OnRecyclerLongClickListener longClickListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnRecyclerLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void addOnItemViewClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getLayoutPosition gives the row's position at tap time, not at bind time.
                    itemClickListener.onClick(v, getLayoutPosition());
                }
            }
        });
    }

    public void addOnItemViewLongClickListener() {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(v, getLayoutPosition());
                    // Reports the long press as handled only when a listener exists. Otherwise it
                    // returns false, telling the view system the press went unhandled.
                    return true;
                }
                return false;
            }
        });
    }
}
