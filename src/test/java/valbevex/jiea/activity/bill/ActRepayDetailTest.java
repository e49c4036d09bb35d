/*
 * Pays the current period through ActRepayDetail and ActRepayExecute with repay type 1. The first
 * test's balance covers the bill, and the second test's covers only part of it. Wallet balances
 * are kept in fen, so an accountFen of 150000 shows as 1500.00. Each test waits for the detail
 * screen to load its amount and builds the execute screen from the intent the submit started. It
 * then waits for the confirm button to be enabled and expects the detail screen to finish after
 * paying.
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
import server.User;
import valbevex.jiea.Constants.Const;

/**
 * Repay this period on the earlier screens: ActRepayDetail shows the bill as the server computes
 * it, and ActRepayExecute pays it from the account's balance, which covers it, or from the balance
 * and the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActRepayDetailTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void paysThePeriodFromTheAccount() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);
        JieaMoneyRoutes.Wallet wallet = JieaMoneyRoutes.wallet(MoneyTestSupport.user(server));
        // 150000 fen is 1500.00, more than the 1045.00 bill.
        wallet.accountFen = 150000;

        ActRepayDetail detail = Robolectric.buildActivity(ActRepayDetail.class,
                new Intent().putExtra("repayType", 1)).setup().get();
        TextView amount = (TextView) detail.findViewById(R.id.currentperiodmoney_tv);
        waitFor(() -> amount.getText().toString().endsWith("元"));
        assertEquals("1045.00元", amount.getText().toString());
        // The first unpaid period is period 1, shown as "第1期".
        assertEquals("第1期", ((TextView) detail.findViewById(R.id.currentperiod_tv)).getText().toString());
        detail.findViewById(R.id.submit_bt).performClick();

        ActRepayExecute execute = Robolectric.buildActivity(ActRepayExecute.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        assertEquals("1500.00元", ((TextView) execute.findViewById(R.id.accountmoney_tv)).getText().toString());
        // Gone because the balance covers the whole bill and nothing falls on the card.
        assertEquals(View.GONE, execute.findViewById(R.id.overduemoney_tv).getVisibility());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(detail::isFinishing);

        assertEquals(true, detail.isFinishing());
        assertEquals(1, JieaMoneyRoutes.bill(loan).paidPeriods);
        // 1500.00 - 1045.00 = 455.00 left, which is 45500 fen.
        assertEquals(45500, wallet.accountFen);
    }

    /** The bill of the loan the screen names is paid: the balance first, the card for the rest. */
    @Test
    public void paysTheNamedLoanByCardAfterTheAccount() throws Exception {
        MoneyTestSupport.logIn();
        User user = MoneyTestSupport.user(server);
        Loan other = server.getStore().addLoan(user.userId, 100000, 3, "FRONT_NOT_REPAY");
        // With two open loans, the payment has to follow the loan the screen is pointed at; the
        // named one is added last.
        Loan named = server.getStore().addLoan(user.userId, 60000, 3, "FRONT_NOT_REPAY");
        JieaMoneyRoutes.wallet(user).accountFen = 10000;
        // Points the screen at the named loan: the store's id with its first character dropped,
        // parsed as a long.
        Const.loanId.set(Long.parseLong(named.loanId.substring(1)));
        Const.unionpayOverAmount.set(5000);

        ActRepayDetail detail = Robolectric.buildActivity(ActRepayDetail.class,
                new Intent().putExtra("repayType", 1)).setup().get();
        TextView amount = (TextView) detail.findViewById(R.id.currentperiodmoney_tv);
        waitFor(() -> amount.getText().toString().endsWith("元"));
        // Only the named loan's bill, not the bill of the loan added before it.
        assertEquals("209.00元", amount.getText().toString());
        detail.findViewById(R.id.submit_bt).performClick();
        ActRepayExecute execute = Robolectric.buildActivity(ActRepayExecute.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        // Of the 209.00 owed, 100.00 (10000 fen) comes from the balance, so 109.00 falls on the
        // card.
        assertEquals("109.00元", ((TextView) execute.findViewById(R.id.bankcardmoney_tv)).getText().toString());
        execute.findViewById(R.id.confirm_btn).performClick();
        waitFor(detail::isFinishing);

        assertEquals(1, JieaMoneyRoutes.bill(named).paidPeriods);
        assertEquals(0, JieaMoneyRoutes.bill(other).paidPeriods);
        // The balance is used first and ends at 0.
        assertEquals(0, JieaMoneyRoutes.wallet(user).accountFen);
    }
}
