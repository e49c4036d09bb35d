/*
 * Binds the real-name dialog's four views to its fields in the ButterKnife ViewBinder form and
 * wires three of them to the dialog's onClick. bind looks each view up by id in paramObject, casts
 * it and stores it in the matching field, and unbind clears those fields again. Each click
 * listener is debounced and passes the tapped view on to onClick, which tells the views apart by
 * id.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AuthRealNameDialog$$ViewBinder<T extends AuthRealNameDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {
        this.bindViews(paramFinder, paramT, paramObject);
    }

    @Override
    public void unbind(T paramT){
        this.reset(paramT);
    }

    /**
     * Nulls every bound field so the dialog no longer refers to its views after unbind; any later
     * use of those fields throws.
     */
    public void reset(T paramT){

        paramT.contentTv = null;
        paramT.servicePhoneTv = null;
        paramT.cancelBtn = null;
        paramT.confirmBtn = null;
    }

    /**
     * findRequiredView throws if an id is missing from the layout, and its message names the
     * field. The content text only gets a field, while the phone text and both buttons also get
     * click listeners.
     */
    public void bindViews(ButterKnife.Finder paramFinder, T paramT, Object paramObject) {

            View localView1 = (View) paramFinder.findRequiredView(paramObject, R.id.content_tv, "field 'contentTv'");
            paramT.contentTv = (TextView) paramFinder.castView(localView1, R.id.content_tv, "field 'contentTv'");

            View localView2 = (View) paramFinder.findRequiredView(paramObject, R.id.service_phone_tv, "field 'servicePhoneTv' and method 'onClick'");
            paramT.servicePhoneTv = ((TextView) paramFinder.castView(localView2, R.id.service_phone_tv, "field 'servicePhoneTv'"));
            // The listener comes from the library's debouncing base class, so two rapid taps in a
            // row do not start two calls.
            localView2.setOnClickListener(new PhoneCallClickListener(this, paramT));

            View localView3 = (View) paramFinder.findRequiredView(paramObject, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
            paramT.cancelBtn = ((Button) paramFinder.castView(localView3, R.id.cancel_btn, "field 'cancelBtn'"));
            localView3.setOnClickListener(new CancelClickListener(this, paramT));

            View localView4 = (View) paramFinder.findRequiredView(paramObject, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
            paramT.confirmBtn = ((Button) paramFinder.castView(localView4, R.id.confirm_btn, "field 'confirmBtn'"));
            localView4.setOnClickListener(new ConfirmClickListener(this, paramT));
        }

  /**
   * Passes a tap on the service phone text to the dialog's onClick; only the target dialog is
   * stored.
   */
  static final class PhoneCallClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AuthRealNameDialog target;

    PhoneCallClickListener(AuthRealNameDialog$$ViewBinder binder, AuthRealNameDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Passes a cancel tap to the dialog's onClick, which dismisses and then runs the cancel
   * listener.
   */
  static final class CancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AuthRealNameDialog target;

    CancelClickListener(AuthRealNameDialog$$ViewBinder binder, AuthRealNameDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Passes a confirm tap to the dialog's onClick, which dismisses and then runs the confirm
   * listener.
   */
  static final class ConfirmClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final AuthRealNameDialog target;

    ConfirmClickListener(AuthRealNameDialog$$ViewBinder binder, AuthRealNameDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
