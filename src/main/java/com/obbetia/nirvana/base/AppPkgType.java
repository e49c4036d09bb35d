package com.obbetia.nirvana.base;

import android.text.TextUtils;

import com.obbetia.nirvana.common.DensityUtils;

public class AppPkgType {
    private static String pkgType;

    public static String getPkgType() {
        // Cached after the first non-empty read; an empty or missing value is looked up again on
        // each call.
        if (TextUtils.isEmpty(pkgType)) {
            pkgType = DensityUtils.getMetaData(MyApplication.getInstance(), "com.talrerix.app.pkgType");
        }

        return pkgType;
    }
}
