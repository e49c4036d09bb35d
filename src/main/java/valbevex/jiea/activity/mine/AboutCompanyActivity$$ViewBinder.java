/*
 * Connects AboutCompanyActivity's title bar and web-link text to its fields. Clicks on that text
 * and on the title bar's left button are routed to the activity's onClick. The text view is both
 * stored and given a listener. unbind clears the two fields but leaves the listeners attached, and
 * a missing id in the layout makes findRequiredView fail with the quoted description.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class AboutCompanyActivity$$ViewBinder<T extends AboutCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_company_title_bar_layout, "field 'aboutCompanyTitleBarLayout'");
    target.titleBar = finder.castView(view, R.id.about_company_title_bar_layout, "field 'aboutCompanyTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.about_company_web_tv, "field 'aboutCompanyWebTv' and method 'onClick'");
    target.webTv = finder.castView(view, R.id.about_company_web_tv, "field 'aboutCompanyWebTv'");
    view.setOnClickListener(new CompanyWebClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new CompanyTitleLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.webTv = null;
  }

  /**
   * Both listener classes ignore the binder argument and pass the clicked view on after the
   * inherited debounce check.
   */
  static final class CompanyWebClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AboutCompanyActivity target;

    CompanyWebClickListener(AboutCompanyActivity$$ViewBinder binder, AboutCompanyActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class CompanyTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AboutCompanyActivity target;

    CompanyTitleLeftClickListener(AboutCompanyActivity$$ViewBinder binder, AboutCompanyActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
