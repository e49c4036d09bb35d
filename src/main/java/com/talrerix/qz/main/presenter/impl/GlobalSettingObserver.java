/*
 * Applies the global settings list to the application state. The list is indexed by key, then the
 * one-key login switch and the customer service number are read from it. A failed or empty
 * response returns early and leaves both settings as they were.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.constant.CommonOptionEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.GlobalSettingEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe : 全局配置项 请求结果回调
 */
class GlobalSettingObserver extends ResultObserver<List<GlobalSettingEntity>> {

    final LaunchPresenterImpl presenter;

    GlobalSettingObserver(LaunchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(ApiResult<List<GlobalSettingEntity>> result) {
        if (!ApiResult.isSuccess(result) || CollectionUtils.isEmpty(result.getData())) {
            return;
        }

        //将列表转换为Map，方便获取
        Map<String, GlobalSettingEntity> map = new HashMap<>();
        for (GlobalSettingEntity entity : result.getData()) {
            map.put(entity.getKey(), entity);
        }

        //获取一键登录开关
        if (map.containsKey("oneKeyLogin")) {
            GlobalSettingEntity entity = map.get("oneKeyLogin");
            // Only a value equal to the YES option turns the switch on; any other value, including
            // null, turns it off.
            boolean open = CommonOptionEnum.YES.getValue().equals(entity.getValue());
            MyApplication.getInstance().getAppState().setOneKeyLoginEnabled(open);
        } else {
            MyApplication.getInstance().getAppState().setOneKeyLoginEnabled(false);
        }

        //获取客服电话配置
        GlobalSettingEntity entity = map.get("customerServiceMobile");
        // A missing key clears the stored number rather than keeping an old one.
        if (entity == null) {
            MyApplication.getInstance().getAppState().setCustomerServiceMobile(null);
        } else {
            MyApplication.getInstance().getAppState().setCustomerServiceMobile(entity.getValue());
        }
    }
}
