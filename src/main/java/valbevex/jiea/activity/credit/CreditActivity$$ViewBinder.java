/*
 * Binds CreditActivity's view fields to views in its layout by id and sends taps from three of
 * those views to the activity's onClick, which tells them apart by view id. bind looks up each
 * required view, casts it to the field's type and assigns it, so it must run after the layout is
 * set. unbind clears the same ten fields but leaves the click listeners on their views. The
 * description strings only label a view in the failure ButterKnife raises when a required id is
 * missing or has the wrong type.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.DialogStyleEmptyLayout;
import valbevex.jiea.view.LoadingView;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CreditActivity$$ViewBinder<T extends CreditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Holds the verify_iv view so that one lookup serves as both the field value and the click
        // source.
        View view;
        target.titleBar = (TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.withdrawalsAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.withdrawals_amount_tv, "field 'withdrawalsAmountTv'"), R.id.withdrawals_amount_tv, "field 'withdrawalsAmountTv'");
        // The description names both the field and the method because this one view fills a field
        // and also takes a click listener.
        view = (View) finder.findRequiredView(source, R.id.verify_iv, "field 'verifyIv' and method 'onClick'");
        target.verifyIv = (ImageView) finder.castView(view, R.id.verify_iv, "field 'verifyIv'");
        view.setOnClickListener(new VerifyClickListener(this, target));
        target.loadingView = (LoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        target.loadingLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'"), R.id.loading_layout, "field 'loadingLayout'");
        target.creditPb = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.credit_pb, "field 'creditPb'"), R.id.credit_pb, "field 'creditPb'");
        target.creditScoreTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.creadit_score_tv, "field 'creaditScoreTv'"), R.id.creadit_score_tv, "field 'creaditScoreTv'");
        target.tabLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.tabGv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.tab_gv, "field 'tabGv'"), R.id.tab_gv, "field 'tabGv'");
        target.emptyLayout = (DialogStyleEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
        ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new TitleLeftClickListener2(this, target));
        ((View) finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'")).setOnClickListener(new RightTextClickListener(this, target));
    }

    /**
     * Only fields are cleared. The title back button and the right text view were never stored, so
     * there is nothing to null for them.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.withdrawalsAmountTv = null;
        target.verifyIv = null;
        target.loadingView = null;
        target.loadingLayout = null;
        target.creditPb = null;
        target.creditScoreTv = null;
        target.tabLayout = null;
        target.tabGv = null;
        target.emptyLayout = null;
    }

  /**
   * Forwards verify icon taps to the activity's onClick. The ButterKnife base class drops repeat
   * clicks that arrive before it re-enables itself, so a quick double tap opens one dialog, not
   * two.
   */
  static final class VerifyClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final CreditActivity target;

    VerifyClickListener(CreditActivity$$ViewBinder binder, CreditActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding for the title bar's back button, which onClick handles by setting RESULT_OK
   * and finishing.
   */
  static final class TitleLeftClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    private final CreditActivity target;

    TitleLeftClickListener2(CreditActivity$$ViewBinder binder, CreditActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding for the title bar's right text, which onClick handles by opening the
   * withdrawals screen.
   */
  static final class RightTextClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final CreditActivity target;

    RightTextClickListener(CreditActivity$$ViewBinder binder, CreditActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
