package com.obbetia.nirvana.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/router/service/replace")
public class PathReplaceServiceImpl implements PathReplaceService {

    /**
     * Static, so shared by every instance; keys are host names read from string resources, and
     * values are relative URIs carrying a path and an optional query.
     */
    public static final Map<String, Uri> routerMap = new HashMap<>();

    public PathReplaceServiceImpl() {

    }

    private boolean isRedirect(String host)
    {
        return routerMap.containsKey(host);
    }

    private Uri redirect(String host)
    {
        return routerMap.get(host);
    }

    @Override
    public Uri forUri(Uri uri) {
        Log.e("pb","PathReplaceServiceImpl start-- > " + uri.toString());

        String scheme = uri.getScheme();
        if ("https".equals(scheme)||"http".equals(scheme)) {
            uri =  Uri.parse("msnirvana://web").buildUpon().appendQueryParameter("url",uri.toString()).build();
        }

        String host = uri.getHost();
        Log.e("pb","PathReplaceServiceImpl host-- > " + host);
        Log.e("pb","PathReplaceServiceImpl path-- > " + uri.getPath());
        // URIs without a host, such as plain paths, skip the rebuild and are returned as they are
        // after the http wrapping.
        if (!TextUtils.isEmpty(host)) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(uri.getScheme());
            builder.authority(host);
            List<String> segments = new ArrayList<>();
            if (isRedirect(host)) {
                Uri target = redirect(host);
                segments.addAll(target.getPathSegments());
                for (String key : target.getQueryParameterNames()) {
                    builder.appendQueryParameter(key, target.getQueryParameter(key));
                }
            } else {
                segments.add(host);
            }

            segments.addAll(uri.getPathSegments());
            for (String path : segments) {
                builder.appendPath(path);
            }

            // With exactly one segment, the empty extra segment makes the path end in a slash, so
            // it is /main/ rather than /main.
            if (segments.size() == 1) {
                builder.appendPath("");
            }

            // Each key is copied once with its first value, so a repeated key in the original
            // query keeps only its first value.
            for (String key : uri.getQueryParameterNames()) {
                builder.appendQueryParameter(key, uri.getQueryParameter(key));
            }

            uri = builder.build();
        }

        Log.e("pb","PathReplaceServiceImpl end-- > " + uri.toString());
        return uri;
    }

    @Override
    public String forString(String path) {
        // Plain string paths are never rewritten.
        return path;
    }

    @Override
    public void init(Context context) {

        // The home, shop home, loan home and user center hosts map to /main/ with index 0 to 3;
        // the main tab host maps to /main/ with no index.
        String routerHome= context.getString(R$string.router_home_host);
        routerMap.put(routerHome,Uri.parse("/main/?index=0"));

        String routerShopHome= context.getString(R$string.router_shop_home_host);
        routerMap.put(routerShopHome,Uri.parse("/main/?index=1"));

        String routerLoanHome= context.getString(R$string.router_loan_home_host);
        routerMap.put(routerLoanHome,Uri.parse("/main/?index=2"));

        String routerUserCenter = context.getString(R$string.router_user_center_host);
        routerMap.put(routerUserCenter,Uri.parse("/main/?index=3"));

        String routerMainTab = context.getString(R$string.router_main_tab_host);
        routerMap.put(routerMainTab,Uri.parse("/main/"));
    }
}
