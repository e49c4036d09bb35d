/*
 * Holds a lookup table from each XHorizontalProgressBar.ShowMode ordinal to a fixed case number:
 * ROUND to 1, RECT to 2 and ROUND_RECT to 3. The table is sized by the enum's current values.
 */
package com.obbetia.nirvana.widget;

class ShowModeSwitchMap {
    static final int[] $SwitchMap$com$obbetia$nirvana$widget$XHorizontalProgressBar$ShowMode = new int[XHorizontalProgressBar.ShowMode.values().length];

    static {
        // Each entry is filled in its own try block. A constant that no longer exists raises
        // NoSuchFieldError and is skipped, leaving the other entries set; unfilled slots stay 0.
        try {
            $SwitchMap$com$obbetia$nirvana$widget$XHorizontalProgressBar$ShowMode[XHorizontalProgressBar.ShowMode.ROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obbetia$nirvana$widget$XHorizontalProgressBar$ShowMode[XHorizontalProgressBar.ShowMode.RECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$obbetia$nirvana$widget$XHorizontalProgressBar$ShowMode[XHorizontalProgressBar.ShowMode.ROUND_RECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
