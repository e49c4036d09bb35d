/*
 * Binds CreditAuthRealNameActiviy's title bar, two input fields and submit button by id. It sends
 * taps from the submit button and the title back button to the activity's onClick, which tells
 * them apart by view id. unbind clears the four fields, but the click listeners stay on their
 * views.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class CreditAuthRealNameActiviy$$ViewBinder<T extends CreditAuthRealNameActiviy> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Holds the submit button view so that one lookup serves as both the field value and the
        // click source.
        View view;
        target.titleBar = (TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.realNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.real_name_et, "field 'realNameEt'"), R.id.real_name_et, "field 'realNameEt'");
        target.identityCardEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.identity_card_et, "field 'identityCardEt'"), R.id.identity_card_et, "field 'identityCardEt'");
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        view.setOnClickListener(new SubmitClickListener2(this, target));
        ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(new BackClickListener2(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.realNameEt = null;
        target.identityCardEt = null;
        target.submitBtn = null;
    }

  /**
   * Forwards submit taps to onClick. The debouncing base class drops a second quick tap, so a
   * double tap sends one submit, not two.
   */
  static final class SubmitClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    private final CreditAuthRealNameActiviy target;

    SubmitClickListener2(CreditAuthRealNameActiviy$$ViewBinder binder, CreditAuthRealNameActiviy target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards title back taps to onClick, which finishes without setting a result.
   */
  static final class BackClickListener2 extends butterknife.internal.DebouncingOnClickListener {
    private final CreditAuthRealNameActiviy target;

    BackClickListener2(CreditAuthRealNameActiviy$$ViewBinder binder, CreditAuthRealNameActiviy target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
