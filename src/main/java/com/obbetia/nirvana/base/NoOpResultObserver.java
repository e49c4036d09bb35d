/*
 * Result observer that discards the outcome: onFinish is empty, so any result that reaches it
 * triggers nothing.
 */
package com.obbetia.nirvana.base;

import com.obbetia.nirvana.data.net.base.ApiResult;
import com.obbetia.nirvana.data.net.base.NoBody;
import com.obbetia.nirvana.data.net.base.ResultObserver;

class NoOpResultObserver extends ResultObserver<NoBody> {
    final MyApplication application;

    NoOpResultObserver(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onFinish(ApiResult<NoBody> apiResult) {

    }
}
