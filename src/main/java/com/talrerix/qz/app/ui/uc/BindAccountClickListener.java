/*
 * Handles a tap on a row of BindAccountActivity's account list, reading the row's
 * BindAccountResponse from the activity's adapter. A row in the BINDING state either opens the
 * per-account screen through the router or asks the activity to show its unbind dialog. Any other
 * row starts a WeChat authorization request through the activity's wxApi.
 */
package com.talrerix.qz.app.ui.uc;

import android.view.View;

import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.base.constant.BindAccountStateEnum;
import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

class BindAccountClickListener implements BaseRecyclerAdapter.RecyclerItemClickListener {
    final BindAccountActivity activity;

    BindAccountClickListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        BindAccountResponse item = (BindAccountResponse) activity.adapter.getItems().get(position);
        if (item.getBindStatus() == BindAccountStateEnum.BINDING.getState()) {
            // A bind count of one or more routes to the item screen, with the third-party type as
            // its only extra; a count of zero or less falls through to the unbind dialog.
            if (item.getBindCount() >= 1) {
                RouteRequest route = Router.getInstance().create("/bindAccountItem/");
                route.putString("thirdAccountType", item.getThirdType());
                route.navigate(activity.getActivity());
            } else {
                activity.showUnbindDialog(item.getThirdType());
            }
        } else {
            // If WeChat is not installed, no request is sent and the toast is the only feedback.
            if (!activity.wxApi.isWXAppInstalled()) {
                activity.showToast("未安装微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Each tap gets a fresh random UUID as its state, so no two requests carry the same
            // state value.
            req.state = UUID.randomUUID().toString();
            activity.wxApi.sendReq(req);
        }
    }
}
