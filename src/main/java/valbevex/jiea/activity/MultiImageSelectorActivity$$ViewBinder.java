/*
 * Binds MultiImageSelectorActivity's title bar into titleBar and routes clicks on the title's left
 * button and on its right text to the activity's onClick, which tells them apart by id. Both
 * listener classes only store the target and forward doClick, leaving the binder argument unused.
 * unbind clears titleBar, the only field bind sets.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MultiImageSelectorActivity$$ViewBinder<T extends MultiImageSelectorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBar = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new TitleLeftClickListener<T>(this, target));
        view = finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'");
        // The right text is the done button; onClick returns a result from it only when at least
        // one path is selected.
        view.setOnClickListener(new RightTextClickListener<T>(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
    }

  static final class TitleLeftClickListener<T extends MultiImageSelectorActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    TitleLeftClickListener(MultiImageSelectorActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class RightTextClickListener<T extends MultiImageSelectorActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    RightTextClickListener(MultiImageSelectorActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
