/*
 * Wires OverdueActivity to its layout. bind looks up six views by id, casts each into the matching
 * activity field, and attaches a click listener to each of four more views. Every listener
 * forwards to the activity's single onClick, which switches on the view id. unbind clears the six
 * fields again. The activity calls ButterKnife.bind in onCreate before it touches any field, and
 * ButterKnife.unbind in onDestroy.
 */
package valbevex.jiea.activity.bill;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class OverdueActivity$$ViewBinder<T extends OverdueActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws with its description string if the id is missing from the
     * layout. A renamed or removed view id therefore stops binding outright instead of leaving a
     * null field behind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.overdue_money_tv, "field 'overdueMoneyTv'");
        target.overdueMoneyTv = finder.castView(view, R.id.overdue_money_tv, "field 'overdueMoneyTv'");
        view = finder.findRequiredView(source, R.id.overdue_days_tv, "field 'overdueDaysTv'");
        target.overdueDaysTv = finder.castView(view, R.id.overdue_days_tv, "field 'overdueDaysTv'");
        view = finder.findRequiredView(source, R.id.progress_rv, "field 'progressRv'");
        target.progressRv = finder.castView(view, R.id.progress_rv, "field 'progressRv'");
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottomLy'");
        target.bottomLy = finder.castView(view, R.id.bottom_ly, "field 'bottomLy'");
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
        target.dragLayout = finder.castView(view, R.id.drag_layout, "field 'dragLayout'");
        // The four clickable ids are looked up only to attach listeners, and none of them is kept
        // in a field, so the activity can reach them only through the view passed to onClick.
        view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new OverdueTitleLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.overdueprocessbtn, "method 'onClick'");
        view.setOnClickListener(new OverdueProcessClickListener(this, target));
        view = finder.findRequiredView(source, R.id.repaybtn, "method 'onClick'");
        view.setOnClickListener(new OverdueRepayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.replace_card_tv, "method 'onClick'");
        view.setOnClickListener(new OverdueReplaceCardClickListener(this, target));
    }

    /**
     * Only the six fields are nulled, and the listeners stay on their views. Callbacks that land
     * after this, such as OverdueInfoCallback, test a field for null before using the views.
     */
    @Override public void unbind(T target) {
        target.overdueMoneyTv = null;
        target.overdueDaysTv = null;
        target.progressRv = null;
        target.titleBarLayout = null;
        target.bottomLy = null;
        target.dragLayout = null;
    }

  /**
   * The four listener classes differ only in name. ButterKnife's debouncing base filters a tap
   * that follows another too closely, then calls doClick, which hands the view to the activity so
   * that its id picks the action.
   */
  static final class OverdueTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final OverdueActivity target;

    OverdueTitleLeftClickListener(OverdueActivity$$ViewBinder binder, OverdueActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class OverdueProcessClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final OverdueActivity target;

    OverdueProcessClickListener(OverdueActivity$$ViewBinder binder, OverdueActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class OverdueRepayClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final OverdueActivity target;

    OverdueRepayClickListener(OverdueActivity$$ViewBinder binder, OverdueActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class OverdueReplaceCardClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final OverdueActivity target;

    OverdueReplaceCardClickListener(OverdueActivity$$ViewBinder binder, OverdueActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
