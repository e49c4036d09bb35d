/*
 * Binds the withdrawal confirmation dialog's eight views to its fields in the ButterKnife
 * ViewBinder form and clears them on unbind. It attaches no listeners. The checkbox and the
 * protocol text get theirs inside the dialog, and the two buttons are left for callers to wire.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ConfirmWithdrawDialog$$ViewBinder<T extends ConfirmWithdrawDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
    {
        this.bindViews(paramFinder, paramT, paramObject);
    }

    @Override
    public void unbind(T paramT)
    {
        this.reset(paramT);
    }

    /**
     * After this the dialog's public button fields are null, so a caller that keeps the dialog can
     * no longer reach the buttons through it.
     */
    public void reset(T paramT)
    {
        paramT.withtotalTv = null;
        paramT.withtimeTv = null;
        paramT.withperamountTv = null;
        paramT.withbankTv = null;
        paramT.confirmCb = null;
        paramT.protocalTv = null;
        paramT.confirmCancelBtn = null;
        paramT.confirmOkBtn = null;
    }

    /**
     * Each lookup uses findRequiredView, which throws and names the field when the layout lacks
     * that id. No lookup depends on another, so their order does not matter.
     */
    public void bindViews(ButterKnife.Finder paramFinder, T paramT, Object paramObject){
        View localView1 = (View) paramFinder.findRequiredView(paramObject, R.id.withtotal_tv, "field 'withtotalTv'");
        paramT.withtotalTv = ((TextView) paramFinder.castView(localView1, R.id.withtotal_tv, "field 'withtotalTv'"));

        View localView2 = (View) paramFinder.findRequiredView(paramObject, R.id.withtime_tv, "field 'withtimeTv'");
        paramT.withtimeTv = ((TextView) paramFinder.castView(localView2, R.id.withtime_tv, "field 'withtimeTv'"));

        View localView3 = (View) paramFinder.findRequiredView(paramObject, R.id.withperamount_tv, "field 'withperamountTv'");
        paramT.withperamountTv = ((TextView) paramFinder.castView(localView3, R.id.withperamount_tv, "field 'withperamountTv'"));

        View localView4 = (View) paramFinder.findRequiredView(paramObject, R.id.withbank_tv, "field 'withbankTv'");
        paramT.withbankTv = ((TextView) paramFinder.castView(localView4, R.id.withbank_tv, "field 'withbankTv'"));

        View localView5 = (View) paramFinder.findRequiredView(paramObject, R.id.confirm_cb, "field 'confirmCb'");
        paramT.confirmCb = ((CheckBox) paramFinder.castView(localView5, R.id.confirm_cb, "field 'confirmCb'"));

        View localView6 = (View) paramFinder.findRequiredView(paramObject, R.id.protocal_tv, "field 'protocalTv'");
        paramT.protocalTv = ((TextView) paramFinder.castView(localView6, R.id.protocal_tv, "field 'protocalTv'"));

        View localView7 = (View) paramFinder.findRequiredView(paramObject, R.id.confirm_cancel_btn, "field 'confirmCancelBtn'");
        // The two buttons are public fields on the dialog and stay null until this point in
        // binding.
        paramT.confirmCancelBtn = ((Button) paramFinder.castView(localView7, R.id.confirm_cancel_btn, "field 'confirmCancelBtn'"));

        View localView8 = (View) paramFinder.findRequiredView(paramObject, R.id.confirm_ok_btn, "field 'confirmOkBtn'");
        paramT.confirmOkBtn = ((Button) paramFinder.castView(localView8, R.id.confirm_ok_btn, "field 'confirmOkBtn'"));
    }
}
