package com.obbetia.nirvana.base;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.obbetia.nirvana.common.log.Logger;

/**
 * ARouter runs lower priority values first and rejects duplicates, so this runs after
 * LoginInterceptor at -1.
 */
@Interceptor(name = "FlagInterceptor", priority = 0)
public class FlagInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.debug("FlagInterceptor - process");
        // routes marked with extra 2 and no explicit flags reuse an existing target activity
        if (postcard.getExtra() == 2
                && postcard.getFlags() == -1) {
            // CLEAR_TOP with SINGLE_TOP finishes activities above an existing instance and hands
            // the intent to it through onNewIntent.
            postcard.withFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // Every route continues here; only the flags may change.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        Logger.debug("FlagInterceptor  init");
    }
}
