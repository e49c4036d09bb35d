/*
 * Follows settling early across two screens. ActRepayAdvance loads the cost of settling the loan
 * taken in setup, and its submit starts ActRepayExecute with repay type 2. With nothing in the
 * account, the whole sum is shown as the card amount. Confirming it settles the loan and finishes
 * the advance screen.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.view.View;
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
 * Settle early on the earlier screens: ActRepayAdvance shows what settling costs now, and
 * ActRepayExecute, with no balance in the account, pays it by a pay order; the loan is settled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActRepayAdvanceTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void settlesByPayOrder() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);

        ActRepayAdvance advance = Robolectric.buildActivity(ActRepayAdvance.class,
                new Intent().putExtra("loanStatus", 9)).setup().get();
        TextView total = (TextView) advance.findViewById(R.id.totalmoney_tv);
        // The total ends in "元" only once the server's figures are filled in, so this waits for
        // the load.
        waitFor(() -> total.getText().toString().endsWith("元"));
        // This month's 1045.00, the 2000.00 principal left and 1% of it.
        assertEquals("1045.00元", ((TextView) advance.findViewById(R.id.currentperiodmoney_tv)).getText().toString());
        assertEquals("2020.00元", ((TextView) advance.findViewById(R.id.advancemoney_tv)).getText().toString());
        // 1045.00 + 2020.00 = 3065.00, where 2020.00 is the 2000.00 principal plus 20.00.
        assertEquals("3065.00元", total.getText().toString());
        advance.findViewById(R.id.submit_bt).performClick();

        Intent next = shadowOf(advance).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("repayType", 0));
        ActRepayExecute execute = Robolectric.buildActivity(ActRepayExecute.class, next).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        // Visible here with a zero balance; ActRepayDetailTest expects it gone when the balance
        // covers the whole bill.
        assertEquals(View.VISIBLE, execute.findViewById(R.id.overduemoney_tv).getVisibility());
        assertEquals("3065.00元", ((TextView) execute.findViewById(R.id.bankcardmoney_tv)).getText().toString());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(advance::isFinishing);

        assertEquals(true, advance.isFinishing());
        assertEquals("FRONT_SETTLE", loan.state);
        // The balance is still zero, so the card paid the whole sum.
        assertEquals(0, JieaMoneyRoutes.wallet(MoneyTestSupport.user(server)).accountFen);
    }
}
