/*
 * Starts a new server for each test, points jiea.server at it and reinitialises ApiClient. It then
 * drives SmsLoginPresenter with a PageView that records the countdown and messages. The test sends
 * a code, reads it from the server's store and tries a code that can't match, then the right one,
 * and finally saves the token from the posted LoginState. The presenter's output reaches the test
 * through volatile fields and an EventBus subscriber, both polled by waitFor.
 */
package com.obbetia.nirvana.login.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.data.net.ApiClient;
import com.obbetia.nirvana.login.model.LoginState;
import com.obbetia.nirvana.login.view.SmsCodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * SMS login through nirvana's SmsLoginPresenter against the stand-in back end: the code is sent,
 * a wrong code is refused, the right one logs in, and the token the server issued is kept by
 * TokenManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginPresenterTest {
    private static final String MOBILE = "13900139000";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
        // Called after the property is set, with the client's current config.
        ApiClient.init(ApiClient.getConfig());
    }

    @After
    public void stopServer() {
        System.clearProperty("jiea.server");
        // Each test starts its own server, so the server is stopped after each one.
        server.stop();
    }

    @Test
    public void smsCodeLogsInAndTheTokenIsKept() throws Exception {
        final PageView view = new PageView();
        SmsLoginPresenter<SmsCodeView> presenter = new SmsLoginPresenter<>();
        presenter.attachView(view);
        final LoginStates states = new LoginStates();
        EventBus.getDefault().register(states);

        // Sends the code; the view's countdown is the first sign that this succeeded.
        presenter.loginWithCredentials(MOBILE, null, null, "0");
        waitFor(() -> view.countdownMillis > 0);
        assertEquals(60000L, view.countdownMillis);
        String code = server.getStore().lastSmsCode(MOBILE);
        assertNotNull(code);

        // Picks a code sure to differ: 000000, or 111111 when the real code is 000000.
        presenter.verifyLoginCode(MOBILE, "000000".equals(code) ? "111111" : "000000", null, null);
        waitFor(() -> view.toast != null);
        assertEquals("验证码错误或已过期", view.toast);
        // A refused code posts no LoginState and keeps no token.
        assertTrue(states.received.isEmpty());
        assertFalse(TokenManager.hasToken());

        presenter.verifyLoginCode(MOBILE, code, null, null);
        waitFor(() -> !states.received.isEmpty());
        EventBus.getDefault().unregister(states);
        // The test saves the posted token through the security config itself; TokenManager then
        // reports it as held and unexpired.
        ApiClient.getConfig().getSecurityConfig().saveToken(states.received.get(0).getLoginResp().getToken());

        assertTrue(TokenManager.hasToken());
        assertFalse(TokenManager.isTokenExpired());
        // The server maps the kept token back to this mobile number.
        assertEquals(MOBILE, server.getStore().userForToken(TokenManager.getToken()).mobile);
    }

    /**
     * Polls the condition with 50 ms of looper time plus 20 ms of real time per pass, failing
     * after 10 s.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The page the presenter talks to: keeps the countdown it was told to start and the last toast.
     */
    static class PageView implements SmsCodeView {
        /**
         * volatile so that values written by the presenter's threads are seen by the polling test
         * thread.
         */
        volatile long countdownMillis;
        volatile String toast;

        @Override
        public void updateCountdown(long next, long total) {
            // Only the next value is kept; the total is ignored.
            countdownMillis = next;
        }

        @Override
        public void showError(String message) {
            toast = message;
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public String getPageName() {
            return getClass().getName();
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        /**
         * Every message path writes toast, so waitFor sees whichever one the presenter uses.
         */
        @Override
        public void showToast(String text) {
            toast = text;
        }

        @Override
        public void showToast(int resId) {
            toast = RuntimeEnvironment.getApplication().getString(resId);
        }

        @Override
        public void showMessage(String message) {
            toast = message;
        }
    }

    /**
     * Receives the LoginState the presenter posts on success.
     */
    public static class LoginStates {
        /**
         * Filled by EventBus on the posting thread.
         */
        final List<LoginState> received = new ArrayList<>();

        @Subscribe
        public void onLoginState(LoginState state) {
            received.add(state);
        }
    }
}
