/*
 * Result page after a face check. It reads the pass flag and image bytes from the intent's
 * "result" bundle, or from saved state after recreation. On a pass it shows the image, encodes it,
 * asks for a location, then uploads the position and submits the encoded photo with the
 * coordinates. A successful submit opens ActWithdrawals; an error shows the message and reveals
 * again_tv for a new scan. A failed check shows a toast and finishes at once.
 */
package com.garrador;

import codec.PhotoEncoder;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.baidu.location.BDLocation;
import com.garrador.utils.FileUtils;

//人脸识别成功页
public class SuccessActivity extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.success_iv)
    ImageView successIv;
    @Bind(R.id.again_tv)
    TextView againTv;

    private boolean checkResult;
    private byte[] picResult;

    /**
     * Turns the raw picture bytes into the String passed to submitFaceScan as pic.
     */
    private PhotoEncoder encoder = new PhotoEncoder();

    @OnClick({R.id.title_left_btn, R.id.again_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;

            case R.id.again_tv:
                startActivity(new Intent(SuccessActivity.this, GarraDorActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_scan_success);
        ButterKnife.bind(this);

        LogUtils.log("pb", "=============SuccessActivity===============");

        // On first creation the intent must carry a "result" bundle, or bundle.getBoolean throws
        // NullPointerException. Recreation reads the keys written in onSaveInstanceState instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("result");
            checkResult = bundle.getBoolean("check_pass");
            picResult = bundle.getByteArray("pic_result");
        } else {
            checkResult = savedInstanceState.getBoolean("checkResult");
            picResult = savedInstanceState.getByteArray("picResult");
        }

        LogUtils.log("pb", "=============checkResult===============");

        bindView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("checkResult", checkResult);
        outState.putByteArray("picResult", picResult);
        super.onSaveInstanceState(outState);
    }

    private void bindView() {
        titleBarLayout.setTitleText("检测成功");
        if (checkResult) {
            // The location request starts before the image is shown. The encoded String is
            // captured by the listener and used when the fix arrives.
            requestLocationInfo(encoder.encode(picResult));

            if (picResult != null) {
                Bitmap resultBitmap = FileUtils.getBitmapByBytesAndScale(picResult, 1);
                // A null bitmap leaves the image view as the layout defines it.
                if (resultBitmap != null) {
                    successIv.setImageBitmap(resultBitmap);
                }
            }
        } else {
            MToast.show("检测失败");
            // A failed check closes the page without any network request.
            finish();
        }
    }

    private void requestLocationInfo(final String pic) {
        // The progress dialog is closed only in the submitFaceScan callbacks.
        showProgress(null, null, null);

        JieaApplication.getInstance().requestLocation(new JieaApplication.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtils.log("pb", "====requestLocationInfo==");
                JieaApplication.getInstance().removeLocationListener(this);
                // All three stay null when there is no location or its address is empty; upload
                // and submit still run with nulls.
                String lon = null, lat = null, loc = null;
                CoordinateConverter converter = new CoordinateConverter(SuccessActivity.this);
                if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {

                    try {
                        // 判断坐标是否合法
                        if (converter.isAMapDataAvailable(location.getLatitude(), location.getLongitude())) {
                            // Declares the input as Baidu coordinates; DPoint takes latitude
                            // first, then longitude.
                            converter.from(CoordinateConverter.CoordType.BAIDU);
                            converter.coord(new DPoint(location.getLatitude(), location.getLongitude()));
                            DPoint desLatLng = converter.convert();
                            lon = desLatLng.getLongitude() + "";
                            lat = desLatLng.getLatitude() + "";

                        }
                    } catch (Exception e) {
                        // If the conversion throws, the unconverted values are sent instead, getLongitude()
                        // as lon and getLatitude() as lat.
                        lon = location.getLongitude() + "";
                        lat = location.getLatitude() + "";
                        e.printStackTrace();
                    }


                    // The address is set after the try block whatever the conversion did.
                    loc = location.getAddrStr();
                }

                // Both requests fire one after the other; only the submit call has a callback that
                // ends the progress.
                uploadGps(lon, lat, loc);
                submitFaceScan(pic, lon, lat, loc);
            }
        });
    }

    final void uploadGps(String lon, String lat, String loc) {
        // No listener is passed, so the outcome of this upload is not observed here.
        NetHelper.uploadLocation(20, lon, lat, loc, null);
    }

    final void submitFaceScan(String pic, String lon, String lat, String loc) {
        String userId = String.valueOf(Const.userId.get());
        String custId = String.valueOf(Const.userId.get());

        NetHelper.submitFaceScan(userId, custId, pic, lon, lat, loc, new IDataListener<ResponseBean>() {
            @Override
            public void onError(int code, String msg) {
                // again_tv starts GarraDorActivity, so showing it lets the user scan again after a
                // failed submit.
                closeProgress();
                MToast.show(msg);
                againTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseBean bean) {
                closeProgress();

                Intent intent = new Intent(SuccessActivity.this, ActWithdrawals.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing ActWithdrawals in the task is
                // brought forward and activities above it are finished. It then receives the
                // intent in onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                // Removes this page so going back from ActWithdrawals does not return to the
                // result.
                finish();
            }
        });
    }
}
