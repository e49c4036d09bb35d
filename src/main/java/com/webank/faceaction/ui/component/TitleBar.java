/*
 * Subclasses RelativeLayout without adding behaviour; both constructors only pass their arguments
 * on, and the two-argument one is what XML inflation uses.
 */
package com.webank.faceaction.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 刷脸页顶部的标题栏
 */
public class TitleBar extends RelativeLayout {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
