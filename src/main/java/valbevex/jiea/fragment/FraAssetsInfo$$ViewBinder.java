/*
 * Wires FraAssetsInfo's view fields to the views of an inflated layout and clears them again. bind
 * casts the untyped target and hands over to bindViews, which looks up each required view by id,
 * casts it to the field's widget type and stores it. The submit button and the house, mortgage and
 * car status rows also get a debouncing click listener that forwards to the fragment's onClick.
 * unbind goes through clearViews, which nulls the same fifteen fields so the fragment keeps no
 * references to these views once its view is torn down.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class FraAssetsInfo$$ViewBinder<T extends FraAssetsInfo> implements ButterKnife.ViewBinder {

  /**
   * Nulls every field that bindViews set. The three status rows that only carry click listeners
   * have no field, so nothing here touches them, and the listeners stay on the views.
   */
  public void clearViews(T target) {
    target.houseStatusTv = null;
    target.arrowIv1 = null;
    target.mortgageStatusTv = null;
    target.arrowIv2 = null;
    target.paymentHouseLoanEt = null;
    target.carStatusTv = null;
    target.arrowIv3 = null;
    target.paymentCarLoanEt = null;
    target.submitBtn = null;
    target.editableLayout = null;
    target.noEditableLayout = null;
    target.emptyLayout = null;
    target.mortgageStatusParentLayout = null;
    target.paymentHouseLoanParentLayout = null;
    target.paymentCarLoanParentLayout = null;
  }

  /**
   * findRequiredView throws when the id is missing from source, and its description string names
   * the field in the message. castView throws when the view is not of the expected widget type, so
   * binding stops at the first bad view and later fields stay unset. After the fields, the house,
   * mortgage and car status rows are looked up only to attach listeners.
   */
  public void bindViews(ButterKnife.Finder finder, T target, Object source) {
    target.houseStatusTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_status_tv, "field 'houseStatusTv'"), R.id.house_status_tv, "field 'houseStatusTv'"));
    target.arrowIv1 = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv1, "field 'arrowIv1'"), R.id.arrow_iv1, "field 'arrowIv1'"));
    target.mortgageStatusTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.mortgage_status_tv, "field 'mortgageStatusTv'"), R.id.mortgage_status_tv, "field 'mortgageStatusTv'"));
    target.arrowIv2 = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv2, "field 'arrowIv2'"), R.id.arrow_iv2, "field 'arrowIv2'"));
    target.paymentHouseLoanEt = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.payment_house_lone_et, "field 'paymentHouseLoneEt'"), R.id.payment_house_lone_et, "field 'paymentHouseLoneEt'"));
    target.carStatusTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_status_tv, "field 'carStatusTv'"), R.id.car_status_tv, "field 'carStatusTv'"));
    target.arrowIv3 = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv3, "field 'arrowIv3'"), R.id.arrow_iv3, "field 'arrowIv3'"));
    target.paymentCarLoanEt = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.payment_car_loan_et, "field 'paymentCarLoanEt'"), R.id.payment_car_loan_et, "field 'paymentCarLoanEt'"));
    // The submit button needs both a field and a listener, so its view is looked up once and
    // reused for the cast and for setOnClickListener.
    View view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'OnClick'");
    target.submitBtn = ((Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'"));
    view.setOnClickListener(new SubmitClickListener(this, target));
    target.editableLayout = ((ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'"));
    target.noEditableLayout = ((ListView) finder.castView((View) finder.findRequiredView(source, R.id.no_editable_layout, "field 'noEditableLayout'"), R.id.no_editable_layout, "field 'noEditableLayout'"));
    target.emptyLayout = ((EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'"));
    target.mortgageStatusParentLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mortgage_status_parent_layout, "field 'mortgageStatusParentLayout'"), R.id.mortgage_status_parent_layout, "field 'mortgageStatusParentLayout'"));
    target.paymentHouseLoanParentLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.payment_house_lone_parent_layout, "field 'paymentHouseLoneParentLayout'"), R.id.payment_house_lone_parent_layout, "field 'paymentHouseLoneParentLayout'"));
    target.paymentCarLoanParentLayout = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.payment_car_loan_parent_layout, "field 'paymentCarLoanParentLayout'"), R.id.payment_car_loan_parent_layout, "field 'paymentCarLoanParentLayout'"));
    ((View) finder.findRequiredView(source, R.id.house_status_layout, "method 'OnClick'")).setOnClickListener(new HouseStatusClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.mortgage_status_layout, "method 'OnClick'")).setOnClickListener(new MortgageStatusClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.car_status_layout, "method 'OnClick'")).setOnClickListener(new CarStatusClickListener(this, target));
  }

  /**
   * ButterKnife.bind enters here. T erases to FraAssetsInfo, so the cast that is checked at run
   * time is the one to FraAssetsInfo, which throws for any other target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bindViews(finder, (T) (FraAssetsInfo) target, source);
  }

  /**
   * Reached through ButterKnife.unbind, which FraAssetsInfo calls in onDestroyView.
   */
  @Override
  public void unbind(Object target) {
    clearViews((T) (FraAssetsInfo) target);
  }

  /**
   * DebouncingOnClickListener ignores further taps until it re-enables itself on the next
   * main-thread pass, so a fast double tap on submit calls doClick once.
   */
  static final class SubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraAssetsInfo target;

    /**
     * The binder argument is not kept; only the target fragment is stored.
     */
    SubmitClickListener(FraAssetsInfo$$ViewBinder binder, FraAssetsInfo target) {
      this.target = target;
    }

    /**
     * All four listener classes forward to the same onClick, which tells the sources apart by view
     * id.
     */
    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards taps on the house status row to the fragment's onClick.
   */
  static final class HouseStatusClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraAssetsInfo target;

    HouseStatusClickListener(FraAssetsInfo$$ViewBinder binder, FraAssetsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards taps on the mortgage status row to the fragment's onClick.
   */
  static final class MortgageStatusClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraAssetsInfo target;

    MortgageStatusClickListener(FraAssetsInfo$$ViewBinder binder, FraAssetsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards taps on the car status row to the fragment's onClick.
   */
  static final class CarStatusClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final FraAssetsInfo target;

    CarStatusClickListener(FraAssetsInfo$$ViewBinder binder, FraAssetsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
