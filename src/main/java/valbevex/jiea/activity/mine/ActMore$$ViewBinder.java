/*
 * Binds the More screen's views into an ActMore and routes clicks to its onClick. bind finds each
 * required view by id and stores eight of them in fields: the title bar, the reset rows, the group
 * layout, the divider, the feedback and about rows, and the logout button. Seven views get a
 * debouncing listener that calls target.onClick: both reset rows, feedback, about, logout, the
 * left title button and the phone row. unbind nulls the eight fields and leaves the listeners on
 * the views.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActMore$$ViewBinder<T extends ActMore> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_title_bar_layout, "field 'moreTitleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.more_title_bar_layout, "field 'moreTitleBarLayout'");
    // A description naming both the field and the method means a missing view is reported for both
    // uses.
    view = finder.findRequiredView(source, R.id.more_reset_deal_rl, "field 'moreResetDealRl' and method 'onClick'");
    target.resetDealRl = finder.castView(view, R.id.more_reset_deal_rl, "field 'moreResetDealRl'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.more_reset_login_rl, "field 'moreResetLoginRl' and method 'onClick'");
    target.resetLoginRl = finder.castView(view, R.id.more_reset_login_rl, "field 'moreResetLoginRl'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // oneLl is stored only and gets no listener; ActMore toggles its visibility.
    view = finder.findRequiredView(source, R.id.more_one_ll, "field 'moreOneLl'");
    target.oneLl = finder.castView(view, R.id.more_one_ll, "field 'moreOneLl'");
    view = finder.findRequiredView(source, R.id.more_line_v, "field 'moreLineV'");
    // lineV is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    target.lineV = view;
    view = finder.findRequiredView(source, R.id.more_feedback_rl, "field 'moreFeedbackRl' and method 'onClick'");
    target.feedbackRl = finder.castView(view, R.id.more_feedback_rl, "field 'moreFeedbackRl'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.more_about_rl, "field 'moreAboutRl' and method 'onClick'");
    target.aboutRl = finder.castView(view, R.id.more_about_rl, "field 'moreAboutRl'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.more_loginout_bt, "field 'moreLoginoutBt' and method 'onClick'");
    // The logout button is stored so that ActMore can hide it, and it also gets a listener.
    target.loginOutBt = finder.castView(view, R.id.more_loginout_bt, "field 'moreLoginoutBt'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The left title button and the phone row only carry listeners; with no fields, unbind leaves
    // nothing of them to clear.
    view = finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.more_phone_rl, "method 'onClick'");
    ((View) view)
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  /**
   * All eight stored fields are nulled here; the seven listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.titleBarLayout = null;
    target.resetDealRl = null;
    target.resetLoginRl = null;
    target.oneLl = null;
    target.lineV = null;
    target.feedbackRl = null;
    target.aboutRl = null;
    target.loginOutBt = null;
  }
}
