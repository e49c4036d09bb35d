/*
 * Connects FaceScanGuideActivity to its layout for ButterKnife. bind stores the required title bar
 * view in the target's field and routes taps on the back button and the authentication view to
 * target.onClick. unbind clears that one field; the click listeners stay attached.
 */
package com.garrador;

import valbevex.jiea.R;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FaceScanGuideActivity$$ViewBinder<T extends FaceScanGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the field
    // is never left unset after a successful bind.
    view = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = (TitleBarLayout) view;
    view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.authentication, "method 'onClick'");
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
  }
}
