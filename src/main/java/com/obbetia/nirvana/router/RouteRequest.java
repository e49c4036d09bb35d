/*
 * Fluent wrapper around a single ARouter Postcard. A constructor builds the postcard from a path
 * or a URI. The put and set methods add extras, flags and transition animations to it and return
 * this so calls can be chained, and navigate starts the route. Every navigate variant ends in
 * Postcard.navigation; the Activity forms with a request code return nothing, while the others
 * return what navigation returns.
 */
package com.obbetia.nirvana.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteRequest {

    /**
     * Built once per request and changed by every builder call, so reusing a RouteRequest carries
     * earlier extras and flags into later navigations.
     */
    private Postcard mPostcard;

    public RouteRequest(String path) {
        mPostcard = ARouter.getInstance().build(path);
    }

    public RouteRequest(Uri uri) {
        // ARouter's build(Uri) runs the registered PathReplaceService, here
        // PathReplaceServiceImpl.forUri, before the route is resolved.
        mPostcard = ARouter.getInstance().build(uri);
    }

    public RouteRequest putString(@Nullable String key, @Nullable String value) {
        mPostcard.withString(key, value);
        return this;
    }

    public RouteRequest putBoolean(@Nullable String key, boolean value) {
        mPostcard.withBoolean(key, value);
        return this;
    }

    public RouteRequest putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        mPostcard.withStringArrayList(key, value);
        return this;
    }

    public RouteRequest putSerializable(@Nullable String key, @Nullable Serializable value) {
        mPostcard.withSerializable(key, value);
        return this;
    }

    public RouteRequest setFlags(int flags) {
        mPostcard.withFlags(flags);
        return this;
    }

    public RouteRequest setTransition(int enterAnim, int exitAnim) {
        mPostcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    public Object navigate() {
        return mPostcard.navigation();
    }

    public Object navigate(Context context) {
        // A null callback means nobody is told whether the route was found or lost.
        return navigate(context, null);
    }

    /**
     * @param callback           导航调用回调
     */
    public Object navigate(Context context, NavigationCallback callback) {
        return mPostcard.navigation(context, callback);
    }

    /**
     * The request code goes to startActivityForResult, so the result returns to this activity's
     * onActivityResult.
     */
    public void navigate(Activity context, int requestCode) {
       navigate(context, requestCode, null);
    }

    /**
     * @param callback           导航调用回调
     */
    public void navigate(Activity context, int requestCode, NavigationCallback callback) {
        mPostcard.navigation(context, requestCode, callback);
    }
}
