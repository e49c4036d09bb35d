/*
 * Attaches a HaveSettleAdapter.MyViewHolder to its row: bind looks up each of six required child
 * views by ID in the source and stores it, cast to its type, in the matching holder field, and
 * unbind sets all six fields back to null. MyViewHolder's constructor reaches bind through
 * ButterKnife.bind.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HaveSettleAdapter$MyViewHolder$$ViewBinder<T extends HaveSettleAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // findRequiredView fails when the ID is absent from the source; the quoted text names the
        // field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.loantype_iv, "field 'loantypeIv'");
        target.typeIcon = (ImageView) finder.castView(view, R.id.loantype_iv, "field 'loantypeIv'");
        view = (View) finder.findRequiredView(source, R.id.loannametv, "field 'loannametv'");
        target.nameText = (TextView) finder.castView(view, R.id.loannametv, "field 'loannametv'");
        view = (View) finder.findRequiredView(source, R.id.loandate_tv, "field 'loandateTv'");
        target.dateText = (TextView) finder.castView(view, R.id.loandate_tv, "field 'loandateTv'");
        view = (View) finder.findRequiredView(source, R.id.loanmoney_tv, "field 'loanmoneyTv'");
        target.moneyText = (TextView) finder.castView(view, R.id.loanmoney_tv, "field 'loanmoneyTv'");
        view = (View) finder.findRequiredView(source, R.id.repaydate_tv, "field 'repaydateTv'");
        target.repayDateText = (TextView) finder.castView(view, R.id.repaydate_tv, "field 'repaydateTv'");
        view = (View) finder.findRequiredView(source, R.id.peramount_tv, "field 'peramountTv'");
        target.periodAmountText = (TextView) finder.castView(view, R.id.peramount_tv, "field 'peramountTv'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops the holder's references to the row's views.
        target.typeIcon = null;
        target.nameText = null;
        target.dateText = null;
        target.moneyText = null;
        target.repayDateText = null;
        target.periodAmountText = null;
    }
}
