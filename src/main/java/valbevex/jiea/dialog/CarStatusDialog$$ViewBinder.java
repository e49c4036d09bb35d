/*
 * Binds the list view with id lv to the car-status dialog's listView field and clears it again on
 * unbind; findRequiredView throws if the layout has no view with that id.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CarStatusDialog$$ViewBinder<T extends CarStatusDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
    {
        this.bindViews(paramFinder, paramT, paramObject);
    }

    @Override
    public void unbind(T paramT)
    {
        this.reset(paramT);
    }

    public void reset(T paramT){

        paramT.listView = null;
    }

    public void bindViews(ButterKnife.Finder paramFinder, T paramT, Object paramObject){

        View localView = (View) paramFinder.findRequiredView(paramObject, R.id.lv, "field 'lv'");
        paramT.listView = ((ListView) paramFinder.castView(localView, R.id.lv, "field 'lv'"));
    }
}
