package com.obbetia.nirvana.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider; implementations do their work in onAction with the given context.
 */
public interface AppStartService extends IProvider {
    void onAction(Context context);
}
