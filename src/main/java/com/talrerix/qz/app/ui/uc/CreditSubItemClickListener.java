/*
 * Handles a tap on a credit sub-item inside the sub-item dialog. Disabled items are ignored.
 * Enabled ones are logged, then either sent to the fragment's presenter to fetch parameters from
 * the server or opened in the web route with the item's data packed as JSON. The dialog is
 * dismissed after either path.
 */
package com.talrerix.qz.app.ui.uc;

import com.talrerix.qz.app.credit.dialog.SubItemDialog;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.constant.CreditParamsType;
import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.data.net.entity.response.MyCreditData;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

class CreditSubItemClickListener implements SubItemDialog.OnSubItemClickListener {
    final MineFragment fragment;
    final SubItemDialog adapter;

    CreditSubItemClickListener(MineFragment fragment, SubItemDialog adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(MyCreditData.CreditSubItemDataEntity item) {
        //如果该认证子项未启用，则不走下面流程
        if (item.getEnable() == EnableEnum.NO.getStatus()) {
            return;
        }
        Tracker.getInstance().addClickEvent("credit_sub_list", item.getSubCode());
        //如果认证方式是 服务器下发，则走请求，否则走路由
        if (item.getParamsType() == CreditParamsType.SERVER.getType()) {
            // Server path: the presenter gets the parent code, sub code, params type, cookie clear
            // mode and success URLs. The clear URL list is not passed here.
            fragment.presenter.requestCreditParams(item.getParentCode(),
                    item.getSubCode(),
                    item.getParamsType(),
                    item.getCookieClearMode(),
                    item.getSuccessUrlList()
            );
        } else {
            // Any params type other than SERVER lands here and opens the item's URL in the web
            // page instead.
            Map<String, Object> params = new HashMap<>();
            params.put("code", item.getParentCode());
            params.put("subCode", item.getSubCode());
            params.put("cookieClearMode", item.getCookieClearMode());
            params.put("paramsType", item.getParamsType());
            params.put("successUrlList", item.getSuccessUrlList());
            params.put("clearList", item.getClearUrlList());
            // Gson turns the six entries into one JSON string, so the web page receives them all
            // through the single extraNativeParams extra.
            String jsonStr = new Gson().toJson(params);
            RouteRequest synthesize = Router.getInstance().create("/web/");
            synthesize.putString("url", item.getUrl());
            synthesize.putString("extraNativeParams", jsonStr);
            synthesize.navigate(fragment.getActivity());
        }
        // Reached only for enabled items. A disabled item returns early and leaves the dialog
        // open.
        adapter.dismiss();
    }
}
