/*
 * Privacy settings screen for four runtime permissions (fine location, camera, contacts, SMS),
 * plus a row that opens the privacy policy web page. initTitleBar wires the row clicks and fills
 * two maps keyed by permission name: one holds the status label, the other the message for
 * showSettingsDialog. onResume refreshes every label, so changes made in system settings show up
 * on return. A tap on a permission that is not granted requests it through RxPermissions, with
 * results going to PermissionResultConsumer and ErrorConsumer. A tap on a granted one shows a
 * dialog pointing to system settings.
 */
package com.talrerix.qz.app.ui.uc;

import valbevex.jiea.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.lib.util.PermissionUtils;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.CommonDialog;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.router.Router;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/privacySetting/")
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in initTitleBar. onResume walks this map, so only permissions registered here get
     * their label refreshed.
     */
    Map<String, TextView> stateViews = new HashMap<>();
    /**
     * Holds the message per permission for showSettingsDialog. A permission missing from this map
     * gives a null message from get.
     */
    private Map<String, String> permissionDescriptions = new HashMap<String, String>();

    @Override
    protected int getLayoutId() {
        return R.layout.uc_res_act_privacy_setting;
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);
        setTitle("隐私设置");
        findViewById(R.id.gps_layout).setOnClickListener(this);
        findViewById(R.id.camera_layout).setOnClickListener(this);
        findViewById(R.id.contact_layout).setOnClickListener(this);
        findViewById(R.id.sms_layout).setOnClickListener(this);
        findViewById(R.id.privacy_policy_fl).setOnClickListener(this);
        stateViews.put(Manifest.permission.ACCESS_FINE_LOCATION, (TextView) findViewById(R.id.gps_state_tv));
        stateViews.put(Manifest.permission.CAMERA, (TextView) findViewById(R.id.camera_state_tv));
        stateViews.put(Manifest.permission.READ_CONTACTS, (TextView) findViewById(R.id.contact_state_tv));
        stateViews.put(Manifest.permission.READ_SMS, (TextView) findViewById(R.id.sms_state_tv));
        permissionDescriptions.put(Manifest.permission.ACCESS_FINE_LOCATION, "示例应用需要访问您的定位权限，请去设置中进行更改");
        permissionDescriptions.put(Manifest.permission.CAMERA, "示例应用需要访问您的相机权限，请去设置中进行更改");
        permissionDescriptions.put(Manifest.permission.READ_CONTACTS, "示例应用需要访问您的通讯录权限，请去设置中进行更改");
        permissionDescriptions.put(Manifest.permission.READ_SMS, "示例应用需要访问您的短信权限，请去设置中进行更改");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HashMap order is unspecified, but each label is updated on its own, so the order has no
        // effect.
        for (Map.Entry<String, TextView> entry : stateViews.entrySet()) {
            updatePermissionState(entry.getKey(), entry.getValue());
        }
    }

    void updatePermissionState(String permissionName, TextView label) {
        // PERMISSION_GRANTED is 0. Any other result is treated as not granted, and the label is
        // styled as a prompt to go to settings.
        boolean granted = ContextCompat.checkSelfPermission(this, permissionName) == 0;
        if (granted) {
            label.setText("已开启");
            label.setTextColor(getResources().getColor(R.color.color_888));
        } else {
            label.setTextColor(getResources().getColor(R.color.color_222));
            label.setText("去设置");
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    private void requestPermission(String permissionName) {
        // An already granted permission can only be revoked from the system settings
        if (PermissionUtils.hasPermissions(new String[]{permissionName})) {
            showRevokeAuthorizationDialog();
        } else {
            com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
            // Both consumers receive this activity, and the result consumer also receives the
            // permission name, so they can act on the screen for that specific permission.
            rxPermissions.request(permissionName).subscribe(new PermissionResultConsumer(this, permissionName), new ErrorConsumer(this));
        }
    }

    /**
     * The right button is the settings action through PermissionSettingClickListener. No listener
     * is set on the left button here.
     */
    final void showSettingsDialog(String permissionName) {
        String message = permissionDescriptions.get(permissionName);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(PrivacySettingActivity.this);
        builder.setContent(message);
        builder.setLeftText("暂不");
        builder.setLeftTextColor(getResources().getColor(R.color.text_gray));
        builder.setRightText("去设置");
        builder.setRightTextColor(getResources().getColor(R.color.text_blue));
        builder.setRightClickListener(new PermissionSettingClickListener(this));
        builder.build().show();
    }

    /**
     * Shown for an already granted permission. The colours are the reverse of showSettingsDialog,
     * with the left acknowledgement in blue. The right button uses
     * PermissionSettingAltClickListener.
     */
    private void showRevokeAuthorizationDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(PrivacySettingActivity.this);
        builder.setContent("关闭授权可能影响您的审批、放款。如果需要关闭请去设置中关闭。");
        builder.setLeftText("知道了");
        builder.setLeftTextColor(getResources().getColor(R.color.text_blue));
        builder.setRightText("去设置");
        builder.setRightTextColor(getResources().getColor(R.color.text_gray));
        builder.setRightClickListener(new PermissionSettingAltClickListener(this));
        builder.build().show();
    }

    @Override
    public void onClick(View view) {
        Tracker.getInstance().addClickEvent(view);
        // Runtime permissions start at API 23. Below that this returns before any branch, so only
        // the privacy policy row responds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && view.getId() != R.id.privacy_policy_fl) return;
        // Each of the four permission rows maps to exactly one manifest permission. The policy row
        // routes to the privacy protocol URL instead of requesting anything.
        if (view.getId() == R.id.gps_layout) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (view.getId() == R.id.camera_layout) {
            requestPermission(Manifest.permission.CAMERA);
        } else if (view.getId() == R.id.contact_layout) {
            requestPermission(Manifest.permission.READ_CONTACTS);
        } else if (view.getId() == R.id.sms_layout) {
            requestPermission(Manifest.permission.READ_SMS);
        } else if (view.getId() == R.id.privacy_policy_fl) {
            Router.getInstance().create(Uri.parse(WebUrlEnum.PRIVACY_PROTOCOL.getUrl())).navigate(this);
        }
    }
}
