package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class AboutCompanyActivity$$ViewBinder<T extends AboutCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.about_company_title_bar_layout, "field 'aboutCompanyTitleBarLayout'");
    target.titleBar = finder.castView(view, R.id.about_company_title_bar_layout, "field 'aboutCompanyTitleBarLayout'");
    // webTv is both a field and a click target, so one lookup serves the cast and the listener.
    view = finder.a(source, R.id.about_company_web_tv, "field 'aboutCompanyWebTv' and method 'onClick'");
    target.webTv = finder.castView(view, R.id.about_company_web_tv, "field 'aboutCompanyWebTv'");
    view.setOnClickListener(new CompanyWebClickListener(this, target));
    view = finder.a(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new CompanyTitleLeftClickListener(this, target));
  }

  /**
   * Clears the two fields only. Listeners set in bind remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.webTv = null;
  }

}
