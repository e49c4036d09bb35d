/*
 * Binds BaseWebActivity's title bar, progress bar, WebView and empty layout by id. It also
 * attaches click listeners to the title bar's left and right buttons. Both listeners forward to
 * the activity's single onClick, which tells the buttons apart by view id. unbind clears the four
 * view fields but leaves the listeners on the views.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.WebProgressBar;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder {

    /**
     * Only the view fields are cleared. The click listeners stay attached to their views.
     */
    public void unbindViews(T target) {
        target.titleBarLayout = null;
        target.webProgressBar = null;
        target.webView = null;
        target.emptyLayout = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails if the layout has no view with this id. The quoted name only appears in that
        // failure message.
        view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (TitleBarLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        
        view = (View) finder.findRequiredView(source, R.id.web_pb, "field 'webPb'");
        target.webProgressBar = (WebProgressBar) finder.castView(view, R.id.web_pb, "field 'webPb'");
        
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
        
        // The buttons are required too, so a layout without them fails binding before any listener
        // is attached.
        view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(
                new BackClickListener(this, target));
        
        view = (View) finder.findRequiredView(source, R.id.title_righit_bt, "method 'onClick'");
        view.setOnClickListener(
                new HelpClickListener(this, target));
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) (BaseWebActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) (BaseWebActivity) target);
    }

  /**
   * DebouncingOnClickListener ignores rapid repeat clicks until it re-enables itself, so a double
   * tap on back runs doClick once.
   */
  static final class BackClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BaseWebActivity target;

    BackClickListener(BaseWebActivity$$ViewBinder binder, BaseWebActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards exactly like the back listener. onClick's switch on the view id sends this button to
   * the help page branch.
   */
  static final class HelpClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final BaseWebActivity target;

    HelpClickListener(BaseWebActivity$$ViewBinder binder, BaseWebActivity target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
