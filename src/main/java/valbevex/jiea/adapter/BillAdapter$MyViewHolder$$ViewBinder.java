/*
 * Binds the nine views of one bill row into a BillAdapter.MyViewHolder by id and clears all nine
 * on unbind. MyViewHolder's constructor runs it through ButterKnife.bind, so every field is set
 * before BillAdapter fills the row.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BillAdapter$MyViewHolder$$ViewBinder<T extends BillAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the row's views be garbage collected once the holder is
        // unbound.
        target.loanTypeIcon = null;
        target.loanNameText = null;
        target.loanStatusText = null;
        target.moneyNameText = null;
        target.moneyValueText = null;
        target.timeNameText = null;
        target.timeValueText = null;
        target.repaymentDateNameText = null;
        target.repaymentDateValueText = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder,T target, Object source) {
        View view;
        // Each pair of calls fails if the id is missing from item_bill_list, naming the quoted
        // field, and then casts the found view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.loantype_iv, "field 'loantypeIv'");
        target.loanTypeIcon = (ImageView) finder.castView(view, R.id.loantype_iv,"field 'loantypeIv'");
        view = (View) finder.findRequiredView(source, R.id.loanname_tv, "field 'loannameTv'");
        target.loanNameText = (TextView) finder.castView(view, R.id.loanname_tv,"field 'loannameTv'");
        // The status label; BillAdapter sets both its text and its background drawable.
        view = (View) finder.findRequiredView(source, R.id.loanstatus_tv, "field 'loanstatusTv'");
        target.loanStatusText = (TextView) finder.castView(view, R.id.loanstatus_tv,"field 'loanstatusTv'");
        // The money and time label/value pairs are relabeled per loan status by BillAdapter, so
        // the same views show different kinds of figures.
        view = (View) finder.findRequiredView(source, R.id.moneyname_tv, "field 'moneynameTv'");
        target.moneyNameText = (TextView) finder.castView(view, R.id.moneyname_tv,"field 'moneynameTv'");
        view = (View) finder.findRequiredView(source, R.id.moneyvalue_tv, "field 'moneyvalueTv'");
        target.moneyValueText = (TextView) finder.castView(view, R.id.moneyvalue_tv,"field 'moneyvalueTv'");
        view = (View) finder.findRequiredView(source, R.id.timename_tv, "field 'timenameTv'");
        target.timeNameText = (TextView) finder.castView(view, R.id.timename_tv,"field 'timenameTv'");
        view = (View) finder.findRequiredView(source, R.id.timevalue_tv, "field 'timevalueTv'");
        target.timeValueText = (TextView) finder.castView(view, R.id.timevalue_tv,"field 'timevalueTv'");
        // The date label and value pair; overdue rows fill both with a dash.
        view = (View) finder.findRequiredView(source, R.id.repaymentdate_tv, "field 'repaymentdateTv'");
        target.repaymentDateNameText = (TextView) finder.castView(view, R.id.repaymentdate_tv,"field 'repaymentdateTv'");
        view = (View) finder.findRequiredView(source, R.id.repaymentdatevalue_tv, "field 'repaymentdatevalueTv'");
        target.repaymentDateValueText = (TextView) finder.castView(view, R.id.repaymentdatevalue_tv,"field 'repaymentdatevalueTv'");
    }
}
