/*
 * Prompt screen shown at most once per process for a fresh launch, with its cancel and login
 * buttons handled by separate listeners. It reads loginSource from the intent or, after
 * recreation, from saved state, and saves it again on the way out. It also ignores the back key
 * and reports pause and resume to the tracker.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.RequestInfo;

@Route(path = "/loginPrompt/")
public class LoginPromptActivity extends AppCompatActivity {
    /**
     * Static, so it lasts for the whole process. Nothing in this class resets it, so any later
     * new (not restored) instance finishes at once.
     */
    static boolean promptShown;
    RequestInfo loginSource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // loginSource is read before the once-only check, so it is set even when the activity
        // finishes at once.
        if (savedInstanceState == null) {
            loginSource = (RequestInfo) getIntent().getSerializableExtra("loginSourceData");
        } else {
            loginSource = (RequestInfo) savedInstanceState.getSerializable("loginSourceData");
        }

        // Recreated instances skip the check, so a rotation does not close a prompt that is
        // already on screen.
        if (promptShown && savedInstanceState == null) {
            finish();
            return;
        }
        promptShown = true;

        setContentView(R.layout.login_res_act_login_prompt);
        findViewById(R.id.cancel_tv).setOnClickListener(new LoginPromptMainClickListener(this));
        findViewById(R.id.login_tv).setOnClickListener(new LoginPromptLoginClickListener(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under the same key as the intent extra, so onCreate reads either source with one
        // key.
        outState.putSerializable("loginSourceData", loginSource);
    }

    @Override
    public void onBackPressed() {
        // 不响应返回键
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
