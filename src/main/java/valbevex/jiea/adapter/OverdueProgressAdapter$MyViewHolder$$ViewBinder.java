/*
 * Connects the three text views of an overdue-progress row holder to views found by id in the row
 * layout, and clears those fields again on unbind.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class OverdueProgressAdapter$MyViewHolder$$ViewBinder<T extends OverdueProgressAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void unbind(T target) {
		target.timedateTv = null;
		target.moneyTv = null;
		target.loanstatusTv = null;
	}

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup uses findRequiredView, so a layout missing any of the three ids fails at
		// bind time instead of leaving a field null. The quoted field name is passed in for that
		// failure's message.
		View view;
		view = finder.findRequiredView(source, R.id.timedate_tv, "field 'timedateTv'");
		target.timedateTv = finder.castView(view, R.id.timedate_tv, "field 'timedateTv'");
		view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
		target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
		view = finder.findRequiredView(source, R.id.loanstatus_tv, "field 'loanstatusTv'");
		target.loanstatusTv = finder.castView(view, R.id.loanstatus_tv, "field 'loanstatusTv'");
	}
}
