/*
 * Starts the execute screen directly, with the amount text and the repayType 1 that a bill screen
 * would pass, so no bill screen is involved. The amount is then replaced by a typed 5500, more
 * than the whole 3000 loan. The test waits for the done status and for the loading dialog to
 * close.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Repay over the card limit: RepayExecuteActivity makes a pay order, asks for its state and, the
 * order paid, ends as a card repayment does; its loading dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RepayExecuteActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void paidOrderEndsTheRepayment() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);

        RepayExecuteActivity execute = Robolectric.buildActivity(RepayExecuteActivity.class,
                new Intent().putExtra("data", "1045.00元").putExtra("repayType", 1)).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) execute.findViewById(R.id.overduemoney_tv)).setText("5500");
        execute.findViewById(R.id.confirm_btn).performClick();
        // The dialog is part of the wait condition, so the test waits for its close too instead of
        // checking it the moment status turns 1.
        waitFor(() -> execute.status == 1 && !MoneyTestSupport.loadingShown());

        assertFalse(MoneyTestSupport.loadingShown());
        // Paying 5500 against a 3000 loan leaves all 3 periods paid.
        assertEquals(3, JieaMoneyRoutes.bill(loan).paidPeriods);
    }
}
