/*
 * Binds the share dialog's grid to its field and sends taps on the cancel button to onCancelClick
 * through a debouncing listener that drops rapid repeat clicks. unbind clears only the grid field,
 * as the button itself is never stored.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.shareGridView = finder.castView((View) finder.findRequiredView(source, R.id.share_gv, "field 'shareGv'"), R.id.share_gv, "field 'shareGv'");
    ((View) finder.findRequiredView(source, R.id.cancel_btn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.shareGridView = null;
  }
}
