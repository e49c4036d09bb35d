/*
 * Walks the app from launch through the two start popups, the mine tab, SMS sign-up and the other
 * tabs. Every step is driven by touch, so each control is shown to be tappable before its effect
 * is asserted. Robolectric records started activities but does not run them, so each next screen
 * is built from the intent that nextStarted returns. The two popups are fetched by class through
 * waitForDialog. touch idles the main looper, checks the view's visibility, size and screen
 * bounds, then sends a down and an up event through the owning window and runs the click that the
 * up posts.
 */
package com.talrerix.qz.app.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.home.dialog.LoanConfirmDialog;
import com.talrerix.qz.app.ui.launch.LaunchActivity;
import com.talrerix.qz.app.ui.login.LoginActivity;
import com.talrerix.qz.app.ui.main.dialog.PrivacyAgreementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import valbevex.jiea.R;

/**
 * The walk from the start by touch on a phone of 360 by 740 dp: each control a finger taps has a
 * size, lies on the screen and takes the touch (its job follows).
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenTest extends QzAppTest {

    @Test
    public void startPopupsTabsAndSignUpTakeTouches() throws Exception {
        // setup runs create, start and resume, so the splash screen and its ad timer are live
        // before the skip control is polled.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor(() -> launch.findViewById(R.id.launch_ad_skip_layout).isShown());
        touch(launch, launch.findViewById(R.id.launch_ad_skip_layout));
        // The main screen is built from the intent that the skip started, so it gets that intent's
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();

        // The loan popup is closed before the privacy dialog is looked for; both are found by
        // class among the shown dialogs, not by their order.
        Dialog confirm = waitForDialog(LoanConfirmDialog.class);
        touch(confirm, confirm.findViewById(R.id.close_iv));
        assertFalse(confirm.isShowing());
        Dialog privacy = waitForDialog(PrivacyAgreementDialog.class);
        touch(privacy, privacy.findViewById(R.id.agree_btn));
        assertFalse(privacy.isShowing());

        // A selected tab icon is the sign that the tap on its layout switched tabs.
        touch(main, main.findViewById(R.id.tab_mine_layout));
        assertTrue(main.findViewById(R.id.tab_mine_iv).isSelected());
        touch(main, main.findViewById(R.id.uc_mine_login_tv));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.login_mobile_et)).setText("13900139077");
        // Asking for a code has the test server store one for this number. The code field is
        // polled for, then filled from that store.
        touch(login, login.findViewById(R.id.login_get_verify_code_tv));
        waitFor(() -> login.findViewById(R.id.rv_sms_code_et) != null);
        ((TextView) login.findViewById(R.id.rv_sms_code_et)).setText(server.getStore().lastSmsCode("13900139077"));
        // The protocol box is ticked by touch before registering; the assertion shows the tap
        // toggled it.
        touch(login, login.findViewById(R.id.rv_register_protocol_cb));
        assertTrue(((CheckBox) login.findViewById(R.id.rv_register_protocol_cb)).isChecked());
        touch(login, login.findViewById(R.id.rv_register_tv));
        // Registration counts as done once the login screen finishes and a token is held.
        waitFor(login::isFinishing);
        assertTrue(TokenManager.hasToken());

        touch(main, main.findViewById(R.id.tab_home_layout));
        assertTrue(main.findViewById(R.id.tab_home_iv).isSelected());
        touch(main, main.findViewById(R.id.tab_loan_layout));
        assertTrue(main.findViewById(R.id.tab_loan_iv).isSelected());
        touch(main, main.findViewById(R.id.customer_service_iv));
        // Each getNextStartedActivity call removes one intent, so the poll skips any screens
        // started earlier until it reaches the dial intent fired by the customer service icon.
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_DIAL.equals(next.getAction());
        });
    }

    /**
     * Polls until a showing dialog of the given class exists and returns it; a dialog that was
     * shown and then hidden does not count.
     */
    private static Dialog waitForDialog(Class<? extends Dialog> type) throws Exception {
        // A one-slot array lets the lambda store what it finds, since captured locals must be
        // effectively final.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // If several dialogs match, the last one in the shown list wins.
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger's tap on the middle of the view, through its window: the view shows, with a size, on the screen. */
    private static void touch(Window.Callback window, View view) {
        // Idling first runs pending layout and posted work, so the size and position read below
        // are current.
        shadowOf(Looper.getMainLooper()).idle();
        // The view's id entry name labels each failure message.
        String name = view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        assertTrue(name + " does not show", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // The view must lie wholly on the display. For a 1080 px wide display, a view at x 1000
        // that is 100 px wide ends at 1100 and fails.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= width && at[1] + view.getHeight() <= height);
        // Events go to the window, and for a dialog its coordinates can differ from the screen's,
        // so the centre is taken in window coordinates.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The framework can delay the pressed state by the tap timeout inside scrolling parents,
        // so the looper is idled past that timeout; the extra 10 ms is margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        // A pressed view proves the down event reached this view and not a view lying on top of
        // it.
        assertTrue(name + " is not reached by the touch", view.isPressed());
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The click runs from a callback that the up event posts, so the looper is idled once more
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
