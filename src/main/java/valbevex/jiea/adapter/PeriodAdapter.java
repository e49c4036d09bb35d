/*
 * Feeds withdrawal period values to a HorizontalScaleView as text labels, one per list entry; a
 * null list counts as zero entries.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.model.WithdrawPeriodBean;
import valbevex.jiea.view.HorizontalScaleView;

import java.util.List;

public class PeriodAdapter extends HorizontalScaleView.ScaleAdapter {

	private List<WithdrawPeriodBean> periods;

	public PeriodAdapter(List<WithdrawPeriodBean> periods) {
		this.periods = periods;
	}

	@Override
	public String getText(int position) {
		return periods.get(position).getPeriod() + "";
	}

	@Override
	public int getCount() {
		return (periods == null ? 0 : periods.size());
	}

}
