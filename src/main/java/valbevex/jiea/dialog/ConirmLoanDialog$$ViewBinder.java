/*
 * Binds the eight views of the loan confirmation dialog to its fields and clears them again. bind
 * passes to bindViews, which looks up each view by resource id in the given source, casts it to
 * TextView or Button and stores it on the target. unbind passes to clearViews, which sets the same
 * eight fields back to null. The target's fields are assigned directly, so they must be reachable
 * from this package.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConirmLoanDialog$$ViewBinder<T extends ConirmLoanDialog>
        implements ButterKnife.ViewBinder<T> {
    public void clearViews(T target) {
        target.loanAmountValueTv = null;
        target.timeValueTv = null;
        target.perAmountValueTv = null;
        target.huakouTv = null;
        target.confirmTv = null;
        target.cancelBtn = null;
        target.okBtn = null;
        target.protocolTv = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the source, and castView fails when the view is not of the expected type. A layout
        // lacking any of these ids therefore stops binding at that line.
        target.loanAmountValueTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.loanamountvalue_tv, "field 'loanamountvalueTv'"), R.id.loanamountvalue_tv, "field 'loanamountvalueTv'"));
        target.timeValueTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.timevalue_tv, "field 'timevalueTv'"), R.id.timevalue_tv, "field 'timevalueTv'"));
        target.perAmountValueTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.peramountvalue_tv, "field 'peramountvalueTv'"), R.id.peramountvalue_tv, "field 'peramountvalueTv'"));
        target.huakouTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.huakou_tv, "field 'huakouTv'"), R.id.huakou_tv, "field 'huakouTv'"));
        target.confirmTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv'"), R.id.confirm_tv, "field 'confirmTv'"));
        target.cancelBtn = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.confirm_cancel_btn, "field 'confirmCancelBtn'"), R.id.confirm_cancel_btn, "field 'confirmCancelBtn'"));
        target.okBtn = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.confirm_ok_btn, "field 'confirmOkBtn'"), R.id.confirm_ok_btn, "field 'confirmOkBtn'"));
        target.protocolTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.protocal_tv, "field 'protocalTv'"), R.id.protocal_tv, "field 'protocalTv'"));
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        clearViews(target);
    }
}
