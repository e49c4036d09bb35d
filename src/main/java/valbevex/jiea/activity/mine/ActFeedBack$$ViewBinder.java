/*
 * Wires the feedback screen's views into an ActFeedBack. bind finds each required view in the
 * source by id and casts it into the target's field. Clicks on the submit button and on the title
 * bar's left button go to the target's onClick through debouncing listeners. unbind nulls the same
 * four fields, so it pairs with an earlier bind; the listeners stay on the views.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActFeedBack$$ViewBinder<T extends ActFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_title_bar_layout, "field 'feedbackTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.feedback_title_bar_layout, "field 'feedbackTitleBarLayout'");
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'feedbackEt'");
    target.feedbackEt = finder.castView(view, R.id.feedback_et, "field 'feedbackEt'");
    view = finder.findRequiredView(source, R.id.feedback_input_tv, "field 'feedbackInputTv'");
    target.inputTv = finder.castView(view, R.id.feedback_input_tv, "field 'feedbackInputTv'");
    // The submit button is both stored and given a listener, so the description that
    // findRequiredView reports when the view is missing names the field and the method.
    view = finder.findRequiredView(source, R.id.feedback_bt, "field 'feedbackBt' and method 'onClick'");
    target.submitBt = finder.castView(view, R.id.feedback_bt, "field 'feedbackBt'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    ((View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Only the four bound fields are nulled here; the click listeners are not detached.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.feedbackEt = null;
    target.inputTv = null;
    target.submitBt = null;
  }
}
