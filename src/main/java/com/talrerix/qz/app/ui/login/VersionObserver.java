/*
 * Result observer for a VersionResponse request tied to LoginActivity. Its onFinish takes no
 * action on the result or the activity.
 */
package com.talrerix.qz.app.ui.login;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.ResultObserver;
import com.obbetia.nirvana.data.net.entity.response.VersionResponse;

class VersionObserver extends ResultObserver<VersionResponse> {
    final LoginActivity activity;

    VersionObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(ApiResult<VersionResponse> result) {
    }
}
