package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.JieaMoneyRoutes;
import server.Loan;
import server.StandInServer;

/**
 * Repay a bill: the current period's bill as the server computes it, paid by card through
 * RepayExecuteActivity; the server's status is polled until done and the period is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RepayDetailActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MoneyTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void paysTheCurrentPeriod() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);

        RepayDetailActivity detail = Robolectric.buildActivity(RepayDetailActivity.class,
                new Intent().putExtra("repayType", 1)).setup().get();
        TextView amount = (TextView) detail.findViewById(R.id.currentperiodmoney_tv);
        waitFor(() -> amount.getText().toString().endsWith("元"));
        // 1000 principal, 1% interest and 0.5% service fee of 3000 each month.
        assertEquals("1045.00元", amount.getText().toString());
        detail.findViewById(R.id.submit_bt).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(RepayExecuteActivity.class.getName(), next.getComponent().getClassName());
        RepayExecuteActivity execute = Robolectric.buildActivity(RepayExecuteActivity.class, next).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> execute.status == 1);

        assertEquals(1, execute.status);
        assertEquals(1, JieaMoneyRoutes.bill(loan).paidPeriods);
        assertEquals(100000, loan.repaidFen);
        assertTrue("FRONT_NOT_REPAY".equals(loan.state));
    }
}
