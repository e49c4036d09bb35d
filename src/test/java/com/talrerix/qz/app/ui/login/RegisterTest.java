/*
 * Goes through registration from the login screen: opening the register page, asking for an SMS
 * code, entering it with the agreement ticked, then checking for a token and a new user on the
 * server. A second test asks for a voice code and reads the server's console output to see it was
 * sent as voice. Each page's views are looked up only after waitFor sees them, since pages appear
 * only once the main looper runs.
 */
package com.talrerix.qz.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.talrerix.qz.QzAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import valbevex.jiea.R;

public class RegisterTest extends QzAppTest {

    @Test
    public void newMobileRegistersWithItsSmsCode() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_to_register_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.reg_mobile_et) != null);

        ((TextView) activity.findViewById(R.id.reg_mobile_et)).setText("1390013900");
        // A ten-digit number fails the app's own pattern check: a toast shows, and lastSmsCode
        // stays null because no request reached the server.
        activity.findViewById(R.id.reg_get_verify_code_tv).performClick();
        assertEquals(activity.getString(R.string.login_res_mobile_pattern_error_tip), toastText());
        assertNull(server.getStore().lastSmsCode("1390013900"));

        ((TextView) activity.findViewById(R.id.reg_mobile_et)).setText("13900139000");
        // With eleven digits the code is sent, and the page moves on to code entry.
        activity.findViewById(R.id.reg_get_verify_code_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.rv_sms_code_et) != null);
        ((EditText) activity.findViewById(R.id.rv_sms_code_et)).setText(server.getStore().lastSmsCode("13900139000"));
        ((CheckBox) activity.findViewById(R.id.rv_register_protocol_cb)).setChecked(true);
        // The code comes from the server's store, and the agreement box is ticked before the
        // register button is clicked.
        activity.findViewById(R.id.rv_register_tv).performClick();
        // The login activity finishes once registration completes.
        waitFor(activity::isFinishing);

        assertTrue(TokenManager.hasToken());
        assertNotNull(server.getStore().findUser("13900139000"));
    }

    @Test
    public void voiceCodeIsSentAsVoice() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.login_to_register_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.reg_mobile_et) != null);
        ((TextView) activity.findViewById(R.id.reg_mobile_et)).setText("13900139001");
        activity.findViewById(R.id.reg_get_verify_code_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.rv_voice_tv) != null);

        // The stand-in server prints each code it sends, marking a voice one.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a stream into a buffer and put back in finally, so a failed
        // wait doesn't leave later output going into the buffer.
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            activity.findViewById(R.id.rv_voice_tv).performClick();
            // The voice request goes out only after it is confirmed in a dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
            // Waits for the server's line for this number, which has an arrow after the mobile.
            waitFor(() -> printed.toString().contains("13900139001 <- "));
        } finally {
            System.setOut(out);
        }
        // trim drops the trailing line break, so the marker at the end of the printed line can be
        // compared.
        assertTrue(printed.toString().trim().endsWith("(voice)"));
    }
}
