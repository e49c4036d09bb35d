/*
 * Result screen for a failed face scan. onCreate binds the views, sets the title and shows the
 * text passed in, and onClick either closes the screen or starts a fresh scan.
 */
package com.garrador;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Face scan failed: shows the reason handed in under "reason"; again_tv starts a new detection.
 */
public class FailActivity extends BaseActivity {
    TitleBarLayout titleBarLayout;
    TextView reasonTv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;

            case R.id.again_tv:
                // The new scan starts before this screen finishes, so going back from the scan
                // skips this page.
                startActivity(new Intent(FailActivity.this, GarraDorActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_face_scan_fail);
        ButterKnife.bind(this);
        titleBarLayout.setTitleText("检测失败");
        String reason = getIntent().getStringExtra("reason");
        // With no "reason" extra, or an empty one, the layout's own text stays.
        if (!TextUtils.isEmpty(reason)) {
            reasonTv.setText(reason);
        }
    }
}
