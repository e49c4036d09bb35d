/*
 * Binds the message center's views to the activity and routes their clicks. bind requires each id
 * to be present in the source and stores five of them in target fields, with the vp view going
 * into viewPager. It attaches click listeners to five views, all forwarding to target.onClick,
 * which dispatches by view id. unbind clears the five fields.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = (View) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.viewPager = finder.castView(view, R.id.vp, "field 'vp'");
    view = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The all-select button is both a field and a click target.
    view = (View) finder.findRequiredView(source, R.id.all_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = finder.castView(view, R.id.all_btn, "field 'allBtn'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    // The remaining views are wired for clicks only; no field refers to them.
    view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_righit_bt, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.rightText_tv, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.delete_btn, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.tabs = null;
    target.viewPager = null;
    target.bottomLayout = null;
    target.allBtn = null;
  }
}
