/*
 * Passes the window-info result to the presenter's view, calling showRenMaiWindow with the data
 * only when ApiResult.isSuccess is true; failures are dropped silently.
 */
package com.talrerix.qz.main.presenter.impl;

import com.talrerix.qz.main.view.MainView;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.RenMaiWindowInfoEntity;

class WindowInfoObserver extends ResultObserver<RenMaiWindowInfoEntity> {

    final MainPresenterImpl presenter;

    WindowInfoObserver(MainPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFinish(ApiResult<RenMaiWindowInfoEntity> result) {
        // The view is read when the callback arrives, so it must still be attached then.
        if (ApiResult.isSuccess(result)) {
            ((MainView) presenter.getView()).showRenMaiWindow(result.getData());
        }
    }
}
