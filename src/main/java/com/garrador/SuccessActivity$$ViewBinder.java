/*
 * Connects SuccessActivity to its layout for ButterKnife. bind fills three view fields and routes
 * taps on again_tv and the back button to target.onClick through debouncing listeners. unbind
 * nulls all three fields.
 */
package com.garrador;

import valbevex.jiea.R;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SuccessActivity$$ViewBinder<T extends SuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = (TitleBarLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.success_iv, "field 'successIv'"), R.id.success_iv, "field 'successIv'");
    target.successIv = (ImageView) view;
    // again_tv is looked up once and used both as the againTv field and as a click source, so a
    // failure message names both uses.
    view = (View) finder.findRequiredView(source, R.id.again_tv, "field 'againTv' and method 'onClick'");
    target.againTv = (TextView) finder.castView(view, R.id.again_tv, "field 'againTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleBarLayout = null;
    target.successIv = null;
    target.againTv = null;
  }
}
