/*
 * Runs a guide screen that gathers permissions, fetches SDK parameters through a
 * FaceIdentityPresenter and launches the TENCENT or FPP verifier, then reports the outcome as a
 * sticky EventBus DataItem before finishing. The channel and identityType fields come from
 * injection on first start or from saved state after recreation. They decide both which
 * permissions are checked and which parameters are loaded. Helper listeners in this package reach
 * into the package-private fields and methods. Back press, the cancel button and a relaunch intent
 * carrying errCode all end through showFaceIdentityResult.
 */
package com.obbetia.nirvana.face.identity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.base.PermissionDialog;
import com.obbetia.nirvana.base.model.DataItem;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.base.constant.FaceIdentityChannelEnum;
import com.obbetia.nirvana.common.CollectionUtils;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.response.FppFaceIdentityParamsEntity;
import com.obbetia.nirvana.data.net.entity.response.TencentFaceVerifyParamsEntity;
import com.obbetia.nirvana.face.identity.presenter.FaceIdentityPresenter;
import com.obbetia.nirvana.face.identity.presenter.impl.FaceIdentityPresenterImpl;
import com.obbetia.nirvana.face.identity.view.FaceIdentityView;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.statistic.GsonHolder;
import com.garrador.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/faceDetect/", extras = 1)
public class FaceIdentityGuideActivity extends BaseActivity implements FaceIdentityView {

    /**
     * FPP 渠道所需权限
     */
    String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 其他渠道所需权限
     */
    String[] fullPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Created and attached in initTitleBar; the button listeners and result handlers read it
     * directly, so it must exist before any of them fires.
     */
    FaceIdentityPresenter<FaceIdentityView> presenter;

    @Autowired(name = "faceIdentityChannel")
    String channel;
    @Autowired(name = "faceIdentityType")
    String identityType;

    /**
     * Gives showPermissionDialog a label for each permission it lists.
     */
    private final Map<String, String> permissionNames = new PermissionNameMap(this);

    @Override
    protected int getLayoutId() {
        return R.layout.act_face_identity_guide;
    }

    @Override
    public void onBackPressed() {
        showFaceIdentityResult(FaceDetectResult.CANCELED.getValue(), "取消人脸识别");
    }

    /**
     * When super.onLoginEvent returns true and the holder's retry count is exactly 1, a queued
     * request signed submitTencentResult is rebuilt from its JSON params and sent again through
     * the presenter. Other signatures and later retries are only passed through.
     */
    @Override
    public boolean onLoginEvent(NetRequestHolder netRequestHolder) {
        boolean toLogin = super.onLoginEvent(netRequestHolder);
        if(toLogin && 1 == netRequestHolder.getRetryCount()) {
            final String tag = netRequestHolder.getRequest().getSignature();
            if("submitTencentResult".equals(tag)) {
                TencentFaceIdentityResultReq tencentFaceIdentityResultReq =
                        GsonHolder.getGson().fromJson(netRequestHolder.getRequest().getParams(), TencentFaceIdentityResultReq.class);
                presenter.submitTencentResult(tencentFaceIdentityResultReq);
            }
        }
        return toLogin;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch without errCode leaves the screen open; the FAILED default (-1) is used only
        // when the errCode value is not an int.
        if(intent.hasExtra("errCode")) {
            showFaceIdentityResult(intent.getIntExtra("errCode", FaceDetectResult.FAILED.getValue()), intent.getStringExtra("errorMsg"));
        }
    }

