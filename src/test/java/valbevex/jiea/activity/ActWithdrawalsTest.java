/*
 * Tests the withdrawal screen against the server started by StandInServerTest. Each test logs in
 * through NetHelper.mergeLogin, waits for that login, builds ActWithdrawals and drives the main
 * looper until the server's answers reach the views. The first test chooses the 6-period option,
 * submits, and checks the loan the server recorded. The second test taps withdraw after the
 * account amount has shown but before the periods have, then checks that the periods still fill
 * in. Both accounts have the same nine completed credit items.
 */
package valbevex.jiea.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.Loan;
import server.User;

/**
 * Withdraw: ActWithdrawals shows the amount the customer's credit allows and the server's periods;
 * the amount and the period chosen are submitted and the server creates the loan to confirm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActWithdrawalsTest extends StandInServerTest {

    /**
     * Created once for the class and used by submitCreatesTheLoan, whose loan list is read by this
     * user's id; the other test logs in with an account of its own.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = addUserWithCreditDone("13800000008");
    }

    private static User addUserWithCreditDone(String mobile) {
        User added = server.getStore().addUser(mobile, "abc12345");
        // Marks credit items jiea_item_1 to jiea_item_9 as done; the screen's 4500.00 comes from
        // these nine items.
        for (int item = 1; item <= 9; item++) {
            added.creditDone.add("jiea_item_" + item);
        }
        return added;
    }

    private static void logIn(String mobile) throws Exception {
        AtomicBoolean loggedIn = new AtomicBoolean();
        // The flag is set from the callback and read by waitFor. A failed login is ignored, so
        // waitFor simply runs out after 10 s and the test goes on without a saved login.
        NetHelper.mergeLogin(mobile, "abc12345", new StringCallback() {
            @Override
            public void onSuccess(Object result) {
                // The response is parsed into a LoginBean and saved through Const before the flag
                // is set, so the saved login is in place by the time waitFor returns.
                Const.saveLoginBean(JSON.parseObject((String) result, LoginBean.class));
                loggedIn.set(true);
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
        waitFor(loggedIn::get);
    }

    @Test
    public void submitCreatesTheLoan() throws Exception {
        logIn("13800000008");

        ActWithdrawals withdrawals = Robolectric.buildActivity(ActWithdrawals.class).setup().get();
        LinearLayout periods = (LinearLayout) withdrawals.findViewById(R.id.period_ll);
        waitFor(() -> periods.getChildCount() == 3);
        // 9 credit items of 500.00 each.
        assertEquals("4500.00", ((TextView) withdrawals.findViewById(R.id.canwithdraw_tv)).getText().toString());
        // Child 1 is the middle of the three period rows, the 6-period one, and it is the one
        // clicked next.
        assertEquals("6期", ((TextView) periods.getChildAt(1).findViewById(R.id.period_tv)).getText().toString());
        periods.getChildAt(1).performClick();
        withdrawals.findViewById(R.id.withdraw_btn).performClick();
        List<Loan> loans = server.getStore().loansOf(user.userId);
        waitFor(() -> !loans.isEmpty());

        assertEquals(1, loans.size());
        // The amount is in fen: 4500.00 × 100 = 450000.
        assertEquals(450000, loans.get(0).amountFen);
        assertEquals(6, loans.get(0).periodMonths);
        assertEquals("FRONT_WAIT_CONFIRM", loans.get(0).state);
    }

    @Test
    public void withdrawBeforeThePeriodsArriveKeepsTheScreen() throws Exception {
        addUserWithCreditDone("13800000018");
        logIn("13800000018");

        ActWithdrawals withdrawals = Robolectric.buildActivity(ActWithdrawals.class).setup().get();
        TextView canWithdraw = (TextView) withdrawals.findViewById(R.id.canwithdraw_tv);
        // Tapped as soon as the account info has come, before the periods have: one task at a time.
        long end = System.currentTimeMillis() + 10000;
        // Runs one main-looper task at a time, so the loop stops right after the task that showed
        // 4500.00 and before any later task, such as the one filling the periods, can run. When
        // the looper is idle it sleeps 5 ms so the server's answer can arrive.
        while (!"4500.00".equals(canWithdraw.getText().toString()) && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Tapped while period_ll may still be empty; the test only requires that three period rows
        // still appear afterwards.
        withdrawals.findViewById(R.id.withdraw_btn).performClick();
        LinearLayout periods = (LinearLayout) withdrawals.findViewById(R.id.period_ll);
        waitFor(() -> periods.getChildCount() == 3);
        assertEquals(3, periods.getChildCount());
    }

    /**
     * Unlike the idle() loops in the other tests, idleFor moves the main looper's clock on by 100
     * ms each round, so delayed posts also come due. The final idle runs whatever became due after
     * the last check. After 10 s it stops without failing and leaves the assertions to catch it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
