/*
 * Drives one period's repayment against the test server, each screen built with Robolectric from
 * the intent the previous one started. The user and card are added once for the class. The test
 * logs in, takes a loan, and walks the bill screen, the card chooser, the bill detail and the pay
 * screen in that order. After each server round trip it waits before asserting.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.BankCardBean;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Repay a bill: RepayActivity shows the loan's periods as the server computes them; the card to
 * repay from is changed; the current period's bill (RepayDetailActivity) is paid by card through
 * RepayExecuteActivity, the server's status polled until done, and the period is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class RepayActivityTest extends StandInServerTest {

    /**
     * Runs once for the class, so the card number the test later picks is already in the user's
     * wallet on the server before any screen asks for it.
     */
    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
        JieaMoneyRoutes.wallet(MoneyTestSupport.user(server)).addCard("工商银行", "6222020200112233");
    }

    @Test
    public void paysTheCurrentPeriod() throws Exception {
        MoneyTestSupport.logIn();
        // A 3000 loan over 3 periods; the amounts asserted below follow from these two numbers.
        Loan loan = MoneyTestSupport.takeLoan(server, 3000, 3);

        RepayActivity repay = Robolectric.buildActivity(RepayActivity.class,
                new Intent().putExtra("channelName", "自营")).setup().get();
        TextView months = (TextView) repay.findViewById(R.id.applyMonth_tv);
        // The counter reads paid over total periods, so a fresh 3-period loan shows 0/3 once the
        // server's bill has arrived; asserting before the wait would race the reply.
        waitFor(() -> "0/3".equals(months.getText().toString()));
        assertEquals("0/3", months.getText().toString());
        assertEquals(true, ((ViewPager) repay.findViewById(R.id.list_vp)).getAdapter().getCount() >= 1);

        repay.findViewById(R.id.replace_card_tv).performClick();
        ShadowActivity shadow = shadowOf(repay);
        // The card screen is started for a result. The test plays MyBankCardActivity's part by
        // handing back a BankCardBean under "data" with RESULT_OK, and the server's loan must then
        // carry that card number.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(MyBankCardActivity.class.getName(), chooser.intent.getComponent().getClassName());
        BankCardBean card = new BankCardBean();
        card.setBankCardNO("6222020200112233");
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("data", card));
        waitFor(() -> "6222020200112233".equals(loan.bankCardNo));
        assertEquals("6222020200112233", loan.bankCardNo);

        repay.findViewById(R.id.repay_tv).performClick();
        // repayType 1 marks a current-period repayment; the early settlement test expects 2.
        Intent detailIntent = shadow.getNextStartedActivity();
        assertEquals(1, detailIntent.getIntExtra("repayType", 0));
        RepayDetailActivity detail = Robolectric.buildActivity(RepayDetailActivity.class, detailIntent).setup().get();
        TextView amount = (TextView) detail.findViewById(R.id.currentperiodmoney_tv);
        waitFor(() -> amount.getText().toString().endsWith("元"));
        // 1000 principal, 1% interest and 0.5% service fee of 3000 each month.
        assertEquals("1045.00元", amount.getText().toString());
        detail.findViewById(R.id.submit_bt).performClick();

        RepayExecuteActivity execute = Robolectric.buildActivity(RepayExecuteActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> execute.findViewById(R.id.confirm_btn).isEnabled());
        execute.findViewById(R.id.confirm_btn).performClick();
        // status turns 1 once the polled pay order is reported done, and the server state is only
        // checked after that.
        waitFor(() -> execute.status == 1);

        assertEquals(1, JieaMoneyRoutes.bill(loan).paidPeriods);
        // 100000 fen is 1000.00 yuan: the period's principal share of 3000 / 3, not the 1045.00
        // billed.
        assertEquals(100000, loan.repaidFen);
        // The bill screen, still alive underneath, reloads and moves its counter to 1/3.
        waitFor(() -> "1/3".equals(months.getText().toString()));
        assertEquals("1/3", months.getText().toString());
        // Reloaded under the pay screen, the bill screen's loading dialog closes all the same.
        assertFalse(MoneyTestSupport.loadingShown());
    }
}
