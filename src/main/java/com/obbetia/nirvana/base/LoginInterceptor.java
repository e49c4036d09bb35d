package com.obbetia.nirvana.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.obbetia.nirvana.base.constant.InterceptorReasonEnum;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.common.log.Logger;

/**
 * ARouter runs lower priority values first, so this login check runs before FlagInterceptor at 0.
 */
@Interceptor(name = "LoginInterceptor", priority = -1)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.debug("LoginInterceptor - process");
        // routes marked with extra 1 require a logged-in user
        if (postcard.getExtra() == 1
                && !TokenManager.hasToken()) {
            // Stops the route with the NO_LOGIN reason as the exception message. The return keeps
            // onContinue from also being called.
            callback.onInterrupt(new RuntimeException(InterceptorReasonEnum.NO_LOGIN.getReason()));
            return;
        }
        // Routes without extra 1, or with a token, continue unchanged.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        Logger.debug("LoginInterceptor  init");
    }
}
