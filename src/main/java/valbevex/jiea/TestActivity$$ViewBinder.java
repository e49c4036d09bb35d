/*
 * Binds TestActivity's views for ButterKnife: bindViews gets each view by id through the finder,
 * casts it into a field of the target, and attaches click listeners. unbindViews nulls the same
 * six fields. bind and unbind are the untyped entry points, which cast the target and delegate to
 * these.
 */
package valbevex.jiea;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder {
    public void unbindViews(T target) {
        // Nulls the six fields only; the click listeners stay on their views.
        target.button = null;
        target.button2 = null;
        target.progressBar = null;
        target.progressBar2 = null;
        target.editText = null;
        target.editText2 = null;
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.a(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
        // The view looked up for the field also gets the click listener, so a single lookup serves
        // both.
        view.setOnClickListener(new ButtonClickListener(this, target));
        view = (View) finder.a(source, R.id.button2, "field 'button2' and method 'onClick'");
        target.button2 = (Button) finder.castView(view, R.id.button2, "field 'button2'");
        view.setOnClickListener(new Button2ClickListener(this, target));
        // Progress bars and edit texts get fields only, with no listeners.
        target.progressBar = (ProgressBar) finder.castView((View) finder.a(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.progressBar2 = (ProgressBar) finder.castView((View) finder.a(source, R.id.progressBar2, "field 'progressBar2'"), R.id.progressBar2, "field 'progressBar2'");
        target.editText = (EditText) finder.castView((View) finder.a(source, R.id.editText, "field 'editText'"), R.id.editText, "field 'editText'");
        target.editText2 = (EditText) finder.castView((View) finder.a(source, R.id.editText2, "field 'editText2'"), R.id.editText2, "field 'editText2'");
        ((View) finder.a(source, R.id.delete1, "method 'onClick'")).setOnClickListener(new Delete1ClickListener(this, target));
        ((View) finder.a(source, R.id.delete2, "method 'onClick'")).setOnClickListener(new Delete2ClickListener(this, target));
        ((View) finder.a(source, R.id.btn, "method 'onClick'")).setOnClickListener(new BtnClickListener(this, target));
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The unchecked cast means a target that is not a TestActivity fails with
        // ClassCastException.
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }
}
