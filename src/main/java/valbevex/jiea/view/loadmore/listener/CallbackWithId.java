package valbevex.jiea.view.loadmore.listener;

/**
 * Called back with a number (the footer's state when the footer is tapped).
 */
public interface CallbackWithId {
    void doCallback(int id);
}
