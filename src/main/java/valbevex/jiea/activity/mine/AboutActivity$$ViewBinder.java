/*
 * Wires AboutActivity's views by resource id. bind looks up three required views and stores them
 * in the activity's fields. It then attaches click listeners to two rows and to the title bar's
 * left button, and each listener forwards to the activity's single onClick switch. unbind clears
 * only the three fields and leaves the listeners on their views. findRequiredView fails with the
 * quoted description when an id is missing from the inflated layout, so the layout must hold every
 * id used here.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_title_bar_layout, "field 'aboutTitleBarLayout'");
    target.titleBar = finder.castView(view, R.id.about_title_bar_layout, "field 'aboutTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.about_version_code_tv, "field 'aboutVersionCodeTv'");
    target.versionCodeTv = finder.castView(view, R.id.about_version_code_tv, "field 'aboutVersionCodeTv'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    // The two rows and the back button are looked up but not stored in fields; only their
    // listeners keep a reference to the target.
    view = finder.findRequiredView(source, R.id.about_rl1, "method 'onClick'");
    view.setOnClickListener(new AboutRl1ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.about_rl2, "method 'onClick'");
    view.setOnClickListener(new AboutRl2ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new AboutTitleLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.versionCodeTv = null;
    target.checkIv = null;
  }

  /**
   * Each listener keeps the activity and ignores the binder argument. It inherits the debounce
   * that drops a click arriving too soon after another, then passes the view to onClick, which
   * tells the rows apart by id.
   */
  static final class AboutRl1ClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AboutActivity target;

    AboutRl1ClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class AboutRl2ClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AboutActivity target;

    AboutRl2ClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class AboutTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AboutActivity target;

    AboutTitleLeftClickListener(AboutActivity$$ViewBinder binder, AboutActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
