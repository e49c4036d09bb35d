/*
 * Settles a 2000 loan over 6 periods in one payment of repay type 2 through NetHelper. It then
 * checks that two screens read the result from the server: HaveSettleActivity lists one settled
 * loan with its amount, and RepaymentHistoryActivity lists the payment. Both lists fill
 * asynchronously, so each test step waits for the adapter and then measures and lays out the
 * RecyclerView so that row views exist.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.mine.RepaymentHistoryActivity;
import valbevex.jiea.host.ShadowClassUtils;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Settled loans: a loan paid off by card is listed by HaveSettleActivity with its amount and term,
 * and the payment by RepaymentHistoryActivity under its month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class HaveSettleActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void listsTheSettledLoan() throws Exception {
        MoneyTestSupport.logIn();
        Loan loan = MoneyTestSupport.takeLoan(server, 2000, 6);
        // The sum paid below works out as 363.33 + 1666.67 + 16.67 = 2046.67, where 1666.67 is
        // 2000.00 less one period's 333.33.
        AtomicBoolean paid = new AtomicBoolean();
        // This month's 363.33, the 1666.67 principal left and 1% of it.
        NetHelper.requestPayment(Const.userId.get(), 2046.67, 2, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                paid.set(true);
            }
        });
        waitFor(paid::get);
        // Paying it all moves the loan straight to FRONT_SETTLE once the request returns.
        assertEquals("FRONT_SETTLE", loan.state);

        HaveSettleActivity settled = Robolectric.buildActivity(HaveSettleActivity.class).setup().get();
        RecyclerView list = (RecyclerView) settled.findViewById(R.id.havesettle_rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView money = (TextView) list.getChildAt(0).findViewById(R.id.loanmoney_tv);
        assertEquals("2000.00", money.getText().toString());

        // Opened after the payment, so its first load already includes it.
        RepaymentHistoryActivity history = Robolectric.buildActivity(RepaymentHistoryActivity.class).setup().get();
        RecyclerView repayments = (RecyclerView) history.findViewById(R.id.repayment_history_rv);
        waitFor(() -> repayments.getAdapter() != null);
        repayments.measure(0, 0);
        repayments.layout(0, 0, 1080, 1920);
        // One payment gives two rows here; the payment itself is read from the second row, at
        // index 1.
        assertEquals(2, repayments.getAdapter().getItemCount());
        assertEquals("2046.67", ((TextView) repayments.getChildAt(1).findViewById(R.id.amount_tv)).getText().toString());
    }
}
