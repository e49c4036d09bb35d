/*
 * Binds ActRepayExecute's three display texts, its amount field and its confirm button for
 * ButterKnife. It also sets debouncing listeners on confirm and back, and both of them call
 * target.onClick. unbind, reached from onDestroy, nulls the fields set here.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ActRepayExecute$$ViewBinder<T extends ActRepayExecute>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.repayMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.repaymoney_tv, "field 'repaymoneyTv'"), R.id.repaymoney_tv, "field 'repaymoneyTv'"));
    target.accountMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.accountmoney_tv, "field 'accountmoneyTv'"), R.id.accountmoney_tv, "field 'accountmoneyTv'"));
    target.bankCardMoneyText = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.bankcardmoney_tv, "field 'bankcardmoneyTv'"), R.id.bankcardmoney_tv, "field 'bankcardmoneyTv'"));
    // The view with id overduemoney_tv is cast to EditText, so the layout must give an EditText
    // for it, or castView throws.
    target.overdueMoneyEdit = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.overduemoney_tv, "field 'overduemoneyTv'"), R.id.overduemoney_tv, "field 'overduemoneyTv'"));
    // Looked up once, for both the field and the click listener.
    View view = (View)finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmButton = ((Button)finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'"));
    view.setOnClickListener(new RepayExecuteConfirmClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new RepayExecuteBackClickListener(this, target));
  }
  
  /**
   * Only the fields are cleared; the listeners stay attached.
   */
  public void unbind(T target)
  {
    target.repayMoneyText = null;
    target.accountMoneyText = null;
    target.bankCardMoneyText = null;
    target.overdueMoneyEdit = null;
    target.confirmButton = null;
  }

  /**
   * Forwards a debounced confirm click to onClick, which chooses between repaying from the account
   * and paying by card.
   */
  static final class RepayExecuteConfirmClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayExecute target;

    RepayExecuteConfirmClickListener(ActRepayExecute$$ViewBinder binder, ActRepayExecute target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * The back arrow shares onClick, which finishes the activity for this id.
   */
  static final class RepayExecuteBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActRepayExecute target;

    RepayExecuteBackClickListener(ActRepayExecute$$ViewBinder binder, ActRepayExecute target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
