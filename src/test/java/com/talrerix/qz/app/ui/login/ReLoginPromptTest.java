/*
 * Checks what happens when the server rejects the saved token: the token is cleared, and a login
 * prompt activity is started whose button leads to the login screen. A second test checks that the
 * prompt survives being recreated, as on rotation.
 */
package com.talrerix.qz.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import valbevex.jiea.R;

public class ReLoginPromptTest extends QzAppTest {

    @Test
    public void rejectedTokenIsClearedAndThePromptLeadsToLogin() throws Exception {
        // The server's store never issued this token, so the first authenticated request is
        // rejected.
        TokenManager.setToken("token-the-server-does-not-know");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the app drops the token, which happens on the main looper after the
        // rejection arrives.
        waitFor(() -> !TokenManager.hasToken());

        Intent prompt = nextStarted(LoginPromptActivity.class);
        LoginPromptActivity activity = Robolectric.buildActivity(LoginPromptActivity.class, prompt).setup().get();
        activity.findViewById(R.id.login_tv).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(LoginActivity.class).getComponent().getClassName());
        assertFalse(TokenManager.hasToken());
    }

    @Test
    public void promptStaysWhenTheScreenIsRotated() {
        // This static flag outlives each test in the JVM, so it is set to false before the prompt
        // is built.
        LoginPromptActivity.promptShown = false;
        Intent prompt = new Intent(RuntimeEnvironment.getApplication(), LoginPromptActivity.class);
        ActivityController<LoginPromptActivity> screen = Robolectric.buildActivity(LoginPromptActivity.class, prompt).setup();
        // recreate destroys and rebuilds the activity the way a configuration change does.
        screen.recreate();
        assertFalse(screen.get().isFinishing());
    }
}
