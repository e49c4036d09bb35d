/*
 * Base for the SDK verifiers: it keeps the launching Activity and a token string, which in the
 * guide flow is the SDK parameters as JSON. Subclasses list the permissions they need and request
 * them before starting. getUngrantedPermissions lets a subclass find which of those permissions
 * still lack a grant.
 */
package com.obbetia.nirvana.face.identity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class FaceVerifierBase {
    private Activity activity;
    private String bizToken;

    /**
     * 构造方法
     *
     * @param activity  Activity
     * @param bizToken BizToken
     */
    public FaceVerifierBase(final Activity activity, final String bizToken) {
        this.activity = activity;
        this.bizToken = bizToken;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public String getBizToken() {
        return bizToken;
    }

    /**
     * Permissions the verifier's SDK needs.
     */
    abstract String[] getPermissions();

    /**
     * Asks for the missing permissions, then starts the SDK.
     */
    public abstract void requestPermissionsAndStart();

    /**
     * 验证权限是否授予
     *
     * @param context     上下文
     * @param permissions 权限列表
     */
    protected List<String> getUngrantedPermissions(Context context, String... permissions) {
        // Returns an empty list below API 23, so on older devices a subclass sees nothing missing
        // and can start at once. On newer devices the denied permissions come back in the order
        // given.
        List<String> ungrantedPermissions = new ArrayList<>(5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ungrantedPermissions.add(permission);
                }
            }
        }
        return ungrantedPermissions;
    }
}
