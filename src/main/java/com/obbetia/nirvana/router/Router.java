/*
 * Entry point to routing. init hands the Application to ARouter. The lazily created singleton then
 * builds RouteRequest objects and injects annotated fields through ARouter. init must run before
 * create or inject, since both reach ARouter.getInstance().
 */
package com.obbetia.nirvana.router;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;

public class Router {

    private static Router instance;
    private Router() {
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    /**
     * thread safe singleton.
     *
     * @return 返回路由实例
     */
    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }


    /**
     * create a route.
     * @param path path
     * @return route
     */
    public RouteRequest create(String path) {
        return new RouteRequest(path);
    }

    /**
     * create a route.
     *
     * @param uri uri
     * @return route
     */
    public RouteRequest create(Uri uri) {
        // If building from the URI throws, the error is printed and a request for a fixed
        // placeholder path is returned instead, so callers always receive a RouteRequest to chain
        // on.
        try {
            return new RouteRequest(uri);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new RouteRequest("/@@@@@##invalid!###@@@@@@@@/");
        }
    }

    public void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }
}
