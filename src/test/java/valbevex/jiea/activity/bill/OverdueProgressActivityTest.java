package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.host.ShadowClassUtils;

import android.support.v4.view.ViewPager;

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
 * Overdue: a loan whose first bill is past its date; OverdueProgressActivity shows its periods by year from what the server computes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class OverdueProgressActivityTest {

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
    public void showsTheOverdueLoansPeriods() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);
        JieaMoneyRoutes.Bill bill = JieaMoneyRoutes.bill(loan);
        bill.payOutTime -= 40L * 24 * 3600 * 1000;

        OverdueProgressActivity progress = Robolectric.buildActivity(OverdueProgressActivity.class).setup().get();
        ViewPager pages = (ViewPager) progress.findViewById(R.id.list_vp);
        waitFor(() -> pages.getAdapter() != null);

        java.util.Set<String> years = new java.util.TreeSet<>();
        for (int i = 1; i <= 3; i++) {
            years.add(new java.text.SimpleDateFormat("yyyy").format(new java.util.Date(bill.payOutTime)
                    .toInstant().atZone(java.time.ZoneId.systemDefault()).plusMonths(i).toInstant().toEpochMilli()));
        }
        assertEquals(years.size(), pages.getAdapter().getCount());
        assertEquals("FRONT_OVERDUE", loan.state);
    }
}
