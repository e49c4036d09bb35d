/*
 * Binds RepayActivity's nine views to its fields and attaches click listeners to five more views,
 * each forwarding to the activity's onClick, where the id picks the action. The activity calls
 * bind in onCreate before any field is read, and unbind in onDestroy. After unbind,
 * RepayDetailsCallback sees a null applyMoneyTv and drops its response.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class RepayActivity$$ViewBinder<T extends RepayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        target.applyMoneyTv = finder.castView(view, R.id.applyMoney_tv, "field 'applyMoneyTv'");
        view = finder.findRequiredView(source, R.id.applyMonth_tv, "field 'applyMonthTv'");
        target.applyMonthTv = finder.castView(view, R.id.applyMonth_tv, "field 'applyMonthTv'");
        view = finder.findRequiredView(source, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        target.applyPerMonthTv = finder.castView(view, R.id.applyPerMonth_tv, "field 'applyPerMonthTv'");
        // bindRepayDetail pairs tabs with listVp: it gives the pager its adapter first and then
        // hands the pager to the tab strip.
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.list_vp, "field 'listVp'");
        target.listVp = finder.castView(view, R.id.list_vp, "field 'listVp'");
        // twobtn and onebtn are the two layouts that bindRepayDetail toggles by loan status, so
        // both ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.twobtn, "field 'twobtn'");
        target.twobtn = finder.castView(view, R.id.twobtn, "field 'twobtn'");
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.onebtn, "field 'onebtn'");
        target.onebtn = finder.castView(view, R.id.onebtn, "field 'onebtn'");
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
        target.dragLayout = finder.castView(view, R.id.drag_layout, "field 'dragLayout'");
        // advance_repay_tv and advance_tv get separate listeners, but both reach the same case in
        // onClick, which opens RepayAdvanceActivity with the current loan status.
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new RepayTitleLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.advance_repay_tv, "method 'onClick'");
        view.setOnClickListener(new RepayAdvanceRepayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.repay_tv, "method 'onClick'");
        view.setOnClickListener(new RepayTvClickListener(this, target));
        view = finder.findRequiredView(source, R.id.advance_tv, "method 'onClick'");
        view.setOnClickListener(new RepayAdvanceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.replace_card_tv, "method 'onClick'");
        view.setOnClickListener(new RepayReplaceCardClickListener(this, target));
    }

    /**
     * Only the nine fields are cleared, and the listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.applyMoneyTv = null;
        target.applyMonthTv = null;
        target.applyPerMonthTv = null;
        target.tabs = null;
        target.listVp = null;
        target.twobtn = null;
        target.titleBarLayout = null;
        target.onebtn = null;
        target.dragLayout = null;
    }

  /**
   * The five listener classes differ only in name. The debouncing base filters rapid repeat taps,
   * then doClick passes the tapped view on to onClick.
   */
  static final class RepayTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RepayActivity target;

    RepayTitleLeftClickListener(RepayActivity$$ViewBinder binder, RepayActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class RepayAdvanceRepayClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RepayActivity target;

    RepayAdvanceRepayClickListener(RepayActivity$$ViewBinder binder, RepayActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class RepayTvClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RepayActivity target;

    RepayTvClickListener(RepayActivity$$ViewBinder binder, RepayActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class RepayAdvanceClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RepayActivity target;

    RepayAdvanceClickListener(RepayActivity$$ViewBinder binder, RepayActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * The listener only forwards the tap. onClick then starts the card query, which leads on to the
   * card screen and the card change.
   */
  static final class RepayReplaceCardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RepayActivity target;

    RepayReplaceCardClickListener(RepayActivity$$ViewBinder binder, RepayActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
