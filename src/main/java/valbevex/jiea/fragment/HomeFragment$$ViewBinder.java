/*
 * Connects HomeFragment's annotated fields and its click handler to the views of the inflated
 * layout through ButterKnife. bind casts the target and hands off to bindFields, which looks up
 * each view by id, casts it into the matching field and attaches a debouncing click listener to
 * the four clickable views. All four listeners forward to the fragment's single onClick, which
 * branches on the view id. unbind clears every field, so the fragment keeps no views after its
 * view is destroyed, and bindFields must run before any field is read.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder {

  /**
   * ButterKnife passes plain Objects, so the target is cast to HomeFragment and then to T before
   * the fields are filled.
   */
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    bindFields(finder, (T) (HomeFragment) target, source);
  }

  /**
   * Setting the fields back to null is what HomeFragment relies on when it checks applyLayout or
   * creditNoticeTv for null to tell whether its view is still bound.
   */
  public void unbindFields(T target) {
    target.withdrawalsAmountTv = null;
    target.creditPb = null;
    target.creaditScoreTv = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.takeMoneyLayout = null;
    target.applyLayout = null;
    target.creditNoticeTv = null;
    target.bannerRv = null;
    target.userCountTv = null;
    target.userCountLayout = null;
  }

  /**
   * Each findRequiredView throws, naming the field in its message, when the id is absent from
   * source. castView throws when the view's type does not fit the field, so a layout missing any
   * of these ids cannot be bound at all.
   */
  public void bindFields(ButterKnife.Finder finder, T target, Object source) {
    target.withdrawalsAmountTv = finder.castView(finder.findRequiredView(source, R.id.withdrawals_amount_tv, "field \'withdrawalsAmountTv\'"), R.id.withdrawals_amount_tv, "field \'withdrawalsAmountTv\'");
    target.creditPb = finder.castView(finder.findRequiredView(source, R.id.credit_pb, "field \'creditPb\'"), R.id.credit_pb, "field \'creditPb\'");
    target.creaditScoreTv = finder.castView(finder.findRequiredView(source, R.id.creadit_score_tv, "field \'creaditScoreTv\'"), R.id.creadit_score_tv, "field \'creaditScoreTv\'");
    // The view is kept in a local so the same instance receives both the field assignment and the
    // click listener.
    View view = finder.findRequiredView(source, R.id.left_btn, "field \'leftBtn\' and method \'onClick\'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field \'leftBtn\'");
    view.setOnClickListener(new LeftButtonClickListener(this, target));
    View view1 = finder.findRequiredView(source, R.id.right_btn, "field \'rightBtn\' and method \'onClick\'");
    target.rightBtn = finder.castView(view1, R.id.right_btn, "field \'rightBtn\'");
    view1.setOnClickListener(new RightButtonClickListener(this, target));
    target.takeMoneyLayout = finder.castView(finder.findRequiredView(source, R.id.take_money_layout, "field \'takeMoneyLayout\'"), R.id.take_money_layout, "field \'takeMoneyLayout\'");
    target.applyLayout = finder.castView(finder.findRequiredView(source, R.id.apply_layout, "field \'applyLayout\'"), R.id.apply_layout, "field \'applyLayout\'");
    View view2 = finder.findRequiredView(source, R.id.credit_notice_tv, "field \'creditNoticeTv\' and method \'onClick\'");
    target.creditNoticeTv = finder.castView(view2, R.id.credit_notice_tv, "field \'creditNoticeTv\'");
    view2.setOnClickListener(new NoticeClickListener(this, target));
    target.bannerRv = finder.castView(finder.findRequiredView(source, R.id.banner_rv, "field \'bannerRv\'"), R.id.banner_rv, "field \'bannerRv\'");
    target.userCountTv = finder.castView(finder.findRequiredView(source, R.id.user_count_tv, "field \'userCountTv\'"), R.id.user_count_tv, "field \'userCountTv\'");
    target.userCountLayout = finder.castView(finder.findRequiredView(source, R.id.user_count_layout, "field \'userCountLayout\'"), R.id.user_count_layout, "field \'userCountLayout\'");
    ((View) finder.findRequiredView(source, R.id.immediate_apply_btn, "method \'onClick\'")).setOnClickListener(new ImmediateApplyClickListener(this, target));
  }

  @Override
  public void unbind(Object target) {
    unbindFields((T) (HomeFragment) target);
  }

  /**
   * The debouncing base class decides when doClick runs; the body only forwards the tapped view to
   * the fragment's onClick.
   */
  static final class LeftButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final HomeFragment target;

    LeftButtonClickListener(HomeFragment$$ViewBinder binder, HomeFragment target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class RightButtonClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final HomeFragment target;

    RightButtonClickListener(HomeFragment$$ViewBinder binder, HomeFragment target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Taps on the notice switcher reach onNoticeClick through the fragment's onClick.
   */
  static final class NoticeClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final HomeFragment target;

    NoticeClickListener(HomeFragment$$ViewBinder binder, HomeFragment target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * onClick sends this button either to login or to the credit screen, depending on Const.userId.
   */
  static final class ImmediateApplyClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final HomeFragment target;

    ImmediateApplyClickListener(HomeFragment$$ViewBinder binder, HomeFragment target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
