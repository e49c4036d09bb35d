/*
 * Connects the contacts-form activity to its inflated layout. bindViews looks up each required
 * view by resource id, casts it and stores it in the matching activity field, then attaches three
 * debounced click listeners that all forward to the activity's single onClick. clearViews nulls
 * the same fields, so bind must run before the activity touches any bound view and unbind only
 * after it stops doing so. Each listener keeps only the activity reference; the binder argument it
 * receives is not stored.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generic over T so the same field assignments work for a subclass of the activity; ButterKnife
 * calls bind and unbind through the untyped ViewBinder interface.
 */
public class ActCreditContactsInfo$$ViewBinder<T extends ActCreditContactsInfo> implements ButterKnife.ViewBinder {
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // T erases to ActCreditContactsInfo, so passing any other object fails here with
        // ClassCastException before any view is looked up.
        bindViews(finder, (T) target, source);
    }

    /**
     * Every field follows one pattern: findRequiredView resolves the id inside source and throws,
     * naming the description string, if the id is absent; castView then converts the view to the
     * field's declared type and reports the same description if the type differs. Because every
     * lookup is required, a layout missing any of these ids stops binding at that point.
     */
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        target.titleBarLayout = (TitleBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.relativesRealNameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.relatives_real_name_et, "field 'relativesRealNameEt'"), R.id.relatives_real_name_et, "field 'relativesRealNameEt'");
        target.relationshipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.relationship_tv, "field 'relationshipTv'"), R.id.relationship_tv, "field 'relationshipTv'");
        target.arrowIv1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow_iv1, "field 'arrowIv1'"), R.id.arrow_iv1, "field 'arrowIv1'");
        target.contactMobileEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_mobile_et, "field 'contactMobileEt'"), R.id.contact_mobile_et, "field 'contactMobileEt'");
        target.areaEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.area_et, "field 'areaEt'"), R.id.area_et, "field 'areaEt'");
        target.telEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tel_et, "field 'telEt'"), R.id.tel_et, "field 'telEt'");
        target.extensionEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.extension_et, "field 'extensionEt'"), R.id.extension_et, "field 'extensionEt'");
        target.contactEmailTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contact_email_tv, "field 'contactEmailTv'"), R.id.contact_email_tv, "field 'contactEmailTv'");
        target.workWitnessEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.work_witness_et, "field 'workWitnessEt'"), R.id.work_witness_et, "field 'workWitnessEt'");
        target.workDepartmentEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.work_department_et, "field 'workDepartmentEt'"), R.id.work_department_et, "field 'workDepartmentEt'");
        target.witnessMobileEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.witness_mobile_et, "field 'witnessMobileEt'"), R.id.witness_mobile_et, "field 'witnessMobileEt'");
        target.witnessAreaEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.witness_area_et, "field 'witnessAreaEt'"), R.id.witness_area_et, "field 'witnessAreaEt'");
        target.witnessTelEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.witness_tel_et, "field 'witnessTelEt'"), R.id.witness_tel_et, "field 'witnessTelEt'");
        target.witnessExtensionEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.witness_extension_et, "field 'witnessExtensionEt'"), R.id.witness_extension_et, "field 'witnessExtensionEt'");
        target.witnessEmailEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.witness_email_et, "field 'witnessEmailEt'"), R.id.witness_email_et, "field 'witnessEmailEt'");
        // Scratch reference reused for each view that gets a click listener, so the submit view is
        // fetched once and serves both its field and its listener.
        View view;
        // The description names both the field and the method, so a missing submit view reports
        // both uses in one error.
        view = (View) finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = (Button) finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // fast double tap on submit reaches onClick only once.
        view.setOnClickListener(new ContactsSubmitClickListener(this, target));
        target.editableLayout = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.editable_layout, "field 'editableLayout'"), R.id.editable_layout, "field 'editableLayout'");
        target.noEditableLayout = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.no_editable_layout, "field 'noEditableLayout'"), R.id.no_editable_layout, "field 'noEditableLayout'");
        target.emptyLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'");
        // The back button and the relationship row have no activity field; only their listeners
        // are attached, which is why clearViews has nothing to null for them.
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new ContactsBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.relationship_layout, "method 'onClick'");
        view.setOnClickListener(new ContactsRelationshipClickListener(this, target));
    }

    @Override
    public void unbind(Object target) {
        // Same erasure rule as bind: the target must be the activity type or a subclass.
        clearViews((T) target);
    }

    /**
     * Nulls exactly the fields set in bindViews. The listeners stay on their views and still hold
     * the target until those views are released.
     */
    public void clearViews(T target) {
        target.titleBarLayout = null;
        target.relativesRealNameEt = null;
        target.relationshipTv = null;
        target.arrowIv1 = null;
        target.contactMobileEt = null;
        target.areaEt = null;
        target.telEt = null;
        target.extensionEt = null;
        target.contactEmailTv = null;
        target.workWitnessEt = null;
        target.workDepartmentEt = null;
        target.witnessMobileEt = null;
        target.witnessAreaEt = null;
        target.witnessTelEt = null;
        target.witnessExtensionEt = null;
        target.witnessEmailEt = null;
        target.submitBtn = null;
        target.editableLayout = null;
        target.noEditableLayout = null;
        target.emptyLayout = null;
    }

  /**
   * The three listener classes differ only in name: each keeps the activity and forwards doClick
   * to onClick, which tells the views apart by id.
   */
  static final class ContactsSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActCreditContactsInfo target;

    /**
     * The binder parameter is accepted but not kept.
     */
    ContactsSubmitClickListener(ActCreditContactsInfo$$ViewBinder binder, ActCreditContactsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class ContactsBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActCreditContactsInfo target;

    ContactsBackClickListener(ActCreditContactsInfo$$ViewBinder binder, ActCreditContactsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class ContactsRelationshipClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final ActCreditContactsInfo target;

    ContactsRelationshipClickListener(ActCreditContactsInfo$$ViewBinder binder, ActCreditContactsInfo target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
