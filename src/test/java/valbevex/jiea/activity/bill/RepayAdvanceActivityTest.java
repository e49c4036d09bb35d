/*
 * Drives early settlement against the test server. A user added once for the class logs in, takes
 * a 3000 loan over 3 periods, opens the settlement screen and pays through the same execute screen
 * a period repayment uses. The test then checks that the server marks all 3 periods paid and
 * records the loan's state, and that the settlement screen closes.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Settle early: RepayAdvanceActivity shows what settling now costs (the bill due, the principal left and the advance fee) and pays it; the loan is settled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RepayAdvanceActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void settlesTheLoanEarly() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);

        RepayAdvanceActivity advance = Robolectric.buildActivity(RepayAdvanceActivity.class,
                new Intent().putExtra("loanStatus", 9)).setup().get();
        TextView total = (TextView) advance.findViewById(R.id.totalmoney_tv);
        waitFor(() -> total.getText().toString().endsWith("元"));
        // This month's 1045.00, the 2000.00 principal left and 1% of it.
        assertEquals("3065.00元", total.getText().toString());
        advance.findViewById(R.id.submit_bt).performClick();

        Intent next = shadowOf(advance).getNextStartedActivity();
        // repayType 2 tells the execute screen this is a settlement, against 1 for a single
        // period.
        assertEquals(2, next.getIntExtra("repayType", 0));
        RepayExecuteActivity execute = Robolectric.buildActivity(RepayExecuteActivity.class, next).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> execute.status == 1);

        assertEquals(3, JieaMoneyRoutes.bill(loan).paidPeriods);
        assertEquals("FRONT_SETTLE", loan.state);
        // The settlement screen finishes itself after the payment; the wait runs the main looper
        // so that finish can happen.
        waitFor(advance::isFinishing);
        assertEquals(true, advance.isFinishing());
    }
}
