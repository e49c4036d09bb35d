/*
 * Guide screen shown before a face scan. Back closes it. The authentication view first requests a
 * location fix, and only when an address comes back does it open GarraDorActivity and close
 * itself. JieaApplication.isLocating stops a second request while one is running, and the listener
 * removes itself on its first callback.
 */
package com.garrador;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

//人脸识别说明页
public class FaceScanGuideActivity extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    @OnClick({R.id.title_left_btn, R.id.authentication})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;

            case R.id.authentication:
                //防止重复点击
                if (JieaApplication.isLocating) {
                    // While a request is pending, only this message is shown and no new listener
                    // is registered.
                    MToast.show("正在请求定位信息");
                    return;
                }
                requestLocationInfo();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_scan_guide);
        // Must follow setContentView, because the binder looks views up in the inflated layout;
        // titleBarLayout is null until then.
        ButterKnife.bind(this);

        titleBarLayout.setTitleText("人脸识别");
    }

    private void requestLocationInfo() {

        // The dialog cannot be dismissed while waiting for the fix; both branches of the callback
        // close it.
        showProgress(null, null, null).setCancelable(false);

        JieaApplication.getInstance().requestLocation(new JieaApplication.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Removing the listener first keeps later location updates from running this
                // callback again.
                JieaApplication.getInstance().removeLocationListener(this);

                // A null location or an empty location.getAddrStr() keeps the user on this page with the
                // progress closed, so they can tap again.
                if (location == null || TextUtils.isEmpty(location.getAddrStr())) {
                    closeProgress();
                    MToast.show("请授权示例应用使用定位服务");
                    return;
                }

                Intent intent = new Intent(FaceScanGuideActivity.this, GarraDorActivity.class);
                startActivity(intent);

                // Finishing here drops the guide page from the back stack, so leaving the scan
                // screen does not return to it.
                finish();
                closeProgress();
            }
        });
    }

}
