/*
 * Wires the bill detail screen's views into an ActBillDetail. bind looks up each required view in
 * source by id, casts it to the field's type and stores it on the target, and gives six of the
 * views a click listener. Each listener is a small debouncing class that forwards the click to
 * target.onClick, so a single onClick method handles all six views by their id. unbind clears the
 * eighteen view fields but leaves the listeners on the views.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActBillDetail$$ViewBinder<T extends valbevex.jiea.activity.bill.ActBillDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws when its id is absent from source, and the quoted text names
     * the field in the error message. castView likewise throws when the view is not of the field's
     * type, so the layout set before binding must contain every id used here with a matching view
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.loantype_iv, "field 'loantypeIv'");
        target.loanTypeIv = (ImageView) finder.castView(view, R.id.loantype_iv, "field 'loantypeIv'");
        view = (View) finder.findRequiredView(source, R.id.loantyte_tv, "field 'loantyteTv'");
        target.loanTypeTv = (TextView) finder.castView(view, R.id.loantyte_tv, "field 'loantyteTv'");
        view = (View) finder.findRequiredView(source, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        target.applyMoneyTv = (TextView) finder.castView(view, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        view = (View) finder.findRequiredView(source, R.id.applyMonth_tv, "field 'applyMonthTv'");
        target.applyMonthTv = (TextView) finder.castView(view, R.id.applyMonth_tv, "field 'applyMonthTv'");
        view = (View) finder.findRequiredView(source, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        target.applyPerMonthTv = (TextView) finder.castView(view, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        view = (View) finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
        target.bottomTv = (TextView) finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
        view = (View) finder.findRequiredView(source, R.id.rotate_iv, "field 'rotateIv'");
        target.rotateIv = (ImageView) finder.castView(view, R.id.rotate_iv, "field 'rotateIv'");
        view = (View) finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
        target.topLayout = (RelativeLayout) finder.castView(view, R.id.top_rl, "field 'topRl'");
        view = (View) finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
        target.statusIv = (ImageView) finder.castView(view, R.id.status_iv, "field 'statusIv'");
        view = (View) finder.findRequiredView(source, R.id.confrim_ll, "field 'confrimLl'");
        target.confirmLayout = (LinearLayout) finder.castView(view, R.id.confrim_ll, "field 'confrimLl'");
        view = (View) finder.findRequiredView(source, R.id.giveup_ll, "field 'giveupLl'");
        target.giveUpLayout = (LinearLayout) finder.castView(view, R.id.giveup_ll, "field 'giveupLl'");
        view = (View) finder.findRequiredView(source, R.id.leftmoney_tv, "field 'leftmoneyTv'");
        target.leftMoneyTv = (TextView) finder.castView(view, R.id.leftmoney_tv, "field 'leftmoneyTv'");
        // Three views are both stored and made clickable. The field gets the cast view, and the
        // listener is set on the same uncast reference.
        view = (View) finder.findRequiredView(source, R.id.havecard_rl, "field 'havecardRl' and method 'onClick'");
        target.haveCardLayout = (RelativeLayout) finder.castView(view, R.id.havecard_rl, "field 'havecardRl'");
        view.setOnClickListener(new BillDetailHaveCardClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.nocard_rl, "field 'nocardRl' and method 'onClick'");
        target.noCardLayout = (RelativeLayout) finder.castView(view, R.id.nocard_rl, "field 'nocardRl'");
        view.setOnClickListener(new BillDetailNoCardClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = (Button) finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new BillDetailConfirmClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.bank_logo_iv, "field 'bankLogoIv'");
        target.bankLogoIv = (CircleImageView) finder.castView(view, R.id.bank_logo_iv, "field 'bankLogoIv'");
        view = (View) finder.findRequiredView(source, R.id.bankname_tv, "field 'banknameTv'");
        target.bankNameTv = (TextView) finder.castView(view, R.id.bankname_tv, "field 'banknameTv'");
        view = (View) finder.findRequiredView(source, R.id.banknumber_tv, "field 'banknumberTv'");
        target.bankNumberTv = (TextView) finder.castView(view, R.id.banknumber_tv, "field 'banknumberTv'");
        // The last three ids are only made clickable and get no field on the activity, so unbind
        // has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new BillDetailBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.applyagain_btn, "method 'onClick'");
        view.setOnClickListener(new BillDetailApplyAgainClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.protocal_tv, "method 'onClick'");
        view.setOnClickListener(new BillDetailProtocolClickListener(this, target));
    }

    /**
     * Nulls each view field that bind filled, so the activity stops holding its views. The click
     * listeners stay on the views, and each still points at the target.
     */
    @Override
    public void unbind(T target) {
        target.loanTypeIv = null;
        target.loanTypeTv = null;
        target.applyMoneyTv = null;
        target.applyMonthTv = null;
        target.applyPerMonthTv = null;
        target.bottomTv = null;
        target.rotateIv = null;
        target.topLayout = null;
        target.statusIv = null;
        target.confirmLayout = null;
        target.giveUpLayout = null;
        target.leftMoneyTv = null;
        target.haveCardLayout = null;
        target.noCardLayout = null;
        target.confirmBtn = null;
        target.bankLogoIv = null;
        target.bankNameTv = null;
        target.bankNumberTv = null;
    }

  /**
   * DebouncingOnClickListener passes a click on to doClick only when no other click has just been
   * accepted, so rapid repeat taps collapse into one call. Of the constructor arguments, only the
   * target is kept.
   */
  static final class BillDetailHaveCardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailHaveCardClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    /**
     * All six listener classes differ only in name. Each hands the tapped view to the same
     * onClick, which switches on v.getId().
     */
    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Handles taps on nocard_rl, which onClick turns into the bind-card screen started for a result.
   */
  static final class BillDetailNoCardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailNoCardClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Handles taps on confirm_btn. onClick builds the confirm dialog on the first tap and refreshes
   * its figures on later taps.
   */
  static final class BillDetailConfirmClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailConfirmClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Handles taps on title_left_btn, which onClick ends with finish() in every case.
   */
  static final class BillDetailBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailBackClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Handles taps on applyagain_btn. onClick opens the withdrawals screen and closes this one.
   */
  static final class BillDetailApplyAgainClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailApplyAgainClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Handles taps on protocal_tv, which onClick turns into the protocol screen with the current
   * card.
   */
  static final class BillDetailProtocolClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final valbevex.jiea.activity.bill.ActBillDetail target;

    BillDetailProtocolClickListener(ActBillDetail$$ViewBinder binder, valbevex.jiea.activity.bill.ActBillDetail target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
