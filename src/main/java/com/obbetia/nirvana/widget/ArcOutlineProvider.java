/*
 * Supplies a view's outline from the ArcLayout's arc path, so elevation shadows and clipping to
 * the outline follow the arc shape instead of the view's rectangle.
 */
package com.obbetia.nirvana.widget;

import android.graphics.Outline;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline,android5.0的新特性，可用在阴影背景投影图形绘制。
 * 首先介绍三个阴影图相关属性。
 * android:elevation：阴影图的深度，Z轴高度。也可setElevation。
 * android:outlineProvider：设置阴影图轮廓。
 * android:clipToOutline：设置阴影图是否投影。
 * <p>
 * 此处以ArcLayout的弧形Path作为轮廓。
 */
class ArcOutlineProvider extends ViewOutlineProvider {
    final ArcLayout arcLayout;

    ArcOutlineProvider(ArcLayout arcLayout) {
        this.arcLayout = arcLayout;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(View view, Outline outline) {
        // Reads arcPath at the moment the outline is requested, so the path must already be built
        // before the view asks for its outline.
        outline.setConvexPath(arcLayout.arcPath);
    }
}
