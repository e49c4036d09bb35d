/*
 * Finds the load-more footer's progress bar and text view by id and stores them in a
 * BaseRecyclerAdapter's fields, then clears both on unbind. ButterKnife.bind in initFooterView
 * runs this binder against the inflated footer view.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseRecyclerAdapter$$ViewBinder<T extends BaseRecyclerAdapter> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        // Dropping the references lets the footer views be garbage collected after unbind.
        target.progressBar = null;
        target.footerText = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder,T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the footer layout, naming the quoted
        // field; castView then checks the view's type before assignment.
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progress,"field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.footertext, "field 'footerText'");
        target.footerText = (TextView) finder.castView(view, R.id.footertext,"field 'footerText'");
    }
}