    /**
     * Saved so that initTitleBar can restore both fields after recreation, because injection runs
     * only on a fresh start.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("faceIdentityChannel", channel);
        outState.putString("faceIdentityType", identityType);
    }

    @Override
    protected void initTitleBar(Bundle savedInstanceState) {
        super.initTitleBar(savedInstanceState);
        // Restored state takes priority; only on first creation does Router.inject fill the fields
        // from the intent extras.
        if(savedInstanceState != null) {
            channel = savedInstanceState.getString("faceIdentityChannel");
            identityType = savedInstanceState.getString("faceIdentityType");
        } else {
            Router.getInstance().inject(this);
        }

        final View authButton = findViewById(R.id.authentication);
        authButton.setOnClickListener(new AuthButtonClickListener(this));

        setTitle("人脸识别");
        getTitleBar().setLeftImageBtnClickListener(new CancelButtonClickListener(this));

        presenter = new FaceIdentityPresenterImpl();
        presenter.attachView(this);
    }

    /**
     * The code goes into status, the message into title, channel into desc and identityType into
     * url, so the receiver can tell which channel and type the result belongs to.
     */
    @Override
    public void showFaceIdentityResult(int errCode, String errorMsg) {
        final DataItem event = new DataItem();
        event.setStatus(errCode);
        event.setTitle(errorMsg);
        event.setDesc(this.channel);
        event.setUrl(this.identityType);
        // Sticky: the page that asked is paused under this screen and takes it when it shows again.
        EventBus.getDefault().postSticky(event);
        finish();
    }

    /**
     * The server's SDK data is re-serialised to JSON and passed as the verifier's token string;
     * TencentVerifyResultHandler then submits the SDK outcome through the presenter.
     */
    @Override
    public void showTencentParams(TencentFaceVerifyParamsEntity entity) {
        TencentFaceIdentity verifier = new TencentFaceIdentity(this, GsonHolder.getGson().toJson(entity.getSdkData()), new TencentVerifyResultHandler(this));
        verifier.requestPermissionsAndStart();
    }

    @Override
    public void showFppParams(FppFaceIdentityParamsEntity result) {
        // Same pattern for FPP, except that FppVerifyResultHandler posts its submit onto the UI
        // thread.
        MegLiveFaceIdentity verifier = new MegLiveFaceIdentity(this, GsonHolder.getGson().toJson(result.getSdkData()),
                new FppVerifyResultHandler(this));
        verifier.requestPermissionsAndStart();
    }

    /**
     * 验证权限是否授予
     *
     * @param context     上下文
     * @param permissions 权限列表
     */
    List<String> getUngrantedPermissions(Context context, String... permissions) {
        // Below API 23 the list stays empty, so callers treat everything as granted. Example: on
        // fullPermissions with CAMERA granted and the other two denied, the result is
        // [RECORD_AUDIO, READ_PHONE_STATE], in input order.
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

    /**
     * FPP loads the FPP parameters; every other value, null included, falls back to loading the
     * TENCENT parameters.
     */
    final void startVerify() {
        if (FaceIdentityChannelEnum.TENCENT.getValue().equals(channel)) {
            presenter.loadTencentParams();
        } else if (FaceIdentityChannelEnum.FPP.getValue().equals(channel)) {
            presenter.loadFppParams();
        } else {
            presenter.loadTencentParams();
        }
    }

    final void showPermissionDialog() {
        String text;
        String[] permissions = FaceIdentityChannelEnum.FPP.getValue().equals(channel) ? this.cameraPermissions : this.fullPermissions;
        List<String> ungrantedPermissions = getUngrantedPermissions(getActivity(), permissions);

        // If nothing is missing by the time the dialog is built, a fixed text is used; otherwise
        // the text names only the missing permissions.
        if(CollectionUtils.isEmpty(ungrantedPermissions)) {
            text = "请授权：相机权限、扩展卡权限、手机状态权限、录音权限， 然后进行人脸识别";
        } else {
            StringBuilder message = new StringBuilder("请授权：");
            int size = ungrantedPermissions.size();
            // Labels are joined with 、 and nothing follows the last one, so with CAMERA and
            // RECORD_AUDIO missing the text becomes 请授权：相机权限、录音权限， 然后进行人脸识别.
            for (int i = 0; i < size; i++) {
                String permission = ungrantedPermissions.get(i);
                message.append(permissionNames.get(permission));
                if(i < size - 1) {
                    message.append("、");
                }
            }
            message.append("， 然后进行人脸识别");
            text = message.toString();
        }

        PermissionDialog dialog = new PermissionDialog(this, text);
        // A confirm tap is handled by PermissionConfirmListener, which gets this activity.
        dialog.setConfirmListener(new PermissionConfirmListener(this));
        dialog.show();
    }
}
