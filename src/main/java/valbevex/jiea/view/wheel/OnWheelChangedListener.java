package valbevex.jiea.view.wheel;

/**
 * Hears a wheel's current item change.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
