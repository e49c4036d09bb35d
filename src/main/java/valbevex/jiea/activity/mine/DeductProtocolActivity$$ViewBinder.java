/*
 * Binds DeductProtocolActivity. The title bar, progress bar, web view, empty layout and confirm
 * button go into the activity's fields. The confirm button and the title bar's left button get
 * click listeners that forward to the activity's onClick. The activity calls ButterKnife.bind
 * right after setContentView, before onCreate uses any of these fields. unbind nulls the five
 * fields and leaves the listeners in place.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class DeductProtocolActivity$$ViewBinder<T extends DeductProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBar = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.web_pb, "field 'webPb'");
    target.webPb = finder.castView(view, R.id.web_pb, "field 'webPb'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    // The confirm button is both stored, so onCreate can hide it, and wired for clicks.
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view.setOnClickListener(new DeductSureClickListener(this, target));
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(new DeductTitleLeftClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.webPb = null;
    target.webView = null;
    target.emptyLayout = null;
    target.sureBtn = null;
  }

  /**
   * Both listeners ignore the binder, apply the inherited debounce and pass the clicked view on to
   * onClick.
   */
  static final class DeductSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final DeductProtocolActivity target;

    DeductSureClickListener(DeductProtocolActivity$$ViewBinder binder, DeductProtocolActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class DeductTitleLeftClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final DeductProtocolActivity target;

    DeductTitleLeftClickListener(DeductProtocolActivity$$ViewBinder binder, DeductProtocolActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
