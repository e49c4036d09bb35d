package valbevex.jiea.view.wheel.adapters;

import android.content.Context;

/**
 * The items of a WheelView, each shown as text.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * The text the wheel shows for the item at index.
     */
    public CharSequence getItem(int index) {
        return getItemText(index);
    }
}
