/*
 * Puts the ListView with id lv into SaveWxPictureDialog.listView and fails with a named error if
 * the layout lacks it; unbinding sets the field back to null.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class SaveWxPictureDialog$$ViewBinder<T extends SaveWxPictureDialog> implements ButterKnife.ViewBinder {
  public void unbindViews(T target) {
    target.listView = null;
  }

  public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv,
        "field 'lv'");
  }

  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bindViews(finder, (T) (SaveWxPictureDialog) target, source);
  }

  @Override public void unbind(Object target) {
    unbindViews((T) (SaveWxPictureDialog) target);
  }
}
