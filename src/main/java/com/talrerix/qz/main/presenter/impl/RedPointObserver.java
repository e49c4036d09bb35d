/*
 * Replaces the stored red point IDs with the server's list and posts an EmptyModel event on the
 * default EventBus so subscribers can refresh. On failure nothing is cleared or posted.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.base.model.EmptyModel;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.RedPointEntity;

import java.util.List;

/**
 * describe : 获取红点
 */
class RedPointObserver extends ResultObserver<RedPointEntity> {

    final MainPresenterImpl presenter;

    RedPointObserver(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(ApiResult<RedPointEntity> result) {
        if (ApiResult.isSuccess(result)) {
            //将原有的红点信息清空
            UserInfoStore.clearUserSets();

            List<String> redPointIds = result.getData().getRedPointId();
            if (!CollectionUtils.isEmpty(redPointIds)) {
                UserInfoStore.addToUserSet(redPointIds);
            }

            //通知红点状态刷新
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyModel());
        }
    }
}
