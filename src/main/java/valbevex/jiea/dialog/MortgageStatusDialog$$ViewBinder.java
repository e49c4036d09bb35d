/*
 * Binds the mortgage status dialog's ListView from the id lv and releases it on unbind. If the
 * layout lacks that id or holds another view type there, binding fails naming the field.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class MortgageStatusDialog$$ViewBinder<T extends MortgageStatusDialog>
        implements ButterKnife.ViewBinder<T> {
    public void clearViews(T target) {
        target.listView = null;
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        target.listView = ((ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'"));
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        clearViews(target);
    }
}
