/*
 * Start-up service registered with ARouter under "/app/start". onAction triggers one-key login
 * initialisation, while init does nothing.
 */
package com.talrerix.qz.app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obbetia.nirvana.base.AppStartService;

@Route(path = "/app/start")
public class AppStartServiceImpl implements AppStartService {
    @Override
    public void onAction(Context context) {
        OneKeyLoginInitializer.initOneKeyLogin(context);
    }

    @Override
    public void init(Context context) {
    }

}
