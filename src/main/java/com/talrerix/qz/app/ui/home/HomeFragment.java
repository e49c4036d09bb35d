/*
 * Drives the home screen. initView finds the views, wires the banner, repayment and product lists,
 * and attaches a HomePresenterImpl. Each onVisible then asks the presenter for show info and home
 * state, plus loan products and the law reminder when a login token exists. Results come back
 * through showShowInfo, showHomeState and showLoanProducts, which sort them and render them.
 * Show-info entries are split by type into banners, a float icon, an animated float ad and popups
 * that appear only on the first load; itemShowCounts records how often each popup was shown and is
 * sent back with every show-info request.
 */
package com.talrerix.qz.app.ui.home;

import valbevex.jiea.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talrerix.qz.app.ui.home.adapter.BannerAdapter;
import com.talrerix.qz.app.ui.home.adapter.LoanProductAdapter;
import com.talrerix.qz.app.ui.home.adapter.RepaymentAdapter;
import com.talrerix.qz.app.ui.home.dialog.AdDialog;
import com.talrerix.qz.app.ui.home.dialog.LoanConfirmDialog;
import com.talrerix.qz.app.ui.home.dialog.RedPackageDialog;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.app.ui.main.model.ToggleState;
import com.talrerix.qz.home.presenter.impl.HomePresenterImpl;
import com.talrerix.qz.home.view.HomeView;
import com.obbetia.nirvana.common.DensityUtils;
import com.talrerix.qz.lib.util.EmptyUtils;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.ChannelUtils;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.RequestInfoImpl;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.entity.response.ConfirmDialogDataEntity;
import com.obbetia.nirvana.data.net.entity.response.HomeStateEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanProductResponse;
import com.obbetia.nirvana.data.net.entity.response.RedPackageEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.obbetia.nirvana.widget.BannerIndicator;
import com.obbetia.nirvana.widget.CustomViewPager;
import com.obbetia.nirvana.widget.DividerSkipLastItemDecoration;
import com.obbetia.nirvana.widget.XLoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeView,
        View.OnClickListener {

    /**
     * Values taken by animState. hideFloatAd starts the slide-out only from stateIdle and moves to
     * stateLongDelay, and scheduleFloatAd picks a 1000 ms delay for stateLongDelay and 500 ms for
     * stateShortDelay.
     */
    int stateIdle = 0;
    int stateShown = 1;
    int stateShortDelay = 2;
    private int stateLongDelay = 3;
    /**
     * Entity behind the animated float ad, set by showAnimFloat. While it is null, scheduleFloatAd
     * and hideFloatAd only make sure its layout is hidden.
     */
    ShowInfoEntity animFloatEntity;
    /*** 广告动画状态 */
    int animState = stateIdle;

    private View rootView;
    private XLoadView loadView;
    private SmartRefreshLayout refreshLayout;
    private TextView amountTitleTv;
    private TextView subTitleTv;
    private TextView amountTv;
    private TextView warnTv;
    private TextView immApplyTv;
    private FrameLayout topTipsLayout;
    private TextView topTipsTv;
    private View amountGroup;
    /**
     * State last drawn by showHomeState, including the logged-out placeholder built in onVisible;
     * onApplyClick reads its state number and url.
     */
    private HomeStateEntity homeState;
    /**
     * Whether the last network result passed to showHomeState succeeded; a placeholder drawn in
     * onVisible does not change it.
     */
    private boolean loadSucceeded;

    private ImageView defaultBannerIv;
    private CustomViewPager bannerViewPager;
    BannerAdapter bannerAdapter;
    private BannerIndicator bannerIndicator;
    private RecyclerView repaymentRv;
    RepaymentAdapter repaymentAdapter;
    private ViewGroup otherProductLayout;
    LoanProductAdapter otherProductAdapter;
    ImageView floatAdIv;
    /**
     * Entity for the float ad icon, kept so onClick can route and track it; null when the last
     * show info had no type 5 entry.
     */
    private ShowInfoEntity floatAdEntity;
    FrameLayout animFloatLayout;
    private ImageView animFloatIv;

    /**
     * Number of times each item key's confirm or red package dialog was shown while this fragment
     * lives; the whole map is passed to loadShowInfo on every onVisible.
     */
    Map<String, Integer> itemShowCounts = new HashMap<>();
    AdDialog homeDialog;
    private LoanConfirmDialog adDialog;
    private RedPackageDialog redPackageDialog;
    /**
     * Dialogs registered by name through putDialog, held weakly so this map does not keep a closed
     * dialog reachable.
     */
    private Map<String, WeakReference<Dialog>> dialogRefs = new HashMap<>();

    /*** 首次页面打开后显示弹窗，然后不再自动显示 */
    private boolean firstLoad = true;

    /**
     * Created and attached at the end of initView; onVisible and the click handlers call it, so
     * they depend on initView having run.
     */
    HomePresenterImpl<HomeView> presenter;

    /**
     * The banner adapter starts with no items and showBanners fills it later; the default image is
     * the tap target that sends logged-out users to login.
     */
    private void initBanner() {
        defaultBannerIv = rootView.findViewById(R.id.default_banner_iv);
        defaultBannerIv.setOnClickListener(this);
        bannerViewPager = rootView.findViewById(R.id.banner_vp);
        bannerAdapter = new BannerAdapter(getActivity(), null);
        // Banner taps go to HomeBannerClickListener, which is given this fragment.
        bannerAdapter.setOnItemClickListener(new HomeBannerClickListener(this));
        bannerViewPager.setAdapter(bannerAdapter);
        bannerIndicator = rootView.findViewById(R.id.banner_indicator);
    }

    private void initOtherProducts() {
        otherProductLayout = rootView.findViewById(R.id.other_product_layout);
        RecyclerView otherProductRv = rootView.findViewById(R.id.other_product_rv);
        otherProductRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The 10 dp divider size is passed in a different argument slot here than in
        // initRepayment, and the decoration takes 1 here against 0 there, matching the vertical
        // list here and the horizontal one there.
        Drawable dividerDrawable = DividerSkipLastItemDecoration.createSolidDrawable(0, null,
                DensityUtils.dp2px(getContext(), 10));
        DividerSkipLastItemDecoration dividerDecoration = new DividerSkipLastItemDecoration(
                getContext(), 1, dividerDrawable
        );
        otherProductRv.addItemDecoration(dividerDecoration);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        otherProductRv.setNestedScrollingEnabled(false);
        otherProductRv.setHasFixedSize(true);
        otherProductAdapter = new LoanProductAdapter();
        otherProductRv.setAdapter(otherProductAdapter);
        // ChannelClickListener reads otherProductAdapter's items by position, so this adapter must
        // hold the list showLoanProducts last set.
        otherProductAdapter.setOnItemClickListener(new ChannelClickListener(this));
    }

    /**
     * Horizontal list of repay orders; it becomes visible only when the home state is 2.
     */
    private void initRepayment() {
        repaymentRv = rootView.findViewById(R.id.repayment_rv);
        repaymentAdapter = new RepaymentAdapter();
        repaymentRv.setAdapter(repaymentAdapter);
        repaymentRv.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        );
        Drawable divider = DividerSkipLastItemDecoration.createSolidDrawable(0,
                DensityUtils.dp2px(getContext(), 10), null);
        DividerSkipLastItemDecoration dividerDecoration = new DividerSkipLastItemDecoration(getContext(),
                0, divider);
        repaymentRv.addItemDecoration(dividerDecoration);
        // Taps on repay orders go to RepayOrderClickListener, which is given this fragment.
        repaymentAdapter.setOnItemClickListener(new RepayOrderClickListener(this));
    }

    private void observePresenter() {
        // Registers LawReminderObserver on the presenter's law reminder with this fragment passed
        // as owner; values come after onVisible calls loadLawReminder while logged in.
        presenter.getLawReminder().observe(this, new LawReminderObserver(this));
    }

    /**
     * 调度首页广告动画
     */
    final void scheduleFloatAd() {
        // With no entity, this only hides the layout. Otherwise, once a slide-out has moved the
        // state to a delay state, any pending hideFloatAdTask is removed before it is posted
        // again. Repeated calls therefore leave one task, due 1000 ms or 500 ms after the latest
        // call. In stateIdle or stateShown nothing is posted.
        if (null == animFloatEntity) {
            if (View.VISIBLE == animFloatLayout.getVisibility()) {
                animFloatLayout.setVisibility(View.GONE);
            }
        } else if (stateLongDelay == animState) {
            animFloatLayout.removeCallbacks(hideFloatAdTask);
            animFloatLayout.postDelayed(hideFloatAdTask, 1000);
        } else if (stateShortDelay == animState) {
            animFloatLayout.removeCallbacks(hideFloatAdTask);
            animFloatLayout.postDelayed(hideFloatAdTask, 500);
        }
    }

    final void hideFloatAd() {
        // Without an entity, this only hides the layout.
        if (animFloatEntity == null) {
            if (animFloatLayout.getVisibility() == View.VISIBLE) {
                animFloatLayout.setVisibility(View.GONE);
            }
        } else if (animState == stateIdle) {
            animState = stateLongDelay;
            animFloatLayout.removeCallbacks(hideFloatAdTask);
            Animation slideRightOut = AnimationUtils.loadAnimation(
                    getContext(), R.anim.home_res_slide_out_right
            );
            slideRightOut.setAnimationListener(new SlideOutAnimationListener(this));
            animFloatLayout.startAnimation(slideRightOut);
        }
    }

    /**
     * Task posted with a delay by scheduleFloatAd; scheduleFloatAd and hideFloatAd remove it
     * before acting. It is a SlideInRunnable holding this fragment.
     */
    private Runnable hideFloatAdTask = new SlideInRunnable(this);

    @Override
    public void onClick(View view) {
        // Every click is tracked by its view first; the float icon branch then adds a second event
        // with the view's resource entry name and the ad's name.
        Tracker.getInstance().addClickEvent(view);
        if (view.getId() == R.id.home_imm_apply_tv) {
            onApplyClick();
        } else if (view.getId() == R.id.home_float_ad_iv) {
            Tracker.getInstance().addClickEvent(getResources().getResourceEntryName(view.getId()),
                    floatAdEntity.getName());
            handleAdClick(floatAdEntity);
        } else if (view.getId() == R.id.home_customer_service_tv) {
            // The service buttons open the dialer with a fixed number filled in rather than
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (view.getId() == R.id.home_complaint_service_tv) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (view.getId() == R.id.default_banner_iv) {
            // The default banner acts only for logged-out users. It opens login with the
            // apply_login signature so that onLoginEvent can continue after login succeeds.
            if (!TokenManager.hasToken()) {
                RequestInfoImpl requestInfo = new RequestInfoImpl();
                requestInfo.setSource(getPageName());
                requestInfo.setSignature("apply_login");
                RouteRequest request = Router.getInstance().create("/login/");
                request.putSerializable("loginSourceData", requestInfo);
                request.navigate(getActivity());
            }
        } else if (view.getId() == R.id.anim_float_iv) {
            handleAdClick(animFloatEntity);
        }
    }

    /**
     * 登录成功后，判断是否弹出实名认证
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public boolean onLoginEvent(NetRequestHolder holder) {
        // Acts only when the base handling succeeds, the held request has a retry count of exactly
        // 1, and the request carries the apply_login signature set by the login routes in this
        // class. A user not yet real-name verified is then sent to the credit base info web page.
        boolean success = super.onLoginEvent(holder);
        if (success && 1 == holder.getRetryCount() && null != holder.getRequest()) {
            if ("apply_login".equals(holder.getRequest().getSignature())
                    && !UserInfoStore.isRealNameVerified()) {
                RouteRequest request = Router.getInstance().create("/web/");
                request.putString("url", WebUrlEnum.CREDIT_BASE_INFO.getUrl());
                request.navigate(getActivity());
            }
        }
        return success;
    }

    /**
     * 接收到提示窗信息,是否显示刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipWindowInfoEvent(ToggleState event) {
        Logger.log("接收到提示浮窗显示消息");
        // The event's enabled flag goes straight to setRefreshing, as onVisible does with the main
        // activity's window visibility.
        setRefreshing(event.enabled);
    }

    /**
     * 根据广告类型，选择跳转不同的页面
     */
    final void handleAdClick(ShowInfoEntity entity) {
        if (TextUtils.isEmpty(entity.getLink())) {
            if (entity.getId() == -1 || entity.getId() == -2) {
                if (!TokenManager.hasToken()) {
                    RequestInfoImpl requestInfo = new RequestInfoImpl();
                    requestInfo.setSource(getPageName());
                    requestInfo.setSignature("apply_login");
                    RouteRequest request = Router.getInstance().create("/login/");
                    request.putSerializable("loginSourceData", requestInfo);
                    request.navigate(getActivity());
                }
            }
        } else if ("SC".equals(entity.getCode())) {
            RouteRequest request = Router.getInstance().create("/shop/");
            request.putString("url", entity.getLink());
            request.navigate(getActivity());
        } else {
            if (entity.getLink().startsWith("msnirvana://login")) {
                RequestInfoImpl requestInfo = new RequestInfoImpl();
                requestInfo.setSource(getPageName());
                requestInfo.setSignature("apply_login");
                RouteRequest request = Router.getInstance().create(Uri.parse(entity.getLink()));
                request.putSerializable("loginSourceData", requestInfo);
                request.navigate(getActivity());
            } else {
                Router.getInstance().create(Uri.parse(entity.getLink())).navigate(getActivity());
            }
        }
    }

    /**
     * 展示广告动画
     */
    private void showAnimFloat(ShowInfoEntity animEntity) {
        // The entity is stored before loading so that scheduleFloatAd and hideFloatAd see the
        // current ad; the image is loaded into animFloatIv, and HomeDrawableLoadListener receives
        // the load result.
        animFloatEntity = animEntity;
        if (null == animEntity) {
            animFloatLayout.setVisibility(View.GONE);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(animEntity.getUrl());
            requestBuilder.listener(new HomeDrawableLoadListener(this));
            requestBuilder.into(animFloatIv);
        }
    }

    /**
     * 预加载广告图片，加载完成后弹出广告弹窗
     */
    private void preloadAnimGif(ShowInfoEntity animEntity) {
        // With no preload entry, no download and no popup happen.
        if (null == animEntity) {
            return;
        }
        // downloadOnly fetches the image as a file with no target view, and submit starts the
        // request. DownloadedPopupListener gets the result together with this entity, which the ad
        // dialog listeners later read.
        RequestBuilder<File> requestBuilder = Glide.with(this).downloadOnly();
        requestBuilder.load(animEntity.getUrl());
        requestBuilder.listener(new DownloadedPopupListener(this, animEntity));
        requestBuilder.submit();
    }

    /**
     * 展示大弹窗
     */
    private void showAdDialog(ShowInfoEntity adEntity) {
        // Skipped while the fragment is hidden, so that display is not counted either.
        if (null == adEntity || isHidden()) {
            return;
        }
        // Counts this display under the item key, with a key mapped to null counted as 0. For
        // example, a first display stores 1 and a third stores 3.
        if (itemShowCounts.containsKey(adEntity.getItemKey())) {
            Integer count = itemShowCounts.get(adEntity.getItemKey());
            count = null == count ? 0 : count;
            itemShowCounts.put(adEntity.getItemKey(), count + 1);
        } else {
            itemShowCounts.put(adEntity.getItemKey(), 1);
        }
        // extData holds JSON for ConfirmDialogDataEntity; the parsed url becomes the link handed
        // to the confirm listener.
        ConfirmDialogDataEntity dialogData = GsonHolder.getGson()
                .fromJson(adEntity.getExtData(), ConfirmDialogDataEntity.class);
        // Only one confirm dialog is kept: the previous one is dismissed before the field is
        // replaced.
        if (null != adDialog) {
            adDialog.dismiss();
        }
        adDialog = new LoanConfirmDialog(getActivity(), dialogData);
        String adName = adEntity.getName();
        String link = dialogData.getUrl();
        // All four listeners get the ad name for tracking, and the confirm listener also gets the
        // link.
        adDialog.setConfirmCallback(new LoanConfirmClickListener(this, adName, link));
        adDialog.setCloseCallback(new LoanConfirmCloseListener(this, adName));
        adDialog.setOnShowListener(new LoanConfirmShowListener(this, adName));
        adDialog.setOnDismissListener(new LoanConfirmDismissListener(this, adName));
        adDialog.show();
    }

    private void showFloatAdIcon(ShowInfoEntity iconEntity) {
        // Stored before loading so onClick can use it. The icon image is downloaded as a file, and
        // HomeImageLoadListener receives the result; a null entity only hides the icon.
        floatAdEntity = iconEntity;
        if (null == iconEntity) {
            floatAdIv.setVisibility(View.GONE);
        } else {
            RequestBuilder<File> requestBuilder = Glide.with(getContext()).downloadOnly();
            requestBuilder.load(iconEntity.getUrl());
            requestBuilder.listener(new HomeImageLoadListener(this));
            requestBuilder.submit();
        }
    }

    /**
     * 显示红包弹窗
     */
    private void showRedPackageDialog(ShowInfoEntity rpInfoEntity) {
        // Like the confirm dialog, it is skipped while hidden and not counted then.
        if (null == rpInfoEntity || isHidden()) {
            return;
        }
        // Same per-key counting as showAdDialog; a first display stores 1.
        if (itemShowCounts.containsKey(rpInfoEntity.getItemKey())) {
            int count = itemShowCounts.get(rpInfoEntity.getItemKey());
            itemShowCounts.put(rpInfoEntity.getItemKey(), count + 1);
        } else {
            itemShowCounts.put(rpInfoEntity.getItemKey(), 1);
        }
        // extData is parsed into RedPackageEntity, and each of the four callbacks gets the whole
        // show-info entity rather than just the name.
        RedPackageEntity rpData = GsonHolder.getGson()
                .fromJson(rpInfoEntity.getExtData(), RedPackageEntity.class);
        // Only one red package dialog is kept: the previous one is dismissed first.
        if (null != redPackageDialog) {
            redPackageDialog.dismiss();
        }
        redPackageDialog = new RedPackageDialog(getActivity(), rpData);
        redPackageDialog.setConfirmCallback(new CouponLinkClickListener(this, rpInfoEntity));
        redPackageDialog.setCloseCallback(new CouponCloseListener(this, rpInfoEntity));
        redPackageDialog.setOnShowListener(new CouponShowListener(this, rpInfoEntity));
        redPackageDialog.setOnDismissListener(new CouponDismissListener(this, rpInfoEntity));
        redPackageDialog.show();
    }

    /**
     * 立即申请
     */
    private void onApplyClick() {
        // Without a successful load and a known state, the tap only reloads the state, passing
        // true, the only call in this class that does. Otherwise it tracks the click with the
        // state number, for example state_2, and opens the state's url when one is set.
        boolean needLoad = !(loadSucceeded && homeState != null);
        if (needLoad) {
            presenter.loadHomeState(true);
        } else {
            Tracker.getInstance().addClickEvent("home_top_button", "state_" + homeState.getState());
            if (!loadSucceeded) {
                presenter.loadHomeState(false);
            }
            if (null != homeState.getUrl()) {
                Router.getInstance().create(Uri.parse(homeState.getUrl())).navigate(getActivity());
            }
        }
    }

    @Override
    public void showLoading() {
        loadView.showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_res_fra_home;
    }

    @Override
    protected void onInvisible() {
        // Banner auto scroll pauses while the page is not visible; onVisible restarts it only when
        // there is more than one banner.
        super.onInvisible();
        if (null != bannerIndicator) {
            bannerIndicator.pauseAutoScroll();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The host must be MainActivity, or this cast throws. The visibility of its window decides
        // whether refresh and load-more are enabled.
        MainActivity activity = (MainActivity) getActivity();
        boolean show = activity.isRenMaiWindowVisible();
        setRefreshing(show);
        if (CollectionUtils.size(bannerAdapter.getItems()) > 1) {
            if (null != bannerIndicator) {
                bannerIndicator.startAutoScroll();
            }
        }
        // When logged in, products and the law reminder are fetched.
        if (TokenManager.hasToken()) {
            presenter.loadLoanProducts();
            presenter.loadLawReminder();
        } else {
            // When logged out, the product section is hidden and a state-0 placeholder is drawn,
            // with amount --, the immediate-apply button text and a login link. The current state
            // is reused only when it is already state 0.
            otherProductLayout.setVisibility(View.GONE);
            HomeStateEntity state = homeState;
            if (state == null || !Integer.valueOf(0).equals(state.getState())) {
                state = new HomeStateEntity();
                state.setState(0);
                state.setTitle("最高借款额度(元)");
                state.setSubTitle("");
                state.setAmount("--");
                state.setBtnText(getString(R.string.immediate_apply));
                state.setUrl("msnirvana://login");
            }
            showHomeState(state);
        }
        // 获取首页公告广告等
        presenter.loadShowInfo(itemShowCounts);
        // 获取首页状态
        presenter.loadHomeState(false);
    }

    /**
     * 显示banner
     */
    private void showBanners(List<ShowInfoEntity> banners) {
        // With no banners, the default image shows, the adapter is emptied and auto scroll stops.
        // The early return also keeps the modulo below from dividing by zero.
        if (CollectionUtils.isEmpty(banners)) {
            defaultBannerIv.setVisibility(View.VISIBLE);
            bannerAdapter.setItems(banners);
            bannerAdapter.notifyDataSetChanged();
            bannerIndicator.stopAutoScroll();
            return;
        }
        // Swiping between pages is allowed only with two or more banners.
        bannerViewPager.setPagingEnabled(banners.size() > 1);
        defaultBannerIv.setVisibility(View.GONE);
        bannerAdapter.setItems(banners);
        bannerAdapter.notifyDataSetChanged();
        // Starts near the middle of the adapter's loop range, rounded down to a multiple of the
        // banner count. For example, if loopCount / 2 were 500 with 3 banners, the index would be
        // 500 - 500 % 3 = 498.
        int index = BannerAdapter.loopCount / 2;
        index = index - index % banners.size();
        bannerViewPager.setCurrentItem(index);
        bannerIndicator.setViewPager(bannerViewPager, banners.size());
        bannerIndicator.setVisibility(View.VISIBLE);
        // Auto scroll runs only while the page is visible to the user and there is more than one
        // banner.
        if (isVisibleToUser() && CollectionUtils.size(banners) > 1) {
            bannerIndicator.startAutoScroll();
        } else {
            bannerIndicator.stopAutoScroll();
        }
    }

    void dismissDialogByKey(String adName) {
        // The entry is removed first, so each registered dialog is dismissed at most once by name.
        // If the reference was cleared or the dialog is already closed, the entry is simply
        // dropped.
        WeakReference<Dialog> dialogRef = dialogRefs.remove(adName);
        if (null != dialogRef) {
            Dialog dialog = dialogRef.get();
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Must be set before the init helpers run, because they all look up their views from it.
        this.rootView = rootView;
        // 刷新控件
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        NestedScrollView nScrollView = rootView.findViewById(R.id.content_scroll_view);
        nScrollView.setOnTouchListener(new HomeTouchListener(this));
        nScrollView.setOnScrollChangeListener(new HomeScrollListener(this));
        amountTitleTv = rootView.findViewById(R.id.amount_title_tv);
        subTitleTv = rootView.findViewById(R.id.sub_title_tv);
        amountTv = rootView.findViewById(R.id.amount_tv);
        warnTv = rootView.findViewById(R.id.warn_tv);
        immApplyTv = rootView.findViewById(R.id.home_imm_apply_tv);
        immApplyTv.setOnClickListener(this);
        amountGroup = rootView.findViewById(R.id.amount_group);
        topTipsLayout = rootView.findViewById(R.id.top_tips_layout);
        topTipsTv = rootView.findViewById(R.id.top_tips_tv);
        floatAdIv = rootView.findViewById(R.id.home_float_ad_iv);
        floatAdIv.setOnClickListener(this);
        animFloatLayout = rootView.findViewById(R.id.anim_float_layout);
        animFloatIv = rootView.findViewById(R.id.anim_float_iv);
        animFloatIv.setOnClickListener(this);
        loadView = rootView.findViewById(R.id.home_load_view);
        initBanner();
        initRepayment();
        initOtherProducts();
        TextView fundWarnTv = rootView.findViewById(R.id.home_funds_warning_tv);
        // For one particular distribution channel, the funds warning shows an alternative string.
        if ("vivo".equals(ChannelUtils.getChannel(getActivity()))) {
            fundWarnTv.setText(R.string.funds_warning2);
        }
        rootView.findViewById(R.id.home_customer_service_tv).setOnClickListener(this);
        rootView.findViewById(R.id.home_complaint_service_tv).setOnClickListener(this);
        // The presenter is created and attached only after all views exist, so its callbacks can
        // draw into them.
        presenter = new HomePresenterImpl<>();
        presenter.attachView(this);
        observePresenter();
    }

    /**
     * 显示首页展示数据
     */
    @Override
    public void showShowInfo(List<ShowInfoEntity> data) {
        // A null or empty list is treated as empty. Banners then fall back to the default image,
        // the float icon and animated float are hidden, and no popup is shown.
        if (CollectionUtils.isEmpty(data)) {
            data = new ArrayList<>();
        }
        List<ShowInfoEntity> banners = new ArrayList<>(4);
        ShowInfoEntity animEntity = null;
        ShowInfoEntity gifEntity = null;
        ShowInfoEntity dialogEntity = null;
        ShowInfoEntity floatAdEntity = null;
        ShowInfoEntity rpInfoEntity = null;

        // A later entry of the same type replaces an earlier one, so only the last of types 5, 6,
        // 10, 11 and 12 is used. Every type 1 entry becomes a banner, and other types are ignored.
        for (ShowInfoEntity entity : data) {
            switch (entity.getType()) {
                case 1: //banner
                    banners.add(entity);
                    break;
                case 5: //首页广告
                    floatAdEntity = entity;
                    break;
                case 6: //预加载
                    gifEntity = entity;
                    break;
                case 10: //弹窗
                    dialogEntity = entity;
                    break;
                case 11: //红包弹窗
                    rpInfoEntity = entity;
                    break;
                case 12: //广告动画
                    animEntity = entity;
                    break;
            }
        }

        // The banners, the float icon and the animated float are refreshed on every response.
        showBanners(banners);
        // 首页广告入口
        showFloatAdIcon(floatAdEntity);
        // 首页广告动画
        showAnimFloat(animEntity);
        // 以下的展示数据仅在首次进入首页的时候加载
        if (firstLoad) {
            // 预加载
            preloadAnimGif(gifEntity);
            // 大弹窗
            showAdDialog(dialogEntity);
            // 红包弹窗
            showRedPackageDialog(rpInfoEntity);
        }
        // Cleared after every call, so preload and both dialogs run only on the first response
        // after creation, even if that response had no such entries.
        firstLoad = false;
    }

    /**
     * 显示首页状态
     */
    @Override
    public void showHomeState(ApiResult<HomeStateEntity> result) {
        // Always hides the loading view and ends the refresh gesture with the success flag. On
        // failure, the previously drawn state stays on screen and only a toast with the message
        // appears.
        hideLoading();
        boolean success = ApiResult.isSuccess(result);
        refreshLayout.finishRefresh(success);
        loadSucceeded = success;
        if (!success) {
            showToast(result.getMsg());
            return;
        }
        HomeStateEntity state = result.getData();
        showHomeState(state);
    }

    private void showHomeState(HomeStateEntity state) {
        // Three layouts: state 2 shows the repayment list, state 4 shows the top tip text, and any
        // other state shows the amount block with title, subtitle, button text and amount. The
        // warning line appears only for state 3, which uses the amount block.
        homeState = state;
        if (state.getState() == 2) {
            repaymentRv.setVisibility(View.VISIBLE);
            amountGroup.setVisibility(View.GONE);
            topTipsLayout.setVisibility(View.GONE);
            repaymentAdapter.setItems(state.getRepayOrderList());
            repaymentAdapter.notifyDataSetChanged();
        } else if (state.getState() == 4) {
            topTipsLayout.setVisibility(View.VISIBLE);
            amountGroup.setVisibility(View.GONE);
            repaymentRv.setVisibility(View.GONE);
            topTipsTv.setText(state.getTips());
        } else {
            amountGroup.setVisibility(View.VISIBLE);
            repaymentRv.setVisibility(View.GONE);
            topTipsLayout.setVisibility(View.GONE);
            amountTitleTv.setText(state.getTitle());
            subTitleTv.setText(state.getSubTitle());
            immApplyTv.setText(state.getBtnText());
            String amount;
            // A null amount is shown as empty text.
            if (TextUtils.isEmpty(state.getAmount())) {
                amount = "";
            } else {
                amount = state.getAmount();
            }
            // Amounts that are all digits once commas and dots are removed get 40sp, and others
            // get 24sp. For example, 50,000.00 becomes 5000000 and is large, while the placeholder
            // -- is small. An empty amount also counts as digits-only.
            if (TextUtils.isDigitsOnly(amount.replaceAll(",", "").replaceAll("\\.", ""))) {
                amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            } else {
                amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
            amountTv.setText(amount);
        }
        warnTv.setVisibility(state.getState() == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoanProducts(LoanProductResponse loanProductCode) {
        // A null response or an empty channel list hides the whole section instead of showing an
        // empty list.
        if (loanProductCode == null || EmptyUtils.isEmpty(loanProductCode.getChannelList())) {
            otherProductLayout.setVisibility(View.GONE);
            return;
        }
        otherProductLayout.setVisibility(View.VISIBLE);
        otherProductAdapter.setItems(loanProductCode.getChannelList());
        otherProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        loadView.hide();
    }

    private void setRefreshing(boolean refreshing) {
        // Enabling turns on refresh and load-more, caps both drag rates at 1.0 and installs a new
        // LoadMoreListener each time. Disabling only turns off and finishes load-more, leaving
        // refresh as it was.
        if (refreshing) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setFooterMaxDragRate(1.0F);
            refreshLayout.setHeaderMaxDragRate(1.0F);
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        } else {
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.finishLoadMore();
        }
    }

    void putDialog(String adName, Dialog dialog) {
        // A later dialog registered under the same name replaces the earlier entry without
        // dismissing it.
        dialogRefs.put(adName, new WeakReference<>(dialog));
    }
}
