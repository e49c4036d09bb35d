/*
 * Wires a FraMine fragment to its layout: bind looks up each view by its resource id through
 * finder.a against source, stores the result in the target's matching field, and for the clickable
 * views attaches a listener built from this binder and the target. unbind afterwards sets those
 * same thirteen fields back to null, so bind must run before the fields are read and unbind clears
 * them again.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FraMine$$ViewBinder<T extends valbevex.jiea.fragment.FraMine> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // For a view that is both a field and a click target, the first lookup is kept in view, so the
    // same object goes into the second finder.a call and then gets the listener.
    view = finder.a(source, R.id.mine_user_ll, "field 'mineUserLl' and method 'onClick'");
    target.mineUserLl = finder.a(view, R.id.mine_user_ll, "field 'mineUserLl'");
    // Each listener is built with this binder and the target, so a click can reach the fragment
    // without the binder keeping any other state.
    view.setOnClickListener(new MineUserClickListener(this, target));
    target.mineCreditScoreTv = finder.a((View) finder.a(source, R.id.mine_credit_score_tv, "field 'mineCreditScoreTv'"),R.id.mine_credit_score_tv, "field 'mineCreditScoreTv'");
    target.mineCashTv = finder.a((View) finder.a(source, R.id.mine_cash_tv, "field 'mineCashTv'"),R.id.mine_cash_tv, "field 'mineCashTv'");
    target.mineBalanceCount = finder.a((View)finder.a(source, R.id.mine_balance_count, "field 'mineBalanceCount'"),R.id.mine_balance_count, "field 'mineBalanceCount'");
    target.mineBalanceRl = finder.a((View)finder.a(source, R.id.mine_balance_rl, "field 'mineBalanceRl'"),R.id.mine_balance_rl, "field 'mineBalanceRl'");
    // Unlike the fields around it, mineLine takes the result of the first finder.a call directly,
    // with no second call.
    target.mineLine = finder.a(source, R.id.mine_line, "field 'mineLine'");
    view = finder.a(source, R.id.my_bank_card_rl, "field 'myBankCardRl' and method 'onClick'");
    target.myBankCardRl = finder.a(view, R.id.my_bank_card_rl, "field 'myBankCardRl'");
    view.setOnClickListener(new BankCardClickListener(this, target));
    target.mineUserOneLl = finder.a((View)finder.a(source, R.id.mine_user_one_ll, "field 'mineUserOneLl'"),R.id.mine_user_one_ll, "field 'mineUserOneLl'");
    target.noIdentifyOrLogin = finder.a((View) finder.a(source, R.id.no_identify, "field 'noIdentifyOrLogin'"), R.id.no_identify, "field 'noIdentifyOrLogin'");
    target.mobileNumber = finder.a((View) finder.a(source, R.id.mobile_number, "field 'mobileNumber'"), R.id.mobile_number, "field 'mobileNumber'");
    target.identifyNumber = finder.a((View) finder.a(source, R.id.identify_number, "field 'identifyNumber'"), R.id.identify_number, "field 'identifyNumber'");
    target.haveIdentify = finder.a((View) finder.a(source, R.id.have_identify, "field 'haveIdentify'"), R.id.have_identify, "field 'haveIdentify'");
    target.userName = finder.a((View) finder.a(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
    // The more, help and message-center rows get only a listener and no field, which is why unbind
    // has nothing to clear for them.
    view = finder.a(source, R.id.mine_more_rl, "method 'onClick'");
    view.setOnClickListener(new MineMoreClickListener(this, target));
    view = finder.a(source, R.id.mine_help_rl, "method 'onClick'");
    view.setOnClickListener(new MineHelpClickListener(this, target));
    view = finder.a(source, R.id.message_center_rl, "method 'onClick'");
    view.setOnClickListener(new MessageCenterClickListener(this, target));
  }

  /**
   * Only fields are cleared; the listeners stay attached to the views, which are dropped along
   * with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.mineUserLl = null;
    target.mineCreditScoreTv = null;
    target.mineCashTv = null;
    target.mineBalanceCount = null;
    target.mineBalanceRl = null;
    target.mineLine = null;
    target.myBankCardRl = null;
    target.mineUserOneLl = null;
    target.noIdentifyOrLogin = null;
    target.mobileNumber = null;
    target.identifyNumber = null;
    target.haveIdentify = null;
    target.userName = null;
  }
}
