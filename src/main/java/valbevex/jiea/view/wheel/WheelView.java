/*
 * Shows one adapter item as centred text and turns vertical drags into item steps. setCurrentItem
 * is the only place the index changes. It bounds or wraps the index, refreshes the text and
 * notifies the listeners. setViewAdapter and onTouchEvent both go through it. The index starts at
 * 0, and a wheel without an adapter shows an empty string.
 */
package valbevex.jiea.view.wheel;

import valbevex.jiea.view.wheel.adapters.AbstractWheelTextAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows the current item of its adapter; a vertical drag of one line's height moves
 * to the previous or next item (round the ends when cyclic). The changing listeners hear each
 * change of the current item.
 */
public class WheelView extends TextView {

    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // A new adapter with fewer items pulls the index to the last one and notifies listeners.
        // With index 9 and 5 new items, the index becomes 4. An empty adapter keeps the index and
        // shows nothing.
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
            return;
        }
        showCurrentItem();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps round when cyclic and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Wrapping with 12 items sends -1 to 11 and 13 to 1. A non-cyclic wheel keeps its item, so
        // a drag past either end stops there.
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showCurrentItem();
            // Iterates over a copy so a listener may add listeners during the callback without
            // breaking the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        } else {
            // An unchanged index still refreshes the text, which matters after an adapter swap.
            showCurrentItem();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void showCurrentItem() {
        // Out-of-range or missing data shows an empty string rather than throwing.
        if (viewAdapter != null && currentItem >= 0 && currentItem < viewAdapter.getItemsCount()) {
            setText(viewAdapter.getItem(currentItem));
        } else {
            setText("");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One line of text per item. The floor of 1 keeps the loops below from never ending when
        // the line height is 0.
        int step = Math.max(getLineHeight(), 1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down moves back through the items, and dragging up moves forward. lastY
                // advances by whole steps so the rest carries over. With a 40 px step, a 100 px
                // drag down moves two items back and keeps 20 px.
                while (event.getY() - lastY >= step) {
                    setCurrentItem(currentItem - 1);
                    lastY += step;
                }
                while (lastY - event.getY() >= step) {
                    setCurrentItem(currentItem + 1);
                    lastY -= step;
                }
                break;
            default:
                break;
        }
        // Consumes every event so the move events keep arriving after the down.
        return true;
    }
}
