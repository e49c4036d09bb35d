/*
 * Connects the views of the bill detail screen to their fields in BillDetailActivity, and routes
 * their clicks back to it. bindViews first looks up each required id in the source and casts it to
 * the field's type. It then stores the view in the matching field. Three of those views, and three
 * views that have no field, also get a click listener. Every listener forwards to the activity's
 * onClick, which tells the views apart by their id. unbindViews clears every field that bindViews
 * set, so the activity no longer holds any view after an unbind.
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

/**
 * T is bounded by BillDetailActivity, so the casts below reach its package-visible fields. The
 * binder keeps no state of its own.
 */
public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // T erases to BillDetailActivity, so this cast is checked at run time: a target of any
        // other type throws ClassCastException before any view is looked up.
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }

    /**
     * Nulls the same 18 fields that bindViews assigns. The click listeners stay attached to the
     * views themselves.
     */
    public void unbindViews(T target) {
        target.loanTypeIv = null;
        target.loanTypeTv = null;
        target.applyMoneyTv = null;
        target.applyMonthTv = null;
        target.applyPerMonthTv = null;
        target.bottomTv = null;
        target.rotateIv = null;
        target.topRl = null;
        target.statusIv = null;
        target.confirmLl = null;
        target.giveupLl = null;
        target.leftMoneyTv = null;
        target.havecardRl = null;
        target.nocardRl = null;
        target.confirmBtn = null;
        target.bankLogoIv = null;
        target.bankNameTv = null;
        target.bankNumberTv = null;
    }

    /**
     * findRequiredView throws if the id is absent from source, and puts the quoted description
     * into the error. castView throws if the view is not of the field's type. The layout must
     * therefore hold all 21 ids used here, or binding fails at the first missing one.
     */
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup. Each pair of lines finds a view and
        // then casts it into its field.
        view = (View)finder.findRequiredView(source, R.id.loantype_iv, "field 'loantypeIv'");
        target.loanTypeIv = (ImageView) finder.castView(view, R.id.loantype_iv, "field 'loantypeIv'");
        view = (View)finder.findRequiredView(source, R.id.loantyte_tv, "field 'loantyteTv'");
        target.loanTypeTv = (TextView) finder.castView(view, R.id.loantyte_tv, "field 'loantyteTv'");
        view = (View)finder.findRequiredView(source, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        target.applyMoneyTv = (TextView) finder.castView(view, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        view = (View)finder.findRequiredView(source, R.id.applyMonth_tv, "field 'applyMonthTv'");
        target.applyMonthTv = (TextView) finder.castView(view, R.id.applyMonth_tv, "field 'applyMonthTv'");
        view = (View)finder.findRequiredView(source, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        target.applyPerMonthTv = (TextView) finder.castView(view, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        view = (View)finder.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv'");
        target.bottomTv = (TextView) finder.castView(view, R.id.bottom_tv, "field 'bottomTv'");
        view = (View)finder.findRequiredView(source, R.id.rotate_iv, "field 'rotateIv'");
        target.rotateIv = (ImageView) finder.castView(view, R.id.rotate_iv, "field 'rotateIv'");
        view = (View)finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
        target.topRl = (RelativeLayout) finder.castView(view, R.id.top_rl, "field 'topRl'");
        view = (View)finder.findRequiredView(source, R.id.status_iv, "field 'statusIv'");
        target.statusIv = (ImageView) finder.castView(view, R.id.status_iv, "field 'statusIv'");
        view = (View)finder.findRequiredView(source, R.id.confrim_ll, "field 'confrimLl'");
        target.confirmLl = (LinearLayout) finder.castView(view, R.id.confrim_ll, "field 'confrimLl'");
        view = (View)finder.findRequiredView(source, R.id.giveup_ll, "field 'giveupLl'");
        target.giveupLl = (LinearLayout) finder.castView(view, R.id.giveup_ll, "field 'giveupLl'");
        view = (View)finder.findRequiredView(source, R.id.leftmoney_tv, "field 'leftmoneyTv'");
        target.leftMoneyTv = (TextView) finder.castView(view, R.id.leftmoney_tv, "field 'leftmoneyTv'");
        // For havecard_rl, nocard_rl and confirm_btn the same view gets both a field and a
        // listener. The description names both uses, so an error message for a missing view
        // reports each of them.
        view = (View)finder.findRequiredView(source, R.id.havecard_rl, "field 'havecardRl' and method 'onClick'");
        target.havecardRl = (RelativeLayout) finder.castView(view, R.id.havecard_rl, "field 'havecardRl'");
        view.setOnClickListener(new HavecardClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.nocard_rl, "field 'nocardRl' and method 'onClick'");
        target.nocardRl = (RelativeLayout) finder.castView(view, R.id.nocard_rl, "field 'nocardRl'");
        view.setOnClickListener(new NocardClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = (Button) finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
        view.setOnClickListener(new ConfirmBtnClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.bank_logo_iv, "field 'bankLogoIv'");
        target.bankLogoIv = (CircleImageView) finder.castView(view, R.id.bank_logo_iv, "field 'bankLogoIv'");
        view = (View)finder.findRequiredView(source, R.id.bankname_tv, "field 'banknameTv'");
        target.bankNameTv = (TextView) finder.castView(view, R.id.bankname_tv, "field 'banknameTv'");
        view = (View)finder.findRequiredView(source, R.id.banknumber_tv, "field 'banknumberTv'");
        target.bankNumberTv = (TextView) finder.castView(view, R.id.banknumber_tv, "field 'banknumberTv'");

        // These three ids get only a click listener and no field. They are still required, so each
        // must exist in the layout.
        view = (View)finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new TitleLeftClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.applyagain_btn, "method 'onClick'");
        view.setOnClickListener(new ApplyAgainClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.protocal_tv, "method 'onClick'");
        view.setOnClickListener(new ProtocolClickListener(this, target));
    }

  /**
   * All six listener classes have this shape: they keep the activity and pass the clicked view to
   * its onClick. The DebouncingOnClickListener base ignores further clicks on any such listener
   * until a runnable it posts to the clicked view has run. A fast double tap therefore calls
   * doClick once.
   */
  static final class HavecardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    HavecardClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding as above; onClick sends nocard_rl to the bind-card screen with request code
   * 102.
   */
  static final class NocardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    NocardClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding; onClick opens or refreshes the loan confirmation dialog for confirm_btn.
   */
  static final class ConfirmBtnClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    ConfirmBtnClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding; onClick handles title_left_btn as the screen's back action.
   */
  static final class TitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    TitleLeftClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding; onClick records the event, opens the withdrawal screen and finishes for
   * applyagain_btn.
   */
  static final class ApplyAgainClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    ApplyAgainClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Same forwarding; onClick opens the protocol screen with the current card for protocal_tv.
   */
  static final class ProtocolClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BillDetailActivity target;

    ProtocolClickListener(BillDetailActivity$$ViewBinder binder, BillDetailActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
