/*
 * Wires the customer-service dialog's cancel and confirm buttons to its onClick through debounced
 * listeners, and stores no view in a field. With nothing bound to a field, reset and unbind have
 * nothing to clear.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class CallCustomerServiceDialog$$ViewBinder<T extends CallCustomerServiceDialog> implements ButterKnife.ViewBinder<T> {

    public void reset(T paramT) {
    }

    /**
     * findRequiredView throws if either button id is missing from the layout.
     */
    public void bindViews(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {
        View localView1 = (View) paramFinder.findRequiredView(paramObject, R.id.cancel_btn, "method 'onClick'");
        localView1.setOnClickListener(new CancelClickListener2(this, paramT));

        View localView2 = (View) paramFinder.findRequiredView(paramObject, R.id.confirm_btn, "method 'onClick'");
        localView2.setOnClickListener(new ConfirmClickListener2(this, paramT));
    }

    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {
        this.bindViews(paramFinder, paramT, paramObject);
    }

    @Override
    public void unbind(T paramT){
        this.reset(paramT);
    }

  /**
   * Passes a cancel tap to the dialog's onClick, which only dismisses.
   */
  static final class CancelClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    private final CallCustomerServiceDialog target;

    CancelClickListener2(CallCustomerServiceDialog$$ViewBinder binder, CallCustomerServiceDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Passes a confirm tap to the dialog's onClick, which dismisses and then calls the callback.
   */
  static final class ConfirmClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    private final CallCustomerServiceDialog target;

    ConfirmClickListener2(CallCustomerServiceDialog$$ViewBinder binder, CallCustomerServiceDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
