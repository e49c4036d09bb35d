/*
 * Binds the feedback screen's views to the activity's fields and routes their clicks, doing the
 * work of the activity's @Bind, @OnClick and @OnLongClick annotations. bind looks up each id in
 * the source with findRequiredView, which requires the view to be present. Where a field is
 * declared, it casts the view into that field, and it attaches listeners that forward to
 * target.onClick or target.onServiceIconLongClick. unbind undoes only the field assignments.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.feedback_title_bar_layout, "field 'feedbackTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.feedback_title_bar_layout, "field 'feedbackTitleBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.feedback_et, "field 'feedbackEt'");
    target.feedbackEt = finder.castView(view, R.id.feedback_et, "field 'feedbackEt'");
    view = (View) finder.findRequiredView(source, R.id.feedback_input_tv, "field 'feedbackInputTv'");
    target.feedbackInputTv = finder.castView(view, R.id.feedback_input_tv, "field 'feedbackInputTv'");
    // The submit button is both stored and wired, so the same view reference gets the cast and
    // then the listener.
    view = (View) finder.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onClick'");
    target.feedbackBtn = finder.castView(view, R.id.feedback_btn, "field 'feedbackBtn'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.pic_gv, "field 'picGv'");
    target.picGv = finder.castView(view, R.id.pic_gv, "field 'picGv'");
    // From here on the views are wired for clicks only, with no field kept; the activity tells
    // them apart by view id inside its single onClick.
    view = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.root_layout, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.content_layout, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    // The service icon gets both a click and a long-click listener; the long-click result is
    // returned to the framework, so a true from onServiceIconLongClick marks the long press as
    // consumed.
    view = (View) finder.findRequiredView(source, R.id.wx_service_account_iv, "method 'onClick' and method 'onLongClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override public boolean onLongClick(View p0) {
            return target.onServiceIconLongClick(p0);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.service_text_btn, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
    view = (View) finder.findRequiredView(source, R.id.copy_btn, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener(){
      @Override public void onClick(View p0) {
        target.onClick(p0);

      }
    });
  }

  /**
   * Clears the five bound fields; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.feedbackEt = null;
    target.feedbackInputTv = null;
    target.feedbackBtn = null;
    target.picGv = null;
  }
}
