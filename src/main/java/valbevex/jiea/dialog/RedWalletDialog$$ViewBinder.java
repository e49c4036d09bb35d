/*
 * Connects RedWalletDialog to its layout. It puts the amount and range TextViews into the dialog's
 * fields, and it sends clicks on the use and not-use views to the dialog's onButtonClick, which
 * tells them apart by view id. findRequiredView stops with an error that names the field or method
 * whose id is missing from the layout. Unbinding sets both fields back to null but leaves the
 * click listeners on the views.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RedWalletDialog$$ViewBinder<T extends RedWalletDialog> implements ButterKnife.ViewBinder {
  public void unbindViews(T target) {
    target.moneyTv = null;
    target.userRangeTv = null;
  }

  public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
    target.moneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'"),
        R.id.money_tv, "field 'moneyTv'");
    target.userRangeTv = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.user_range_tv, "field 'userRangeTv'"),
        R.id.user_range_tv, "field 'userRangeTv'");
    ((View) finder.findRequiredView(source, R.id.use_tv, "method 'onClick'"))
        .setOnClickListener(new RedWalletUseClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.not_use_tv, "method 'onClick'"))
        .setOnClickListener(new RedWalletNotUseClickListener(this, target));
  }

  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // The cast works only for a RedWalletDialog or a subclass; any other target throws
    // ClassCastException.
    bindViews(finder, (T) (RedWalletDialog) target, source);
  }

  @Override public void unbind(Object target) {
    unbindViews((T) (RedWalletDialog) target);
  }

  /**
   * DebouncingOnClickListener ignores a click that comes right after another, so a quick double
   * tap calls onButtonClick once.
   */
  static final class RedWalletUseClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RedWalletDialog target;

    RedWalletUseClickListener(RedWalletDialog$$ViewBinder binder, RedWalletDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }

  static final class RedWalletNotUseClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RedWalletDialog target;

    RedWalletNotUseClickListener(RedWalletDialog$$ViewBinder binder, RedWalletDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }
}
