/*
 * Connects UserInfoFragment's fields and its click handler to the views of an inflated layout.
 * bind finds each view by resource id, casts it to the field's type and stores it on the target.
 * Seven views also get a click listener that forwards to target.onClick, where the view's id picks
 * the action. unbind clears every field that bind assigned, so the fragment stops pointing at
 * views of a destroyed layout. bind must run before any fragment code reads these fields.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder also serve subclasses of UserInfoFragment, since it only
 * needs the fields and onClick declared there.
 */
public class UserInfoFragment$$ViewBinder<T extends valbevex.jiea.fragment.UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder searches inside it.
   * findRequiredView throws if an id is missing from the layout, and castView throws if the view
   * is not of the field's type. Both put the quoted description in the error, so a layout that
   * lacks or mistypes any of these views fails here at bind time, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that needs both a field and a listener, or only a listener, between lookup and
    // wiring.
    View view;
    target.educationStatusTv = finder.castView(finder.findRequiredView(source, R.id.education_status_tv, "field 'educationStatusTv'"), R.id.education_status_tv, "field 'educationStatusTv'");
    target.educationArrowIv = finder.castView(finder.findRequiredView(source, R.id.education_arrow_iv, "field 'educationArrowIv'"), R.id.education_arrow_iv, "field 'educationArrowIv'");
    target.marriageStatusTv = finder.castView(finder.findRequiredView(source, R.id.marriage_status_tv, "field 'marriageStatusTv'"), R.id.marriage_status_tv, "field 'marriageStatusTv'");
    target.marriageArrowIv = finder.castView(finder.findRequiredView(source, R.id.marriage_arrow_iv, "field 'marriageArrowIv'"), R.id.marriage_arrow_iv, "field 'marriageArrowIv'");
    target.workStatusTv = finder.castView(finder.findRequiredView(source, R.id.work_status_tv, "field 'workStatusTv'"), R.id.work_status_tv, "field 'workStatusTv'");
    target.workArrowIv = finder.castView(finder.findRequiredView(source, R.id.work_arrow_iv, "field 'workArrowIv'"), R.id.work_arrow_iv, "field 'workArrowIv'");
    target.monthIncomeEt = finder.castView(finder.findRequiredView(source, R.id.month_income_et, "field 'monthIncomeEt'"), R.id.month_income_et, "field 'monthIncomeEt'");
    target.companyPhoneLayout = finder.castView(finder.findRequiredView(source, R.id.company_phone_layout, "field 'companyPhoneLayout'"), R.id.company_phone_layout, "field 'companyPhoneLayout'");
    target.areaEt = finder.castView(finder.findRequiredView(source, R.id.area_et, "field 'areaEt'"), R.id.area_et, "field 'areaEt'");
    target.telEt = finder.castView(finder.findRequiredView(source, R.id.tel_et, "field 'telEt'"), R.id.tel_et, "field 'telEt'");
    target.extensionEt = finder.castView(finder.findRequiredView(source, R.id.extension_et, "field 'extensionEt'"), R.id.extension_et, "field 'extensionEt'");
    target.emailEt = finder.castView(finder.findRequiredView(source, R.id.email_et, "field 'emailEt'"), R.id.email_et, "field 'emailEt'");
    target.qqEt = finder.castView(finder.findRequiredView(source, R.id.qq_et, "field 'qqEt'"), R.id.qq_et, "field 'qqEt'");
    target.currentAddressTv = finder.castView(finder.findRequiredView(source, R.id.current_address_tv, "field 'currentAddressTv'"), R.id.current_address_tv, "field 'currentAddressTv'");
    target.currentAddressArrowIv = finder.castView(finder.findRequiredView(source, R.id.current_address_arrow_iv, "field 'currentAddressArrowIv'"), R.id.current_address_arrow_iv, "field 'currentAddressArrowIv'");
    target.detailedAddressEt = finder.castView(finder.findRequiredView(source, R.id.detailed_address_et, "field 'detailedAddressEt'"), R.id.detailed_address_et, "field 'detailedAddressEt'");
    target.houseStatusTv = finder.castView(finder.findRequiredView(source, R.id.house_status_tv, "field 'houseStatusTv'"), R.id.house_status_tv, "field 'houseStatusTv'");
    target.houseArrowIv = finder.castView(finder.findRequiredView(source, R.id.house_arrow_iv, "field 'houseArrowIv'"), R.id.house_arrow_iv, "field 'houseArrowIv'");
    target.houseLoanEt = finder.castView(finder.findRequiredView(source, R.id.house_loan_et, "field 'houseLoanEt'"), R.id.house_loan_et, "field 'houseLoanEt'");
    target.carStatusTv = finder.castView(finder.findRequiredView(source, R.id.car_status_tv, "field 'carStatusTv'"), R.id.car_status_tv, "field 'carStatusTv'");
    target.carArrowIv = finder.castView(finder.findRequiredView(source, R.id.car_arrow_iv, "field 'carArrowIv'"), R.id.car_arrow_iv, "field 'carArrowIv'");
    target.carLoanEt = finder.castView(finder.findRequiredView(source, R.id.car_loan_et, "field 'carLoanEt'"), R.id.car_loan_et, "field 'carLoanEt'");
    target.houseLoanParentLayout = finder.castView(finder.findRequiredView(source, R.id.house_loan_parent_layout, "field 'houseLoanParentLayout'"), R.id.house_loan_parent_layout, "field 'houseLoanParentLayout'");
    target.carLoanParentLayout = finder.castView(finder.findRequiredView(source, R.id.car_loan_parent_layout, "field 'carLoanParentLayout'"), R.id.car_loan_parent_layout, "field 'carLoanParentLayout'");
    // The submit button is looked up once and used twice: it is stored in submitBtn and it gets
    // the click listener, so its description names both uses.
    view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick passes
    // the clicked view to target.onClick, whose switch on the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are the containers the fragment switches between: the editable form, the
    // read-only list and the loading or error overlay.
    target.editableLayout = finder.castView(finder.findRequiredView(source, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'");
    target.noEditableLayout = finder.castView(finder.findRequiredView(source, R.id.no_editable_layout, "field 'noEditableLayout'"), R.id.no_editable_layout, "field 'noEditableLayout'");
    target.emptyLayout = finder.castView(finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
    // The six row layouts below need only a listener, so none of them gets a field and unbind has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.education_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.marriage_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.current_address_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.work_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.house_status_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.car_status_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. It is reached through ButterKnife.unbind in
   * onDestroyView, and after it the fragment must not touch these views until the next bind.
   */
  @Override public void unbind(T target) {
    target.educationStatusTv = null;
    target.educationArrowIv = null;
    target.marriageStatusTv = null;
    target.marriageArrowIv = null;
    target.workStatusTv = null;
    target.workArrowIv = null;
    target.monthIncomeEt = null;
    target.companyPhoneLayout = null;
    target.areaEt = null;
    target.telEt = null;
    target.extensionEt = null;
    target.emailEt = null;
    target.qqEt = null;
    target.currentAddressTv = null;
    target.currentAddressArrowIv = null;
    target.detailedAddressEt = null;
    target.houseStatusTv = null;
    target.houseArrowIv = null;
    target.houseLoanEt = null;
    target.carStatusTv = null;
    target.carArrowIv = null;
    target.carLoanEt = null;
    target.houseLoanParentLayout = null;
    target.carLoanParentLayout = null;
    target.submitBtn = null;
    target.editableLayout = null;
    target.noEditableLayout = null;
    target.emptyLayout = null;
  }
}
