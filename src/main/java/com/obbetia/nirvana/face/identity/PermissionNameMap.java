/*
 * Maps each permission in the guide screen's two permission arrays to the label shown in the
 * permission dialog. It is a plain HashMap filled once in the constructor.
 */
package com.obbetia.nirvana.face.identity;

import android.Manifest;

import java.util.HashMap;

class PermissionNameMap extends HashMap<String, String> {
    final FaceIdentityGuideActivity activity;

    PermissionNameMap(FaceIdentityGuideActivity activity) {
        super();
        this.activity = activity;

        put(Manifest.permission.CAMERA, "相机权限");
        put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储卡权限");
        put(Manifest.permission.RECORD_AUDIO, "录音权限");
        put(Manifest.permission.READ_PHONE_STATE, "设备通话状态权限");
    }

}
