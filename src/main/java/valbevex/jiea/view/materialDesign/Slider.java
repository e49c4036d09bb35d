/*
 * Wraps SeekBar so callers read and set the slider position as a value and register one value
 * listener. getValue and setValue pass straight through to the bar's progress.
 */
package valbevex.jiea.view.materialDesign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A horizontal slider between min and max; the listener hears each value it is moved to.
 */
public class Slider extends SeekBar {

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return getProgress();
    }

    public void setValue(int value) {
        setProgress(value);
    }

    /**
     * Installs a new seek-bar listener, replacing any one set before. onProgressChanged ignores
     * fromUser, so setValue calls reach the listener as well as drags. Touch start and stop are
     * ignored.
     */
    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onValueChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
