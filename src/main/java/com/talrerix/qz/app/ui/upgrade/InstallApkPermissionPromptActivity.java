/*
 * Shows a full-width, centered prompt that asks the user to allow installs from unknown sources,
 * then installs the APK at apkFilePath. The path comes from the "filePath" extra, or from saved
 * state under the same key. ConfirmClickListener either opens the system permission screen with
 * request 1000 or installs directly, and onActivityResult installs once permission is granted.
 */
package com.talrerix.qz.app.ui.upgrade;

import valbevex.jiea.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.common.FileUriUtils;
import com.obbetia.nirvana.router.Router;

import java.io.File;

/**
 * 权限设置提示
 */
@Route(path = "/main/installApkPermissionPrompt")
public class InstallApkPermissionPromptActivity extends AppCompatActivity {

    @Autowired
    String apkFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the path is read back from the bundle written in onSaveInstanceState,
        // under the same key as the intent extra.
        if (null == savedInstanceState) {
            Router.getInstance().inject(this);
        } else {
            apkFilePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.upg_res_act_install_apk_permission_prompt);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height and center gravity give a full-width box sized to its
        // content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        findViewById(R.id.confirm_tv).setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", apkFilePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user returns without allowing installs, nothing happens and the prompt stays open
        // for another try.
        if (1000 == requestCode) {
            if (Build.VERSION.SDK_INT >= 26) {
                // 系统8.0及以上版本 检测是否已允许安装未知应用
                if (getPackageManager().canRequestPackageInstalls()) {
                    installApk();
                }
            }
        }
    }

    /**
     * Opens the system installer with a content URI built from the app's file-provider authority,
     * then closes this prompt with a fade. apkFilePath must be non-null, since new File throws on
     * a null path.
     */
    void installApk() {
        File apkFile = new File(apkFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        FileUriUtils.setIntentData(this, intent, "application/vnd.android.package-archive", getPackageName() + ".file.provider", apkFile);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Tracker.getInstance().addActivityPauseEvent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Tracker.getInstance().addActivityResumeEvent(this);
    }

}
