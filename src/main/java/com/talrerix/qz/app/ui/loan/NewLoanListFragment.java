/*
 * Hosts LoanPagerAdapter's pages as tabs over a ViewPager inside a pull-to-refresh layout. Whether
 * refresh is enabled follows MainActivity's isRenMaiWindowVisible when the fragment becomes
 * visible, and follows later ToggleState events after that. The refresh ends when
 * LoanListSubFragment.showList posts a LoanItemModel. The dot on tab 0 is recomputed on visibility
 * and on each EmptyModel event, and hide and show changes are passed on to the child fragments.
 */
package com.talrerix.qz.app.ui.loan;

import valbevex.jiea.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talrerix.qz.app.ui.loan.adapter.LoanPagerAdapter;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.app.ui.main.model.ToggleState;
import com.talrerix.qz.loan.model.LoanItemModel;
import com.obbetia.nirvana.base.BaseFragment;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.model.EmptyModel;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.widget.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoanListFragment extends BaseFragment {

  private LoanPagerAdapter pagerAdapter;
  private ViewPager pager;
  private RefreshLayout refreshLayout;
  private SlidingTabLayout tabLayout;

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
    ImageView customerServiceView = findView(view, R.id.customer_service_iv);
    String phone = MyApplication.getInstance().getAppState().getCustomerServiceMobile();
    // With no customer service number the icon is hidden, though its click listener is still set
    // with the empty value.
    if(TextUtils.isEmpty(phone)){
      customerServiceView.setVisibility(View.GONE);
    } else {
      customerServiceView.setVisibility(View.VISIBLE);
    }
    customerServiceView.setOnClickListener(new DialClickListener(this, phone));
    tabLayout = findView(view, R.id.tab_layout);
    pager = findView(view, R.id.page_layout);

    // The pages use the child fragment manager, which is the same manager setChildFragmentsHidden
    // walks.
    pagerAdapter = new LoanPagerAdapter(getChildFragmentManager());
    pager.setAdapter(pagerAdapter);
    tabLayout.setViewPager(pager);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.loan_res_fra_new_loan_list;
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // The host must be MainActivity, because any other activity fails this cast.
    setRefreshEnabled(((MainActivity) getActivity()).isRenMaiWindowVisible());
    updateTabIndicator();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFinishLoanRefreshEvent(LoanItemModel model) {
    // Ends the pull-to-refresh once a child list has been shown.
    refreshLayout.finishRefresh();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    setChildFragmentsHidden(hidden);
  }

  /**
   * Does nothing when there are no children. commitAllowingStateLoss avoids the exception a plain
   * commit throws after the state is saved.
   */
  private void setChildFragmentsHidden(boolean hidden) {
    List<Fragment> childList = getChildFragmentManager().getFragments();
    if (CollectionUtils.isEmpty(childList)) return;
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    for (Fragment fragment : childList) {
      if (hidden) {
        transaction.hide(fragment);
      } else {
        transaction.show(fragment);
      }
    }
    transaction.commitAllowingStateLoss();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRedPointEvent(EmptyModel model) {
    Logger.debug("NewLoanListFragment", "onRedPointEvent");
    updateTabIndicator();
  }

  private void updateTabIndicator() {
    // Users in set "20" get a dot on the first tab, and for everyone else the tab 0 message is
    // cleared.
    if (UserInfoStore.isInUserSet("20")) {
      tabLayout.showDot(0);
      tabLayout.setMsgMargin(0, 3, -1);
    } else {
      tabLayout.hideMsg(0);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTipWindowInfoEvent(ToggleState model) {
    Logger.debug("接收到提示浮窗显示消息");
    setRefreshEnabled(model.enabled);
  }

  private void setRefreshEnabled(boolean enabled) {
    // Enabling turns on refresh and load-more with drag rates of 1 and sets a load-more listener.
    // Disabling turns off only load-more and ends any load in progress, leaving refresh as it was.
    if (enabled) {
      refreshLayout.setEnableLoadMore(true);
      refreshLayout.setEnableRefresh(true);
      refreshLayout.setFooterMaxDragRate(1.f);
      refreshLayout.setHeaderMaxDragRate(1.f);
      refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    } else {
      refreshLayout.setEnableLoadMore(false);
      refreshLayout.finishLoadMore();
    }
  }

}
