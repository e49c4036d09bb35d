/*
 * Drives the home screen: a credit summary panel, a horizontal banner list and a rotating notice
 * line. onResume and un-hiding first redraw the panel from values held in Const, then fetch fresh
 * credit data. CreditInfoLoadCallback writes the response into Const, redraws, and starts a Timer
 * whose task posts NOTICE_SHOW_KEY to HomeHandler every 3 seconds, so the notice text changes on
 * the main thread. Banners start with two built-in entries and gain the server's list when it
 * arrives. Taps on the apply button, the two credit buttons and the notice all route through
 * onClick, and hiding or destroying the view stops the timer.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.credit.CreditActivity;
import valbevex.jiea.activity.mine.ActNoticeDetails;
import valbevex.jiea.activity.mine.MessageDetailsActivity;
import valbevex.jiea.adapter.BannerAdapter;
import valbevex.jiea.model.BannerBean;
import valbevex.jiea.model.CreditAndMessageBean;
import valbevex.jiea.model.LoopNoticeBean;
import valbevex.jiea.model.NoticeBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.statistics.PageStatistics;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.alibaba.fastjson.JSON;


public class HomeFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Message id that NoticeRefreshTask posts and HomeHandler accepts; HomeHandler ignores any other
   * id.
   */
  final static int NOTICE_SHOW_KEY = 0x222;

  @Bind(R.id.withdrawals_amount_tv)
  TextView withdrawalsAmountTv;
  @Bind(R.id.credit_pb)
  ProgressBar creditPb;
  @Bind(R.id.creadit_score_tv)
  TextView creaditScoreTv;
  /**
   * The left and right buttons share one handler, and the action follows their current text, not
   * which side was tapped.
   */
  @Bind(R.id.left_btn)
  TextView leftBtn;
  @Bind(R.id.right_btn)
  TextView rightBtn;
  @Bind(R.id.take_money_layout)
  LinearLayout takeMoneyLayout;
  @Bind(R.id.apply_layout)
  FrameLayout applyLayout;
  /**
   * Its child TextViews come from CreditTextViewFactory, and each setText animates from one child
   * to the other.
   */
  @Bind(R.id.credit_notice_tv)
  TextSwitcher creditNoticeTv;
  @Bind(R.id.banner_rv)
  RecyclerView bannerRv;
  @Bind(R.id.user_count_tv)
  TextView userCountTv;
  @Bind(R.id.user_count_layout)
  FrameLayout userCountLayout;

  BannerAdapter bannerAdapter;
  List<BannerBean> bannerList;
  /**
   * Last parsed credit response. HomeHandler reads its message list and does nothing while this is
   * null.
   */
  CreditAndMessageBean creditAndMessage;

  NoticeRefreshTask noticeRefreshTask;

  /**
   * Notice currently on screen, read by onNoticeClick. It stays null until the first tick, and a
   * tap then opens the user guide.
   */
  LoopNoticeBean loopNotice;

  /**
   * The timer is non-null only while rotation runs; stopTimers resets both it and the task to
   * null.
   */
  Timer timer = null;
  /**
   * Ticks since rotation last started, taken modulo the list size: with 3 notices and loopIndex 4,
   * notice index 1 is shown.
   */
  int loopIndex = 0;

  /**
   * The handler lives as long as the fragment, so ticks can still arrive after the view is
   * unbound; HomeHandler guards on creditNoticeTv.
   */
  private Handler handler = new HomeHandler(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created once per fragment and kept across view recreation; initBanners clears it each time.
    bannerList = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fra_home, container, false);
    // Binding has to come before initBanners, which uses bannerRv and creditNoticeTv.
    ButterKnife.bind(this, rootView);
    initBanners();
    return rootView;
  }

  @Override public void recordPageStatistics() {
    // An entryTime of -1 means there is no start to measure from, so nothing is recorded. The page
    // code differs between the userId -1 case, which onClick treats as not logged in, and all
    // other cases.
    if (entryTime != -1L) {
      entryDuration = System.currentTimeMillis() - entryTime;

      if (Const.userId.get() == -1) {
        PageStatistics.getInstance(getActivity()).record(91, entryTime, entryDuration);
      } else {
        PageStatistics.getInstance(getActivity()).record(92, entryTime, entryDuration);
      }
      LogUtils.logInfo("pb", "埋点 界面统计 ： " + getClass().getSimpleName() + "  entryTime : " + entryTime + "   entryDuration : " + entryDuration);
    }
  }

  /**
   * Types 1 and 3 show the body text and types 2 and 4 show the title; any other type falls back
   * to the default notice.
   */
  private String getNoticeText(LoopNoticeBean loopNoticeBean) {
    String newMessage;
    if (loopNoticeBean.getType() == 1 || loopNoticeBean.getType() == 3) {
      newMessage = loopNoticeBean.getContext();
    } else if (loopNoticeBean.getType() == 2 || loopNoticeBean.getType() == 4) {
      newMessage = loopNoticeBean.getTitle();
    } else {
      newMessage = Const.defaultNotice.get();
    }
    return newMessage;
  }

  private void handleCreditButton(String buttonText) {
    // The tapped button's text is compared with the raise-limit label; any other text, including
    // an empty one, takes the withdrawal path.
    if ("提升额度".equals(buttonText)) {
      // 提升额度
      UIOperationStatistics.getInstance(JieaApplication.getInstance()).record("1", "27");
      startActivity(new Intent(getActivity(), CreditActivity.class));
    } else {
      // 提现
      // 添加提现行为统计
      NetHelper.reportWithdrawClick(getActivity(), null);
      UIOperationStatistics.getInstance(JieaApplication.getInstance()).record("1", "28");
      // With filledAnnex at -1, nothing happens after the statistics calls.
      if (Const.filledAnnex.get() != -1) {
        // Both strings were stored through FormatUtils.formatAmount and are parsed back here;
        // Double.valueOf throws NumberFormatException on a non-numeric value. Example: credit 1200
        // and minimum 1000 open the withdrawal screen, while credit 800 against 1000 falls through
        // to the dialogs.
        double amountAfter = Double.valueOf(Const.minAvailableQuotaCash.get());
        double creditAmount = Double.valueOf(Const.creditAmount.get());

        if (creditAmount >= amountAfter) {
          startActivity(new Intent(getActivity(), ActWithdrawals.class));
        } else {
          // The checks run in order: fill first, then update, then pending. When filledAnnex
          // exceeds annexCount and canEditCount is zero or less, none of them matches and no
          // dialog appears.
          if (Const.filledAnnex.get() < Const.annexCount.get()) {
            // 未填写资料项
            SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), 6);
            pDialog.setTitleText("提示");
            pDialog.setContentText("您当前的额度未达到" + 1250 + "元，请先进行资料填写");
            pDialog.setConfirmText("确定");
            pDialog.setCancelText("取消");
            pDialog.setConfirmClickListener(new ProfileFillConfirmListener(this));
            pDialog.show();
          } else if (Const.canEditCount.get() > 0) {
            // 资料可更新
            SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), 6);
            pDialog.setTitleText("提示");
            pDialog.setContentText("您当前的额度未达到" + 1250 + "元，请先进行资料更新");
            pDialog.setConfirmText("确定");
            pDialog.setCancelText("取消");
            pDialog.setConfirmClickListener(new ProfileUpdateConfirmListener(this));

            pDialog.show();
          } else if (Const.filledAnnex.get() == Const.annexCount.get() && Const.canEditCount.get() == 0) {
            // 资料项为全部提交 资料填写需后台认证
            SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText("提示");
            pDialog.setContentText("您的资料项已经全部提交，请耐心等待资料可更新后，再次尝试申请");
            pDialog.setConfirmText("确定");
            pDialog.setConfirmClickListener(new PendingReviewConfirmListener(this));
            pDialog.show();
          }
        }
      }
    }
  }

  private void initBanners() {
    BannerBean bannerBean = new BannerBean();
    bannerBean.setTitle("新手引导");
    bannerBean.setImageRes(R.mipmap.banner1);
    bannerBean.setLinkUrl(JieaApplication.getInstance().getBaseUrl() + "/UserGuide2.jsp");

    BannerBean bannerBean2 = new BannerBean();
    bannerBean2.setTitle("品牌升级");
    bannerBean2.setImageRes(R.mipmap.banner2);
    String url = JieaApplication.getInstance().getBaseUrl() + "/wHan.jsp";
    bannerBean2.setLinkUrl(url);

    // Clearing stops a recreated view from listing the built-in banners twice; server banners that
    // arrive later are appended after these two.
    bannerList.clear();
    bannerList.add(bannerBean);
    bannerList.add(bannerBean2);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    bannerRv.setLayoutManager(linearLayoutManager);
    bannerAdapter = new BannerAdapter(getActivity(), bannerList);
    bannerRv.setAdapter(bannerAdapter);

    // The switcher is prepared here, before any credit response can start the timer. loadBanners
    // runs last because its callback returns early while bannerAdapter is null.
    initNoticeSwitcher();
    loadBanners();
  }

  /**
   * Redraws from Const only, with no network call. Callers run it before fetching and
   * CreditInfoLoadCallback runs it after, so stored values show at once and fresh ones later.
   */
  final void refreshCreditInfo() {
    if (Const.userId.get() != -1) {
      // A filledAnnex of -1 is handled like 0: the apply panel is shown and the withdrawal panel
      // hidden.
      if (Const.filledAnnex.get() != -1) {
        if (Const.filledAnnex.get() == 0) {
          applyLayout.setVisibility(View.VISIBLE);
          takeMoneyLayout.setVisibility(View.GONE);
        }else {
          applyLayout.setVisibility(View.GONE);
          takeMoneyLayout.setVisibility(View.VISIBLE);
        }
      } else {
        applyLayout.setVisibility(View.VISIBLE);
        takeMoneyLayout.setVisibility(View.GONE);
      }
      withdrawalsAmountTv.setText(Const.creditAmount.get());

      double amountAfter = Double.valueOf(Const.minAvailableQuotaCash.get());
      double creditAmount = Double.valueOf(Const.creditAmount.get());

      // The two backgrounds swap sides depending on whether the credit reaches the minimum
      // withdrawable amount.
      if (creditAmount < amountAfter) {
        leftBtn.setBackgroundResource(R.drawable.lifting_quota_shape);
        rightBtn.setBackgroundResource(R.drawable.take_money_shape);
      } else {
        leftBtn.setBackgroundResource(R.drawable.take_money_shape);
        rightBtn.setBackgroundResource(R.drawable.lifting_quota_shape);
      }

      // Integer percentage: a score of 599 out of 900 gives 59900 / 900 = 59. A zero total would
      // divide by zero, so it shows 0 instead.
      if (Const.totalCreditScore.get() != 0) {
        creditPb.setProgress(Const.creditScore.get() * 100 / Const.totalCreditScore.get());
      } else {
        creditPb.setProgress(0);
      }

      creaditScoreTv.setText(("知了信用分 " + String.valueOf(Const.creditScore.get())));
    } else {
      applyLayout.setVisibility(View.VISIBLE);
      takeMoneyLayout.setVisibility(View.GONE);
    }
  }

  private void loadBanners() {
    // The result arrives asynchronously in BannerLoadCallback.
    NetHelper.getBanners(new BannerLoadCallback(this));
  }

  private void loadCreditAndMessage() {
    // The result arrives asynchronously in CreditInfoLoadCallback.
    NetHelper.getCreditAndMessage(new CreditInfoLoadCallback(this));
  }

  // 公告倒计时滚动
  class NoticeRefreshTask extends TimerTask {

    @Override
    public void run() {
      // run executes on the Timer's background thread, so it only posts a message and HomeHandler
      // changes the text on the main looper.
      handler.sendEmptyMessage(NOTICE_SHOW_KEY);
    }
  }

  private void initNoticeSwitcher() {
    // The factory must be set before setText, because setText writes into a view the factory made.
    creditNoticeTv.setFactory(new CreditTextViewFactory(getActivity()));
    creditNoticeTv.setText(Const.defaultNotice.get());

    Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.up_in);
    // Both animations are forced to 800 ms whatever the resources define, which fits inside the
    // 3-second tick.
    inAnim.setDuration(800);
    Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.up_out);
    outAnim.setDuration(800);

    creditNoticeTv.setInAnimation(inAnim);
    creditNoticeTv.setOutAnimation(outAnim);
  }

  private void onNoticeClick() {
    Intent intent = null;
    if (loopNotice != null) {
      // Type 1 opens only for a logged-in user; otherwise intent stays null and the tap does
      // nothing. Types other than 1 to 4 also open nothing.
      if (loopNotice.getType() == 1 && Const.userId.get() != -1) {
        intent = new Intent(getActivity(), MessageDetailsActivity.class);
        intent.putExtra("int_data", loopNotice.getId());
      } else if (loopNotice.getType() == 2) {
        // The loop notice's fields are copied into a NoticeBean, which the detail screen receives
        // as the "data" extra.
        NoticeBean noticeBean = new NoticeBean();
        noticeBean.setContext(loopNotice.getContext());
        noticeBean.setCreateTime(loopNotice.getCreateTime());
        noticeBean.setTitle(loopNotice.getTitle());

        intent = new Intent(getActivity(), ActNoticeDetails.class);
        intent.putExtra("data", noticeBean);
      } else if (loopNotice.getType() == 4) {
        intent = new Intent(getActivity(), PublicH5Activity.class);
        intent.putExtra("title", loopNotice.getTitle());
        // The notice's url is appended to the base URL.
        intent.putExtra("url", JieaApplication.getInstance().getBaseUrl() + loopNotice.getUrl());
      } else if (loopNotice.getType() == 3) {
        intent = new Intent(getActivity(), PublicH5Activity.class);
        intent.putExtra("title", "新手引导");
        intent.putExtra("url", JieaApplication.getInstance().getBaseUrl() + "/UserGuide2.jsp");
      }
    } else {
      intent = new Intent(getActivity(), PublicH5Activity.class);
      intent.putExtra("title", "新手引导");
      intent.putExtra("url", JieaApplication.getInstance().getBaseUrl() + "/UserGuide2.jsp");
    }

    if (intent != null) {
      startActivity(intent);
    }
  }

  /**
   * Cancels the Timer's thread and the task, then resets loopIndex so the next rotation starts at
   * the first notice. With no timer running, it only resets the index.
   */
  final void stopTimers() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }

    if (noticeRefreshTask != null) {
      noticeRefreshTask.cancel();
      noticeRefreshTask = null;
    }
    loopIndex = 0;
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hiding stops the rotation. Showing again redraws from Const and refetches, and the rotation
    // restarts from the callback.
    if (hidden) {

      stopTimers();

    } else {

      refreshCreditInfo();
      loadCreditAndMessage();

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshCreditInfo();
    loadCreditAndMessage();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 登录成功后继续进入额度申请
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      startActivity(new Intent(getActivity(), CreditActivity.class));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The timer stops before unbinding so no new ticks follow. Ticks already queued are dropped by
    // HomeHandler's null check on creditNoticeTv.
    stopTimers();
    ButterKnife.unbind(this);
  }

  @OnClick({R.id.immediate_apply_btn, R.id.left_btn, R.id.right_btn, R.id.credit_notice_tv})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.immediate_apply_btn:
        if (Const.userId.get() == -1) {
          UIOperationStatistics.getInstance(getActivity()).record("1", "25");
          startActivityForResult(new Intent(getActivity(), LoginActivity.class), 100);
        } else {
          UIOperationStatistics.getInstance(getActivity()).record("1", "26");
          startActivity(new Intent(getActivity(), CreditActivity.class));
        }
        break;
      case R.id.left_btn:
      case R.id.right_btn:
        // The cast holds because both buttons are TextView fields.
        String buttonText = ((TextView) v).getText().toString();
        handleCreditButton(buttonText);
        break;
      case R.id.credit_notice_tv:
        onNoticeClick();
        break;
    }
  }

  private static class CreditTextViewFactory implements ViewSwitcher.ViewFactory {
    Context context;

    CreditTextViewFactory(Context context) {
      this.context = context;
    }

    @Override
    public View makeView() {
      TextView tv = new TextView(context);
      tv.setGravity(Gravity.CENTER_VERTICAL);
      final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.gravity = Gravity.CENTER_VERTICAL;
      tv.setEllipsize(TextUtils.TruncateAt.END);
      tv.setMaxEms(20);
      tv.setLayoutParams(lp);
      tv.setSingleLine(true);
      tv.setTextColor(context.getResources().getColor(R.color.colorB));
      tv.setTextSize(12);
      return tv;
    }
  }

  /**
   * Adds the server's banners after the built-in ones.
   */
  static class BannerLoadCallback implements IDataListener<ResponseBean> {
    private final HomeFragment fragment;

    BannerLoadCallback(HomeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBean data) {
      // Returns when the adapter was never created; otherwise the server banners are appended.
      if (fragment.bannerAdapter == null) {
        return;
      }
      List<BannerBean> banners = JSON.parseArray(data.getBody(), BannerBean.class);
      // When the body parses to null, the list keeps only the built-in banners.
      if (banners != null) {
        fragment.bannerList.addAll(banners);
        fragment.bannerAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Stores the credit figures in Const, shows them and starts rotating the notices (every 3 s).
   */
  static class CreditInfoLoadCallback implements IDataListener<ResponseBean> {
    private final HomeFragment fragment;

    CreditInfoLoadCallback(HomeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBean data) {
      // Const is updated before the view check, so other readers of Const see the new figures even
      // after the view is gone.
      CreditAndMessageBean bean = JSON.parseObject(data.getBody(), CreditAndMessageBean.class);
      fragment.creditAndMessage = bean;
      Const.filledAnnex.set(bean.getFilledAnnex());
      Const.annexCount.set(bean.getAnnexCount());
      Const.canEditCount.set(bean.getCanEditCount());
      Const.creditScore.set(bean.getCreditScore());
      Const.totalCreditScore.set(bean.getTotalCreditScore());
      Const.creditAmount.set(FormatUtils.formatAmount(bean.getCreditAmount()));
      Const.minAvailableQuotaCash.set(FormatUtils.formatAmount(bean.getMinAvailableQuotaCash()));
      // applyLayout is null once the view has been unbound, so nothing is drawn.
      if (fragment.applyLayout == null) {
        return;
      }
      fragment.refreshCreditInfo();
      if (!TextUtils.isEmpty(bean.getUserCount())) {
        fragment.userCountTv.setText(bean.getUserCount());
      }
      // Any running rotation is stopped first, so repeated responses (one per onResume) never
      // stack timers, and each rotation restarts at index 0.
      fragment.stopTimers();
      // With no notices, or while the fragment is hidden, no timer starts and the switcher keeps
      // its last text.
      if (bean.getMessage() != null && !bean.getMessage().isEmpty() && !fragment.isHidden()) {
        fragment.timer = new Timer();
        fragment.noticeRefreshTask = fragment.new NoticeRefreshTask();
        // Delay 0 shows the first notice at once, then a new one every 3000 ms.
        fragment.timer.schedule(fragment.noticeRefreshTask, 0, 3000);
      }
    }
  }

  /**
   * Shows the next notice on each NOTICE_SHOW_KEY.
   */
  static class HomeHandler extends Handler {
    private final HomeFragment fragment;

    HomeHandler(HomeFragment fragment) {
      // Tying the handler to the main looper makes handleMessage run on the UI thread even though
      // the messages come from the Timer thread.
      super(Looper.getMainLooper());
      this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
      // Stale or foreign messages are dropped: wrong id, no data yet, or the view already unbound.
      if (msg.what != NOTICE_SHOW_KEY || fragment.creditAndMessage == null
          || fragment.creditNoticeTv == null) {
        return;
      }
      List<LoopNoticeBean> notices = fragment.creditAndMessage.getMessage();
      if (notices == null || notices.isEmpty()) {
        return;
      }
      // The modulo keeps the index in range even if a new response brings a shorter list.
      fragment.loopNotice = notices.get(fragment.loopIndex % notices.size());
      fragment.loopIndex++;
      fragment.creditNoticeTv.setText(fragment.getNoticeText(fragment.loopNotice));
    }
  }

  /**
   * Items to fill in: the credit screen opens.
   */
  static class ProfileFillConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    private final HomeFragment fragment;

    ProfileFillConfirmListener(HomeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
      // The dialog is dismissed before the credit screen opens.
      dialog.dismiss();
      fragment.startActivity(new Intent(fragment.getActivity(), CreditActivity.class));
    }
  }

  /**
   * Items to update: the credit screen opens.
   */
  static class ProfileUpdateConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    private final HomeFragment fragment;

    ProfileUpdateConfirmListener(HomeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
      dialog.dismiss();
      fragment.startActivity(new Intent(fragment.getActivity(), CreditActivity.class));
    }
  }

  /**
   * All items are in review: nothing to do but close.
   */
  static class PendingReviewConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    private final HomeFragment fragment;

    PendingReviewConfirmListener(HomeFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
      // Confirm only closes the dialog; nothing opens.
      dialog.dismiss();
    }
  }
}
