/*
 * Makes a taken loan overdue by moving its bill's pay-out time back. It then checks that
 * OverdueActivity computes what is owed, that OverdueProgressActivity shows its periods, and that
 * RepayExecuteActivity pays the bill. Each screen is built from the intent the one before it
 * started, and every check waits on the server's answer first. After paying, the overdue screen
 * loads again, so its owed field is polled until it reads zero.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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
 * Overdue: a loan whose first bill is 10 days past its date; OverdueActivity shows what is owed
 * with the late fee and penalty, its progress screen the periods by year, and paying it through
 * RepayExecuteActivity ends the overdue state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class OverdueActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void paysTheOverdueBill() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);
        // This is the server's own bill, so the change below reaches the server, and its
        // paidPeriods is read at the end.
        JieaMoneyRoutes.Bill bill = JieaMoneyRoutes.bill(loan);
        // One month and 10 days back puts the first bill 10 days past its date; the extra 60000 ms
        // moves the time one minute later than that.
        bill.payOutTime = java.time.ZonedDateTime.now().minusMonths(1).minusDays(10).toInstant().toEpochMilli() + 60000;

        OverdueActivity overdue = Robolectric.buildActivity(OverdueActivity.class,
                new Intent().putExtra("channelName", "自营")).setup().get();
        TextView owed = (TextView) overdue.findViewById(R.id.overdue_money_tv);
        // The bottom bar shows once the overdue data has loaded. The owed figure then works out as
        // 1045.00 + 20.00 + 5.225 (0.05% of 1045.00 for 10 days) = 1070.225, shown as 1070.23.
        waitFor(() -> overdue.findViewById(R.id.bottom_ly).getVisibility() == View.VISIBLE);
        // 1045.00, a 20.00 late fee and 0.05% of 1045.00 for each of the 10 days.
        assertEquals("1070.23元", owed.getText().toString());
        assertEquals("10", ((TextView) overdue.findViewById(R.id.overdue_days_tv)).getText().toString());
        assertEquals("FRONT_OVERDUE", loan.state);

        overdue.findViewById(R.id.overdueprocessbtn).performClick();
        OverdueProgressActivity progress = Robolectric.buildActivity(OverdueProgressActivity.class,
                shadowOf(overdue).getNextStartedActivity()).setup().get();
        ViewPager pages = (ViewPager) progress.findViewById(R.id.list_vp);
        waitFor(() -> pages.getAdapter() != null);
        // The number of pages follows how the periods fall across years, so only at least one page
        // is required.
        assertEquals(true, pages.getAdapter().getCount() >= 1);

        overdue.findViewById(R.id.repaybtn).performClick();
        Intent pay = shadowOf(overdue).getNextStartedActivity();
        // Repay type 3 here, where the other screens pass 1 for a period and 2 for settling early.
        assertEquals(3, pay.getIntExtra("repayType", 0));
        RepayExecuteActivity execute = Robolectric.buildActivity(RepayExecuteActivity.class, pay).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> execute.status == 1);

        assertEquals(1, bill.paidPeriods);
        // With the period paid, the loan leaves FRONT_OVERDUE.
        assertEquals("FRONT_NOT_REPAY", loan.state);
        // Paid (repayType 3): the overdue screen loads its bill again, with nothing owed.
        waitFor(() -> owed.getText().toString().startsWith("0.00"));
        assertEquals("0.00元", owed.getText().toString());
    }
}
