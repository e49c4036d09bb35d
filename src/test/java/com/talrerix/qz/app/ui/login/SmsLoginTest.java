/*
 * Logs an existing user in by SMS code, first with a wrong code and then with the one the server
 * sent, and checks the back bar between the SMS and password pages. The code is read from the
 * server's store after it is requested, and each wait runs the looper until the next page or
 * result appears.
 */
package com.talrerix.qz.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.obbetia.nirvana.base.CommonDialog;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import valbevex.jiea.R;

public class SmsLoginTest extends QzAppTest {

    @Test
    public void smsCodeLogsInAndClosesTheLoginScreen() throws Exception {
        server.getStore().addUser("13800138000", null);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((TextView) activity.findViewById(R.id.login_mobile_et)).setText("13800138000");
        activity.findViewById(R.id.login_get_verify_code_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.sms_code_et) != null);
        // Read once the code page appears, so the request has been handled. The wrong code tried
        // next is 000000, or 111111 if the real code is 000000, so it never matches.
        String code = server.getStore().lastSmsCode("13800138000");

        ((EditText) activity.findViewById(R.id.sms_code_et)).setText("000000".equals(code) ? "111111" : "000000");
        activity.findViewById(R.id.sms_login_tv).performClick();
        waitFor(() -> toastText() != null);
        // A failed check leaves no token, and the same screen can try again.
        assertEquals("验证码错误或已过期", toastText());
        assertFalse(TokenManager.hasToken());

        ((EditText) activity.findViewById(R.id.sms_code_et)).setText(code);
        activity.findViewById(R.id.sms_login_tv).performClick();
        // Success finishes the login activity and saves the server's user id for that mobile.
        waitFor(activity::isFinishing);
        assertTrue(TokenManager.hasToken());
        assertEquals(server.getStore().findUser("13800138000").userId, UserInfoStore.getUserId());
    }

    @Test
    public void backBarOnThePasswordPageOpenedFromTheSmsPageGoesBackWithoutAsking() throws Exception {
        server.getStore().addUser("13800138001", null);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.login_mobile_et)).setText("13800138001");
        activity.findViewById(R.id.login_get_verify_code_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.sms_code_et) != null);

        // The password page is opened from the SMS page; both are fragments shown in
        // login_page_layout.
        activity.findViewById(R.id.sms_to_pwd_tv).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_page_layout) instanceof PwdLoginFragment);
        // The back bar returns to the SMS fragment, and the latest dialog must not be a
        // CommonDialog, so no confirmation was asked.
        activity.findViewById(R.id.back_layout).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_page_layout) instanceof SmsLoginFragment);
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }
}
