/*
 * Connects FraFamilyInfo's view fields to views found by id in the inflated layout. It also routes
 * clicks on the submit button and on four row layouts to the fragment's single onClick(View). bind
 * must run before the fragment touches any of its view fields. unbind later clears the nineteen
 * fields, but the click listeners stay on the views. Each lookup passes a description string,
 * which is only used in the error raised when a required view is missing or has the wrong type.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FraFamilyInfo$$ViewBinder<T extends FraFamilyInfo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.educationStatusTv = finder.castView((View) finder.findRequiredView(source, R.id.education_status_tv, "field 'educationStatusTv'"), R.id.education_status_tv, "field 'educationStatusTv'");
        target.arrowIv1 = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv1, "field 'arrowIv1'"), R.id.arrow_iv1, "field 'arrowIv1'");
        target.marriageStatusTv = finder.castView((View) finder.findRequiredView(source, R.id.marriage_status_tv, "field 'marriageStatusTv'"), R.id.marriage_status_tv, "field 'marriageStatusTv'");
        target.arrowIv2 = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv2, "field 'arrowIv2'"), R.id.arrow_iv2, "field 'arrowIv2'");
        target.childrenRg = finder.castView((View) finder.findRequiredView(source, R.id.children_rg, "field 'childrenRg'"), R.id.children_rg, "field 'childrenRg'");
        target.keepSecretRg = finder.castView((View) finder.findRequiredView(source, R.id.keep_secret_rg, "field 'keepSecretRg'"), R.id.keep_secret_rg, "field 'keepSecretRg'");
        target.emailEt = finder.castView((View) finder.findRequiredView(source, R.id.email_et, "field 'emailEt'"), R.id.email_et, "field 'emailEt'");
        target.qqEt = finder.castView((View) finder.findRequiredView(source, R.id.qq_et, "field 'qqEt'"), R.id.qq_et, "field 'qqEt'");
        target.currentAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.current_address_tv, "field 'currentAddressTv'"), R.id.current_address_tv, "field 'currentAddressTv'");
        target.arrowIv3 = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv3, "field 'arrowIv3'"), R.id.arrow_iv3, "field 'arrowIv3'");
        target.detailedAddressEt = finder.castView((View) finder.findRequiredView(source, R.id.detailed_address_et, "field 'detailedAddressEt'"), R.id.detailed_address_et, "field 'detailedAddressEt'");
        target.isNativeRg = finder.castView((View) finder.findRequiredView(source, R.id.is_native_rg, "field 'isNativeRg'"), R.id.is_native_rg, "field 'isNativeRg'");
        target.registerAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.register_address_tv, "field 'registerAddresTv'"), R.id.register_address_tv, "field 'registerAddresTv'");
        target.arrowIv4 = finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv4, "field 'arrowIv4'"), R.id.arrow_iv4, "field 'arrowIv4'");
        target.detailedAddressEt2 = finder.castView((View) finder.findRequiredView(source, R.id.detailed_address_et2, "field 'detailedAddressEt2'"), R.id.detailed_address_et2, "field 'detailedAddressEt2'");
        // The submit button is looked up once and serves both the field and the click listener, so
        // its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // The listener captures the final target and passes on the clicked view, and the
        // fragment's onClick switches on that view's id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editableLayout = finder.castView((View) finder.findRequiredView(source, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'");
        target.noEditableLayout = finder.castView((View) finder.findRequiredView(source, R.id.no_editable_layout, "field 'noEditableLayout'"), R.id.no_editable_layout, "field 'noEditableLayout'");
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
        ((View) finder.findRequiredView(source, R.id.education_layout, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            // The education, marriage and both address rows get no field, only a listener, and it
            // forwards to the same onClick that the submit button uses.
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.marriage_layout, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.current_address_layout, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.register_address_layout, "method 'onClick'")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.educationStatusTv = null;
        target.arrowIv1 = null;
        target.marriageStatusTv = null;
        target.arrowIv2 = null;
        target.childrenRg = null;
        target.keepSecretRg = null;
        target.emailEt = null;
        target.qqEt = null;
        target.currentAddressTv = null;
        target.arrowIv3 = null;
        target.detailedAddressEt = null;
        target.isNativeRg = null;
        target.registerAddressTv = null;
        target.arrowIv4 = null;
        target.detailedAddressEt2 = null;
        target.submitBtn = null;
        target.editableLayout = null;
        target.noEditableLayout = null;
        target.emptyLayout = null;
    }
}
