/*
 * Walks MainActivity's home and mine tabs before and after a login through LoginActivity. The
 * server account is prepared once with a real name, an ID number, three completed credit items and
 * a wallet balance. While logged out, the home tab must show four banners and the maintenance
 * notice, and the mine tab's header must lead to LoginActivity. After the login, pausing and
 * resuming the same MainActivity must make both tabs show the account's data. Each check after a
 * click first waits for the view to change.
 */
package valbevex.jiea.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.JieaMoneyRoutes;
import server.User;

/**
 * The old home shell: MainActivity's home tab shows the server's banners and notices, the mine tab
 * offers log in while logged out; logged in, both show the customer's credit and account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MainActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        User user = server.getStore().addUser("13800000031", "abc12345");
        user.realName = "张三丰";
        user.idNo = "110101199001015678";
        // Three items are done, and the home tab's 1500.00 below is three times the 500.00 per
        // item behind ActWithdrawalsTest's 4500.00 for nine.
        for (int item = 1; item <= 3; item++) {
            user.creditDone.add("jiea_item_" + item);
        }
        // The balance is in fen: 12345 fen shows on the mine tab as 123.45 元.
        JieaMoneyRoutes.wallet(user).accountFen = 12345;
    }

    @Test
    public void homeAndMineShowTheServersData() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RecyclerView banners = (RecyclerView) main.findViewById(R.id.banner_rv);
        TextSwitcher notice = (TextSwitcher) main.findViewById(R.id.credit_notice_tv);
        // Waits for both conditions together, since either the banners or the notice may fill in
        // first.
        waitFor(() -> banners.getAdapter().getItemCount() == 4 && shows(notice, "系统维护通知"));
        assertEquals(true, shows(notice, "系统维护通知"));
        assertEquals(4, banners.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.apply_layout).getVisibility());

        main.findViewById(R.id.tab_mine_layout).performClick();
        // findViewById returns null until the mine tab's views are in the hierarchy, so the wait
        // is on the view being present.
        waitFor(() -> main.findViewById(R.id.no_identify) != null);
        assertEquals("未登录", ((TextView) main.findViewById(R.id.no_identify)).getText().toString());
        main.findViewById(R.id.top_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000031");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        // Runs onPause and onResume on the same MainActivity, as returning from LoginActivity
        // would; the tabs are then expected to show the logged-in data.
        controller.pause().resume();
        waitFor(() -> ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        // The three-character real name shows with its first two characters masked as asterisks
        // and only the last one kept.
        assertEquals("**丰", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("手机号：13800000031", ((TextView) main.findViewById(R.id.mobile_number)).getText().toString());
        assertEquals("123.45 元", ((TextView) main.findViewById(R.id.mine_balance_count)).getText().toString());

        main.findViewById(R.id.tab_home_layout).performClick();
        waitFor(() -> main.findViewById(R.id.take_money_layout).getVisibility() == View.VISIBLE);
        assertEquals("1500.00", ((TextView) main.findViewById(R.id.withdrawals_amount_tv)).getText().toString());
        assertEquals("知了信用分 210", ((TextView) main.findViewById(R.id.creadit_score_tv)).getText().toString());
    }

    /** The notice switcher has the text on one of its two views (under Robolectric the one shown lags). */
    private static boolean shows(TextSwitcher switcher, String text) {
        // Checks every child, not only the one on display, and returns false when no child holds
        // the text. Each child must be a TextView or the cast fails.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            if (text.equals(((TextView) switcher.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
