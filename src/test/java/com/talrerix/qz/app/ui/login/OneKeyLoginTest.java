/*
 * Drives one-key login through the carrier SDK's auth page and checks two outcomes: a login with a
 * carrier token, and the fall back to SMS when no token comes. The Before step turns the feature
 * on, grants phone-state permission, seeds the SDK's shared preferences and swaps RxJava's
 * computation scheduler for a TestScheduler. The After step resets RxJava so later tests get real
 * schedulers. Each test waits for the auth activity's intent, builds that activity itself, clicks
 * its button, and then checks the login screen.
 */
package com.talrerix.qz.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.ShanYanAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valbevex.jiea.R;

public class OneKeyLoginTest extends QzAppTest {
    /**
     * Never advanced in these tests, so any timer on the computation scheduler stays pending
     * instead of firing while setup is slow.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * The server's global settings turned one-key login on, the user let the app read the phone
     * state, and the SDK's cache holds the carrier keys ShanYan's server gives it.
     */
    @Before
    public void carrierLoginAvailable() {
        // The 3 s one-key timeout runs on the test's clock, not on the time a first start here takes.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        MyApplication.getInstance().getAppState().setOneKeyLoginEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // commit writes at once, so the keys are in place before the activity starts; appKey is
        // read from the server's store so the two sides agree.
        RuntimeEnvironment.getApplication().getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE).edit()
                .putString("cmccAppid", "cmcc-1").putString("cmccAppkey", "cmcc-key")
                .putString("cuccAppid", "cucc-1").putString("cuccAppkey", "cucc-key")
                .putString("ctccAppid", "ctcc-1").putString("ctccAppkey", "ctcc-key")
                .putString("appKey", server.getStore().shanYanAppKey).commit();
    }

    @After
    public void realClock() {
        // Removes the scheduler handler so the TestScheduler doesn't carry over into later tests
        // in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void carrierTokenLogsInTheSimsNumber() throws Exception {
        // Tells the server which number this carrier token stands for.
        server.getStore().carrierNumbers.put("cmcc-token-1", "13900139000");
        // Queues the SDK's next answer: result code 103000 and the token above.
        AuthnHelper.setNextAnswer(new JSONObject().put("resultCode", 103000).put("token", "cmcc-token-1"));
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();

        // The carrier's page covers the login screen until it closes.
        Intent page = nextStarted(ShanYanAuthActivity.class);
        // The login activity is paused and stopped while the auth page is in front, then restarted
        // and resumed once that page finishes, as a real switch between activities would do.
        login.pause().stop();
        ShanYanAuthActivity auth = Robolectric.buildActivity(ShanYanAuthActivity.class, page).setup().get();
        auth.findViewById(android.R.id.button1).performClick();
        waitFor(auth::isFinishing);
        login.restart().resume();
        // The login screen finishes only after the token has been exchanged for a session.
        waitFor(login.get()::isFinishing);

        assertTrue(TokenManager.hasToken());
        // No user with this number was added beforehand, so a user id here shows that the login
        // created one.
        assertEquals(server.getStore().findUser("13900139000").userId, UserInfoStore.getUserId());
    }

    @Test
    public void withoutACarrierTokenTheUserLogsInBySms() throws Exception {
        // Unlike the test above, no answer is queued for the SDK.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent page = nextStarted(ShanYanAuthActivity.class);
        ShanYanAuthActivity auth = Robolectric.buildActivity(ShanYanAuthActivity.class, page).setup().get();
        auth.findViewById(android.R.id.button1).performClick();
        waitFor(auth::isFinishing);

        // The failure is shown as a toast, and the login screen stays open with its SMS code
        // button showing.
        assertEquals(login.getString(R.string.login_res_one_key_login_failed), toastText());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login_get_verify_code_tv).isShown());
    }
}
