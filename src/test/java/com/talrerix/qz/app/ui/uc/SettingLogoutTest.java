/*
 * Logs in, opens settings from the mine tab's gear and taps log out, then checks that both the
 * token and the stored user id are gone.
 */
package com.talrerix.qz.app.ui.uc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import valbevex.jiea.R;

public class SettingLogoutTest extends QzAppTest {

    @Test
    public void logoutFromTheMineTabClearsTheSession() throws Exception {
        loginAs("13400134000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine_layout).performClick();
        // The settings icon is polled for after the tab tap rather than used at once.
        waitFor(() -> main.findViewById(R.id.uc_mine_setting_iv) != null);
        main.findViewById(R.id.uc_mine_setting_iv).performClick();

        final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(SettingActivity.class)).setup().get();
        settings.findViewById(R.id.setting_logout_tv).performClick();
        // The settings screen finishing marks the logout as done.
        waitFor(settings::isFinishing);

        assertFalse(TokenManager.hasToken());
        assertNull(UserInfoStore.getUserId());
    }
}
