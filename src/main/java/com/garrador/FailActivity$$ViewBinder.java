/*
 * Connects FailActivity to its layout for ButterKnife. bind stores the title bar and the reason
 * text view in the target's fields, and sends taps on the back button and again_tv through
 * debouncing listeners to target.onClick. unbind nulls both fields but leaves the listeners
 * attached.
 */
package com.garrador;

import valbevex.jiea.R;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FailActivity$$ViewBinder<T extends FailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = (TitleBarLayout) view;
    // reasonTv is required; a layout without reason_tv makes binding fail with this field's
    // description.
    view = finder.castView((View) finder.findRequiredView(source, R.id.reason_tv, "field 'reasonTv'"), R.id.reason_tv, "field 'reasonTv'");
    target.reasonTv = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // again_tv is only wired for clicks; no field keeps a reference to it.
    view = (View) finder.findRequiredView(source, R.id.again_tv, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBarLayout = null;
    target.reasonTv = null;
  }
}
