/*
 * Checks the older bill fragment, placed by hand into the main activity. It must list the one loan
 * taken, with the server's figures. A tap on its row must start the repayment detail and store the
 * loan's id. The title's right text must start the settled-loans screen. Started activities are
 * read from the activity's shadow one at a time, in order.
 */
package valbevex.jiea.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.MainActivity;
import valbevex.jiea.activity.bill.ActHaveSettle;
import valbevex.jiea.activity.bill.ActRepayDetail;
import valbevex.jiea.activity.bill.MoneyTestSupport;
import valbevex.jiea.host.ShadowClassUtils;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Loan;

/**
 * Bills on the earlier tab (FraBill in the home shell): the loan's bill is listed as the server
 * computes it; a tap opens its repayment, and the title's right text the settled loans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FraBillTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void listsTheBillsAndOpensTheRepayment() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);
        // Cleared first, so the later check proves that the row tap wrote the id.
        Const.loanId.set(0L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FraBill bills = new FraBill();
        // commitNow attaches the fragment at once, so getView() below is not null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, bills).commitNow();
        RecyclerView list = (RecyclerView) bills.getView().findViewById(R.id.bill_rv);
        // Polls until the list has an adapter before its rows are counted.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("1045.00", ((TextView) list.getChildAt(0).findViewById(R.id.moneyvalue_tv)).getText().toString());
        assertEquals("0/3", ((TextView) list.getChildAt(0).findViewById(R.id.timevalue_tv)).getText().toString());

        list.getChildAt(0).performClick();
        // Under Robolectric the started activity is only recorded, and its intent is taken here.
        Intent repay = shadowOf(main).getNextStartedActivity();
        assertEquals(ActRepayDetail.class.getName(), repay.getComponent().getClassName());
        // The server's loan id with its first character dropped is the number the app stores.
        assertEquals(Long.parseLong(loan.loanId.substring(1)), (long) Const.loanId.get());

        TextView settled = (TextView) bills.getView().findViewById(R.id.rightText_tv);
        assertEquals("已结清", settled.getText().toString());
        settled.performClick();
        // The next recorded intent after the repayment one, which comes from the tap on the title
        // text.
        assertEquals(ActHaveSettle.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
