/*
 * Decides what a tap on a credit item in MineFragment's credit list does. A disabled item is
 * ignored. Otherwise the click is tracked, and a user without real-name verification gets a toast
 * and is sent to the credit base-info web page. A verified user goes through the fragment's
 * privacy agreement. With no agreement loaded, the presenter requests the item. An agreement whose
 * status is not 1 goes to onPrivacyStatusChanged with its version. Status 1 goes straight to
 * handleCreditItemClick.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.net.Uri;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.base.ToastUtils;
import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.router.Router;

class CreditItemClickListener implements BaseRecyclerAdapter.RecyclerItemClickListener {
  final MineFragment fragment;

  CreditItemClickListener(MineFragment frag) {
    fragment = frag;
  }

  @Override
  public void onItemClick(View view, int position) {
    MyCreditData.CreditItemDataEntity item = (MyCreditData.CreditItemDataEntity) fragment.creditAdapter.getItem(position);
    // This check runs before tracking, so taps on disabled items record no click event.
    if (item.getEnable() == EnableEnum.NO.getStatus()) {
      return;
    }

    Tracker.getInstance().addClickEvent("uc_my_credit", item.getName());
    // Credit items require real-name verification first
    if (!UserInfoStore.isRealNameVerified()) {
      ToastUtils.showToast(fragment.getContext(), fragment.getString(R.string.not_yet_real_name_prompt));
      Router.getInstance().create(Uri.parse(WebUrlEnum.CREDIT_BASE_INFO.getUrl())).navigate(fragment.getContext());
      return;
    }
    if (fragment.privacyAgreement == null) {
      fragment.presenter.requestCreditItem(item);
    } else {
      if (fragment.privacyAgreement.getStatus() != 1) {
        fragment.onPrivacyStatusChanged(fragment.privacyAgreement.getVersion(), item);
      } else {
        fragment.handleCreditItemClick(item);
      }
    }
  }
}
