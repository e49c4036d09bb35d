package valbevex.jiea.activity.credit;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class CreditGuidanceActivity$$ViewBinder<T extends CreditGuidanceActivity> implements ButterKnife.ViewBinder {
    /**
     * Only the two fields are cleared. The title_left_btn listener is not stored in a field, so it
     * stays attached.
     */
    public void unbindViews(T target) {
        target.titleBarLayout = null;
        target.stepsView = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view1;
        view1 = finder.a(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.a(view1, R.id.title_bar_layout, "field 'titleBarLayout'");
        view1 = finder.a(source, R.id.steps_view, "field 'stepsView'");
        target.stepsView = finder.a(view1, R.id.steps_view, "field 'stepsView'");
        ((View)finder.a(source, R.id.title_left_btn, "method 'onClick'")).setOnClickListener(
                new CreditGuidanceClickListener(this, target)
        );
    }

    /**
     * The cast to T is unchecked. A target that is not a CreditGuidanceActivity fails with
     * ClassCastException here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }
}
