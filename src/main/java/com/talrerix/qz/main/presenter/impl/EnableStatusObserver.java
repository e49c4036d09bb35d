/*
 * Callback for a request whose response has no body. When it succeeds, the privacy agreement flag
 * in AppPreferences is set to the YES status; on failure nothing is written.
 */
package com.talrerix.qz.main.presenter.impl;

import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.base.ResultObserver;

class EnableStatusObserver extends ResultObserver<NoBody> {

    final MainPresenterImpl presenter;

    EnableStatusObserver(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish(ApiResult<NoBody> result) {
        if (ApiResult.isSuccess(result)) {
            AppPreferences.setPrivacyAgreement(EnableEnum.YES.getStatus());
        }
    }
}
