/*
 * Finds the progress list view by id and assigns it to the overdue progress fragment on bind, then
 * clears it on unbind. findRequiredView throws if the id is missing.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class OverdueProgressFragment$$ViewBinder<T extends OverdueProgressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.progressRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.progress_rv, "field 'progressRv'"), R.id.progress_rv, "field 'progressRv'");
    }

    @Override
    public void unbind(T target) {
        target.progressRv = null;
    }
}
