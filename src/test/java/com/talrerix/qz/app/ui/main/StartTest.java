/*
 * Checks the start's jobs with performClick rather than touches. Launch hands on to MainActivity,
 * and the splash ad counts down and can be skipped. Consent is stored in AppPreferences as YES or
 * NO and is asked again only while it is unset. The loans tab needs a login. consentDialog picks
 * the privacy dialog out of all the shown dialogs.
 */
package com.talrerix.qz.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.obbetia.nirvana.base.constant.EnableEnum;
import com.obbetia.nirvana.base.manager.AppPreferences;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.launch.LaunchActivity;
import com.talrerix.qz.app.ui.login.LoginActivity;
import com.talrerix.qz.app.ui.main.dialog.PrivacyAgreementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import valbevex.jiea.R;

/** The start's jobs: launch, privacy consent, main tabs. */
public class StartTest extends QzAppTest {

    @Test
    public void launchScreenLeadsToTheMainTabs() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The launch screen goes on to the main screen with no tap at all.
        assertEquals(MainActivity.class.getName(), nextStarted(MainActivity.class).getComponent().getClassName());
    }

    @Test
    public void splashAdShowsItsCountdownAndSkipLeadsOn() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The countdown's ticks come from its timer thread, so the first one may land just after the skip shows.
        waitFor(() -> launch.findViewById(R.id.launch_ad_skip_layout).isShown()
                && ((TextView) launch.findViewById(R.id.launch_ad_countdown_tv)).length() > 0);
        assertTrue(launch.findViewById(R.id.launch_ad_iv).isShown());
        // The first tick reads 3, so the countdown starts at three.
        assertEquals("3", ((TextView) launch.findViewById(R.id.launch_ad_countdown_tv)).getText().toString());
        launch.findViewById(R.id.launch_ad_skip_layout).performClick();
        // Skipping must start MainActivity; the nextStarted call is the check.
        nextStarted(MainActivity.class);
    }

    @Test
    public void consentIsAskedOnceAndRemembered() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = consentDialog();
        assertTrue(dialog != null);
        dialog.findViewById(R.id.agree_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(first.isFinishing());
        // The stored flag is polled rather than read once right after the click.
        waitFor(() -> AppPreferences.getPrivacyAgreement() == EnableEnum.YES.getStatus());

        // Clearing the shown-dialog list makes the scan below see only the second activity's
        // dialogs.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // No consent dialog on the second start shows the stored YES is honoured.
        assertNull(consentDialog());
    }

    @Test
    public void refusedConsentEndsTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        consentDialog().findViewById(R.id.refuse_btn).performClick();
        // Refusing finishes the main screen and stores NO.
        assertTrue(main.isFinishing());
        assertEquals(EnableEnum.NO.getStatus(), AppPreferences.getPrivacyAgreement());
    }

    @Test
    public void loansTabAsksToLogInWhenLoggedOut() throws Exception {
        // Consent is set beforehand, so no privacy dialog comes in the way of the tab tap.
        AppPreferences.setPrivacyAgreement(EnableEnum.YES.getStatus());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_loan_layout).performClick();
        // While logged out, the loans tab opens the login screen instead of selecting itself.
        assertEquals(LoginActivity.class.getName(), nextStarted(LoginActivity.class).getComponent().getClassName());

        // After loginAs, the same tap selects the loans tab.
        loginAs("13800000001");
        main.findViewById(R.id.tab_loan_layout).performClick();
        assertTrue(main.findViewById(R.id.tab_loan_iv).isSelected());
    }

    /** The privacy consent showing, under the home popup the server may send. */
    private static Dialog consentDialog() {
        // Returns null when no privacy dialog is showing; a hidden one left in the list is
        // skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyAgreementDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
