/*
 * Binds PreviewPicturesActivity's title bar and picture ViewPager into its fields and sends clicks
 * on the title's left button to the activity's onClick. The single listener class stores the
 * target and forwards doClick, ignoring the binder argument. unbind clears both fields it set.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class PreviewPicturesActivity$$ViewBinder<T extends PreviewPicturesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBar = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        // findRequiredView fails if pic_vp is missing from the layout, so the layout must contain
        // the pager.
        view = finder.findRequiredView(source, R.id.pic_vp, "field 'picVp'");
        target.picViewPager = finder.castView(view, R.id.pic_vp, "field 'picVp'");
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new PreviewBackClickListener<T>(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.picViewPager = null;
    }

  static final class PreviewBackClickListener<T extends PreviewPicturesActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    PreviewBackClickListener(PreviewPicturesActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
