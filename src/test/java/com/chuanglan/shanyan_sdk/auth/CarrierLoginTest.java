package com.chuanglan.shanyan_sdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import cn.com.chinatelecom.account.api.CtAuth;

import com.chuanglan.shanyan_sdk.ShanYanAuthActivity;
import com.obbetia.nirvana.base.MyApplication;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.login.LoginActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * One-key login on a China Telecom SIM: the SDK picks the carrier by the SIM, pre-fetches the
 * number through the telecom SDK, and seals the telecom access code as the token, which the app's
 * server opens to log the SIM's number in.
 */
public class CarrierLoginTest extends QzAppTest {
    private static final String TELECOM_ANSWER = "{\"result\":0,\"data\":{\"number\":\"189****0031\",\"accessCode\":\"ctcc-code-31\",\"gwAuth\":\"gw-31\"}}";

    @Test
    public void telecomAccessCodeLogsInTheSimsNumber() throws Exception {
        MyApplication.getInstance().getAppState().setOneKeyLoginEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
        RuntimeEnvironment.getApplication().getSharedPreferences("shanyan_share_data", Context.MODE_PRIVATE).edit()
                .putString("cmccAppid", "cmcc-1").putString("cmccAppkey", "cmcc-key")
                .putString("cuccAppid", "cucc-1").putString("cuccAppkey", "cucc-key")
                .putString("ctccAppid", "ctcc-1").putString("ctccAppkey", "ctcc-key")
                .putString("appKey", server.getStore().shanYanAppKey).commit();
        server.getStore().carrierNumbers.put("ctcc-code-31", "18900000031");

        // The app gives the page up once its 3 s login timer runs out: that timer stays while the SDK works.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        CtAuth.setNextResult(TELECOM_ANSWER);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent page = nextStarted(ShanYanAuthActivity.class);
        ShanYanAuthActivity auth = Robolectric.buildActivity(ShanYanAuthActivity.class, page).setup().get();
        CtAuth.setNextResult(TELECOM_ANSWER);
        auth.findViewById(android.R.id.button1).performClick();
        waitFor(login::isFinishing);

        RxJavaPlugins.reset();
        assertTrue(auth.isFinishing());
        assertEquals(server.getStore().findUser("18900000031").userId, UserInfoStore.getUserId());
    }
}
