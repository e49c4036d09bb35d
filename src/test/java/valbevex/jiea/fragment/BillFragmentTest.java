/*
 * Checks the bill tab. After logging in and taking a 3000 loan over three terms, a tap on the tab
 * in the main activity must list that one loan. The row must show its unpaid state, the amount due
 * and the term count the server returns.
 */
package valbevex.jiea.fragment;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.bill.MoneyTestSupport;
import valbevex.jiea.host.ShadowClassUtils;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bills: the bill tab of the home shell (BillFragment, BillAdapter) lists the customer's loans
 * with their state and the bill due as the server computes them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class BillFragmentTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // Adds the user that the shared money helper logs in with.
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void listsTheBills() throws Exception {
        MoneyTestSupport.logIn();
        MoneyTestSupport.takeLoan(server, 3000, 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_bill_layout).performClick();
        // Both the list and its adapter are checked, so that neither is null when the rows are
        // counted.
        waitFor(() -> main.findViewById(R.id.bill_rv) != null
                && ((RecyclerView) main.findViewById(R.id.bill_rv)).getAdapter() != null);
        RecyclerView bills = (RecyclerView) main.findViewById(R.id.bill_rv);
        assertEquals(1, bills.getAdapter().getItemCount());
        bills.measure(0, 0);
        // Measuring and laying out creates the row views, without which getChildAt(0) is null.
        bills.layout(0, 0, 1080, 1920);
        assertEquals("未还", ((TextView) bills.getChildAt(0).findViewById(R.id.loanstatus_tv)).getText().toString());
        // These figures come from the server's computation for a 3000 loan over 3 terms.
        assertEquals("1045.00", ((TextView) bills.getChildAt(0).findViewById(R.id.moneyvalue_tv)).getText().toString());
        assertEquals("0/3", ((TextView) bills.getChildAt(0).findViewById(R.id.timevalue_tv)).getText().toString());
    }
}
