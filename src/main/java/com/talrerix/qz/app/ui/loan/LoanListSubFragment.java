/*
 * Shows one loan list page, chosen by the "state" fragment argument, with an optional banner item
 * kept at position 0. Becoming visible asks the presenter for the list, and the LoanListView
 * callbacks fill the adapter. showInfo swaps the banner, showList replaces the loans and arms a
 * one-second interval timer for loans expiring within a day, and showGuide shows the empty layout.
 * pendingBatch carries the timer across visibility changes: onInvisible stamps the pause time and
 * cancels the timer, and onVisible adds the hidden time to the batch before restarting it. A
 * LoanStatusModel event reloads the list, and each showList posts a LoanItemModel.
 */
package com.talrerix.qz.app.ui.loan;

import valbevex.jiea.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.talrerix.qz.app.ui.loan.adapter.LoanListAdapter;
import com.talrerix.qz.loan.model.LoanItemModel;
import com.talrerix.qz.loan.model.LoanStatusModel;
import com.talrerix.qz.loan.presenter.LoanListPresenter;
import com.talrerix.qz.loan.presenter.impl.LoanListPresenterImpl;
import com.talrerix.qz.loan.view.LoanListView;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.DensityUtils;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity.LoanItemEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanListGuideEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanListSubFragment extends BaseFragment implements LoanListView, View.OnClickListener {

  private RecyclerView listView;
  private ViewGroup emptyLayout;
  private ImageView stateImage;
  private TextView stateText;
  private TextView nextButton;

  int state;
  LoanListAdapter adapter;
  LoanListPresenter<LoanListView> presenter;

  private LoanListGuideEntity guide;

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    Bundle args = getArguments();
    // getArguments must not be null here, and a missing "state" key reads as 0.
    state = args.getInt("state");

    listView = view.findViewById(R.id.loan_rv);
    emptyLayout = view.findViewById(R.id.empty_layout);
    stateImage = view.findViewById(R.id.state_iv);
    stateText = view.findViewById(R.id.state_tv);
    nextButton = view.findViewById(R.id.loan_next_tv);
    nextButton.setOnClickListener(this);

    listView = view.findViewById(R.id.loan_rv);
    // The adapter starts with no items, and each of its four listeners is given this fragment.
    adapter = new LoanListAdapter(null);
    adapter.setOnItemClickListener(new ItemClickListener(this));
    adapter.setChangeCardListener(new ChangeCardClickListener(this));
    adapter.setConfirmListener(new LoanItemClickListener(this));
    adapter.setBottomListener(new RightsClickListener(this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // Transparent 4 dp dividers only add space between the items.
    Drawable drawable = DividerItemDecoration.createSolidDrawable(Color.TRANSPARENT, null,
            DensityUtils.dp2px(getActivity(), 4));
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1,
            drawable);
    listView.setLayoutManager(layoutManager);
    listView.addItemDecoration(itemDecoration);
    listView.setAdapter(adapter);
    presenter = new LoanListPresenterImpl();
    presenter.attachView(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.loan_res_fra_loan_list_sub;
  }

  private Disposable timerDisposable;

  /**
   * A null or already disposed timer is left alone, so callers can invoke this without checking
   * first.
   */
  private void cancelTimer() {
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
      timerDisposable = null;
    }
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    // ready records that a pause was stamped. For example, a pause at 10,000 ms followed by a
    // return at 25,000 ms adds 15,000 ms.
    if (pendingBatch != null) {
      pendingBatch.pausedAt = SystemClock.elapsedRealtime();
      pendingBatch.ready = true;
    }
    cancelTimer();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // Only a batch paused by onInvisible gets time added. A fresh batch has ready false and
    // pausedAt 0, and without this check it would add the whole uptime.
    if (pendingBatch != null && pendingBatch.ready) {
      pendingBatch.addElapsed(SystemClock.elapsedRealtime() - pendingBatch.pausedAt);
      pendingBatch.ready = false;
      startTimer(pendingBatch);
    }
    // The list is reloaded each time the page is shown, and the resulting showList replaces
    // pendingBatch.
    presenter.loadList(state);
  }

  /**
   * A guide's own URL takes priority. Otherwise unverified users go to the credit base-info web
   * page and verified users go to the credits URL, both with CLEAR_TOP and SINGLE_TOP.
   */
  @Override
  public void onClick(View v) {
    Tracker.getInstance().addClickEvent(v);
    if (v.getId() == R.id.loan_next_tv) {
      if (guide != null) {
        Router.getInstance()
                .create(Uri.parse(guide.getUrl()))
                .navigate(getActivity());
        return;
      }
      if (!UserInfoStore.isRealNameVerified()) {
        RouteRequest request = Router.getInstance().create(Uri.parse("/web/"));
        request.putString("url", WebUrlEnum.CREDIT_BASE_INFO.getUrl());
        request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        request.navigate(getActivity());
      } else {
        RouteRequest request = Router.getInstance().create(Uri.parse(WebUrlEnum.CREDITS.getUrl()));
        request.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        request.navigate(getActivity());
      }
    }
  }

  /**
   * Any LoanStatusModel posted on EventBus reloads this page's state on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoanRefreshEvent(LoanStatusModel status) {
    presenter.loadList(state);
  }

  /**
   * The click is tracked even when the link is empty. "SC" banners open "/shop/" with the link as
   * a "url" extra, and other banners route to the link as a URI.
   */
  final void onBannerClick(ShowInfoEntity data) {
    Tracker.getInstance().addClickEvent("loan_list_banner", data.getName());
    if (TextUtils.isEmpty(data.getLink())) return;
    Uri uri;
    if ("SC".equals(data.getCode())) {
      RouteRequest request = Router.getInstance().create("/shop/");
      request.putString("url", data.getLink());
      request.navigate(getActivity());
    } else {
      uri = Uri.parse(data.getLink());
      Router.getInstance().create(uri).navigate(getActivity());
    }
  }

  /**
   * At most one banner sits at index 0: an existing one is removed before the new one is
   * prepended, and a null banner just removes it. The empty layout is hidden when items remain,
   * but it is never shown here.
   */
  @Override
  public void showInfo(ShowInfoEntity data) {
    List<Object> list = adapter.getItems();
    if (CollectionUtils.size(list) > 0) {
      Object object = list.get(0);
      if (object instanceof ShowInfoEntity) {
        list.remove(object);
      }
    }
    if (null != data) {
      Log.e("pb", "showShowBanner : " + data.getUrl());
      adapter.addFirst(data);
    }
    if (adapter.getItemCount() > 0) {
      emptyLayout.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
  }

  private ExpiredLoanBatch pendingBatch;

  @Override
  public void showList(List<LoanItemEntity> list, String title) {
    // The expiring-loan timer restarts from this list before the adapter is rebuilt.
    pendingBatch = buildExpiredBatch(list);
    startTimer(pendingBatch);

    // The banner survives clear() because it is read out first and prepended again.
    ShowInfoEntity header = null;
    if (adapter.getItemCount() > 0) {
      Object o = adapter.getItem(0);
      if (adapter.getItem(0) instanceof ShowInfoEntity) {
        header = (ShowInfoEntity) o;
      }
    }
    adapter.clear();
    if (null != header) {
      adapter.addFirst(header);
    }
    adapter.addAll(list);
    // The title is applied only when both the list and the title are non-empty, so an empty result
    // keeps the previous description.
    if (!CollectionUtils.isEmpty(list)) {
      if (!TextUtils.isEmpty(title)) adapter.setDescription(title);
    }
    if (adapter.getItemCount() > 0) {
      emptyLayout.setVisibility(View.GONE);
    }
    adapter.notifyDataSetChanged();
    // NewLoanListFragment ends its pull-to-refresh when it receives this event.
    EventBus.getDefault().post(new LoanItemModel());
  }

  /**
   * Always reveals the empty layout and remembers the guide for the next button. Without a guide,
   * the bundled empty image and texts are used. With one, the guide's image loads with loan_empty
   * as both placeholder and error image, and its description is rendered as HTML.
   */
  @Override
  public void showGuide(LoanListGuideEntity guide) {
    emptyLayout.setVisibility(View.VISIBLE);
    LoanListSubFragment.this.guide = guide;
    if (guide == null) {
      stateImage.setImageResource(R.drawable.loan_empty);
      stateText.setText(getString(R.string.loan_list_empty));
      nextButton.setText(getString(R.string.go_loan));
    } else {
      RequestOptions options = new RequestOptions();
      options.placeholder(R.drawable.loan_empty);
      options.error(R.drawable.loan_empty);
      RequestBuilder<Drawable> builder = Glide.with(this)
              .load(guide.getImageUrl());
      builder.apply(options);
      builder.into(stateImage);
      stateText.setText(Html.fromHtml(guide.getDescription()));
      nextButton.setText(guide.getButtonText());
    }
  }

  /**
   * Any running timer is cancelled first, so at most one interval subscription exists. No timer is
   * started for a null batch, a batch without expiring loans, or a hidden fragment.
   */
  private void startTimer(ExpiredLoanBatch batch) {
    cancelTimer();
    if (batch == null || CollectionUtils.isEmpty(batch.expiredLoans) || !isVisibleToUser()) return;

    // The composite holds the subscription and is handed to CountdownConsumer along with the
    // batch.
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    Disposable timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CountdownConsumer(this, batch, compositeDisposable), new ErrorConsumer(this));

    compositeDisposable.add(timerDisposable);

    // The local variable shadows the field; storing it in the field lets cancelTimer stop it
    // later.
    this.timerDisposable = timerDisposable;
  }

  /**
   * Returns null for a null or empty list, which startTimer treats as nothing to count. Items with
   * 0 < expireTime < 86,400,000, one day in ms, are kept: 3,600,000 is kept, while null, 0 and
   * 90,000,000 are not.
   */
  private ExpiredLoanBatch buildExpiredBatch(List<LoanItemEntity> src) {
    List<LoanItemEntity> expiredList = new ArrayList<>(5);
    if (CollectionUtils.isEmpty(src)) {
      return null;
    }
    long millis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS);
    for (LoanItemEntity entity : src) {
      Long expire = entity.getExpireTime();
      if (expire != null && expire > 0 && expire < millis) {
        expiredList.add(entity);
      }
    }
    ExpiredLoanBatch batch = new ExpiredLoanBatch();
    batch.expiredLoans = expiredList;
    batch.ready = false;
    return batch;
  }

  /**
   * Timer state for one list, shared by showList, the visibility callbacks and the countdown
   * consumer; ready marks a recorded pause that onVisible has not yet folded in.
   */
  public static class ExpiredLoanBatch {

    List<LoanItemEntity> expiredLoans;
    private long elapsedMillis;
    private long pausedAt;
    boolean ready;

    void addElapsed(long millis) {
      elapsedMillis += millis;
    }

    /**
     * Returns the accumulated hidden time and resets it, so each pause is counted once.
     */
    long takeElapsed() {
      long temp = elapsedMillis;
      elapsedMillis = 0;
      return temp;
    }
  }
}
