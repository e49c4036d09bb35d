/*
 * Checks that a credit item on the mine tab first asks for the credit privacy agreement and then
 * opens its web page with the item's code. Agreeing also records privacy version 1 on the server
 * user. mineFragment finds the fragment among the main screen's fragments, so its adapter and
 * dialog fields can be polled.
 */
package com.talrerix.qz.app.ui.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.web.AppWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.User;
import valbevex.jiea.R;

public class MineCreditTest extends QzAppTest {

    @Test
    public void creditItemOpensItsPageOnceThePrivacyAgreementIsAgreed() throws Exception {
        final User user = loginAs("13200132000");
        // The server user is marked verified before the main screen loads, so the mine tab sees
        // it.
        user.realNameVerified = true;
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine_layout).performClick();
        final MineFragment mine = mineFragment(main);
        // All three must hold before tapping: the local store says verified, there are three
        // credit items, and the greeting is filled in.
        waitFor(() -> UserInfoStore.isRealNameVerified() && mine.creditAdapter.getItemCount() == 3
                && ((TextView) main.findViewById(R.id.uc_mine_greeting_tv)).length() > 0);

        // Laying out the list gives it child rows to click.
        layout(main.findViewById(R.id.uc_mine_credit_rv));
        ((RecyclerView) main.findViewById(R.id.uc_mine_credit_rv)).getChildAt(0).performClick();
        // The dialog is polled for through the fragment's policyDialog field.
        waitFor(() -> mine.policyDialog != null && mine.policyDialog.isShowing());
        mine.policyDialog.findViewById(R.id.credit_privacy_agree_tv).performClick();

        // Agreeing opens the web page with the item's URL, and its native params name the
        // base_info code.
        Intent web = nextStarted(AppWebActivity.class);
        assertEquals("https://m.app.example/page/credit/base.html", web.getStringExtra("url"));
        assertTrue(web.getStringExtra("extraNativeParams").contains("\"code\":\"base_info\""));
        waitFor(() -> "1".equals(user.privacyVersion));
    }

    /**
     * Polls the fragment list until a MineFragment is present; if there are several, the last one
     * is returned.
     */
    private static MineFragment mineFragment(MainActivity main) throws Exception {
        final MineFragment[] found = new MineFragment[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineFragment) {
                    found[0] = (MineFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
