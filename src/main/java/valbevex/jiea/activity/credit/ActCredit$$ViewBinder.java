/*
 * Binds ActCredit's views from a ButterKnife Finder source into the activity's fields, wires their
 * click handlers, and nulls those fields on unbind. bind delegates to bindFields. For each id,
 * bindFields calls findRequiredView and then castView to the field's type. It attaches a
 * DebouncingOnClickListener that forwards to target.onClick to the nine row layouts, the title
 * bar's left button and its right text. unbind delegates to clearFields, which resets all fifteen
 * view fields; the listeners already set on the views are left in place.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so one binder serves ActCredit and any subclass. It writes target.field
 * directly, so those fields must stay visible to this package and not be made private.
 */
public class ActCredit$$ViewBinder<T extends ActCredit> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Passes finder and source straight through. When ActCredit calls ButterKnife.bind(this),
        // the source is the activity itself and ids are resolved in its content view.
        bindFields(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Unbinding only clears the fields; nothing here detaches listeners or releases the views.
        clearFields(target);
    }

    /**
     * Every field is set to null in turn, so any use of a bound view after unbind is a
     * NullPointerException.
     */
    public void clearFields(T target) {
        target.titleBarLayout = null;
        target.wheelIndicatorView = null;
        target.scoreTv = null;
        target.percentTv = null;
        target.availableMoneyTv = null;
        target.basicInfoLayout = null;
        target.bindCardLayout = null;
        target.identityCardLayout = null;
        target.phoneLayout = null;
        target.taobaoLayout = null;
        target.creditReportLayout = null;
        target.creditCardLayout = null;
        target.bankBillLayout = null;
        target.contactsInfoLayout = null;
        target.emptyLayout = null;
    }

    /**
     * target is final because the anonymous listeners below capture it. Every click is routed to
     * the single target.onClick, which tells the sources apart by view id.
     */
    public void bindFields(Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the description string, if the id is missing from the
        // layout. castView throws if the view is not the field's declared type. A layout change
        // that drops or retypes a view therefore fails here at bind time.
        target.titleBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"),
                R.id.title_bar_layout, "field 'titleBarLayout'");
        target.wheelIndicatorView = finder.castView((View) finder.findRequiredView(source, R.id.wheel_indicator_view, "field 'wheelIndicatorView'"),
                R.id.wheel_indicator_view, "field 'wheelIndicatorView'");
        target.scoreTv = finder.castView((View) finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'"),
                R.id.score_tv, "field 'scoreTv'");
        target.percentTv = finder.castView((View) finder.findRequiredView(source, R.id.percent_tv, "field 'percentTv'"),
                R.id.percent_tv, "field 'percentTv'");
        target.availableMoneyTv = finder.castView((View) finder.findRequiredView(source, R.id.available_money_tv, "field 'availableMoneyTv'"),
                R.id.available_money_tv, "field 'availableMoneyTv'");

        // For clickable rows the view is found once and kept in a local, so the same instance
        // fills the field and gets the listener. The description names both the field and the
        // method, so an error reports both uses.
        View basicInfoView = (View) finder.findRequiredView(source, R.id.basic_info_layout, "field 'basicInfoLayout' and method 'onClick'");
        target.basicInfoLayout = finder.castView(basicInfoView, R.id.basic_info_layout, "field 'basicInfoLayout'");
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, so a quick double tap starts one screen rather than two.
        basicInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View bindCardView = (View) finder.findRequiredView(source, R.id.bind_card_layout, "field 'bindCardLayout' and method 'onClick'");
        target.bindCardLayout = finder.castView(bindCardView, R.id.bind_card_layout, "field 'bindCardLayout'");
        bindCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View identityCardView = (View) finder.findRequiredView(source, R.id.identity_card_layout, "field 'identityCardLayout' and method 'onClick'");
        target.identityCardLayout = finder.castView(identityCardView, R.id.identity_card_layout, "field 'identityCardLayout'");
        identityCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View phoneView = (View) finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onClick'");
        target.phoneLayout = finder.castView(phoneView, R.id.phone_layout, "field 'phoneLayout'");
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View taobaoView = (View) finder.findRequiredView(source, R.id.taobao_layout, "field 'taobaoLayout' and method 'onClick'");
        target.taobaoLayout = finder.castView(taobaoView, R.id.taobao_layout, "field 'taobaoLayout'");
        taobaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View creditReportView = (View) finder.findRequiredView(source, R.id.credit_report_layout, "field 'creditReportLayout' and method 'onClick'");
        target.creditReportLayout = finder.castView(creditReportView, R.id.credit_report_layout, "field 'creditReportLayout'");
        creditReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View creditCardView = (View) finder.findRequiredView(source, R.id.credit_card_layout, "field 'creditCardLayout' and method 'onClick'");
        target.creditCardLayout = finder.castView(creditCardView, R.id.credit_card_layout, "field 'creditCardLayout'");
        creditCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View bankBillView = (View) finder.findRequiredView(source, R.id.bank_bill_layout, "field 'bankBillLayout' and method 'onClick'");
        target.bankBillLayout = finder.castView(bankBillView, R.id.bank_bill_layout, "field 'bankBillLayout'");
        bankBillView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View contactsInfoView = (View) finder.findRequiredView(source, R.id.contacts_info_layout, "field 'contactsInfoLayout' and method 'onClick'");
        target.contactsInfoLayout = finder.castView(contactsInfoView, R.id.contacts_info_layout, "field 'contactsInfoLayout'");
        contactsInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // emptyLayout gets no listener here; ActCredit attaches its refresh callback in initViews.
        target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"),
                R.id.empty_layout, "field 'emptyLayout'");

        // The title bar's left button and right text are bound for clicks only, with no field, so
        // clearFields has nothing to reset for them.
        View titleLeftView = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View rightTextView = (View) finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'");
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }
}
