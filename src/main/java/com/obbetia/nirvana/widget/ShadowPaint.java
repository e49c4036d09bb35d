/*
 * Paint created with the given flags, with dithering and bitmap filtering turned on, and holding a
 * reference to its ShadowLayout.
 */
package com.obbetia.nirvana.widget;

import android.graphics.Paint;

class ShadowPaint extends Paint {
    final ShadowLayout shadowLayout;


    ShadowPaint(ShadowLayout shadowLayout,int flags) {
        super(flags);
        this.shadowLayout = shadowLayout;
        setDither(true);
        setFilterBitmap(true);
    }
}
