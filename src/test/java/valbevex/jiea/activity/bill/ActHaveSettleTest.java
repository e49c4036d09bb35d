/*
 * Settles a freshly taken loan in one payment through NetHelper.requestPayment with repay type 2,
 * the type ActRepayAdvance passes for settling early. It then opens ActHaveSettle and checks that
 * its list holds one row showing the loan's amount.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settled loans on the earlier screen: ActHaveSettle lists a loan settled early, with its amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActHaveSettleTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
    }

    @Test
    public void listsTheSettledLoan() throws Exception {
        MoneyTestSupport.logIn();
        MoneyTestSupport.takeLoan(server, 1500, 3);
        // The sum paid below adds up as 522.50 + 1000.00 + 10.00 = 1532.50.
        AtomicBoolean paid = new AtomicBoolean();
        // Settles it: 522.50 this month, 1000.00 principal left and 1% of it.
        NetHelper.requestPayment(Const.userId.get(), 1532.50, 2, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                paid.set(true);
            }
        });
        waitFor(paid::get);

        ActHaveSettle settled = Robolectric.buildActivity(ActHaveSettle.class).setup().get();
        RecyclerView list = (RecyclerView) settled.findViewById(R.id.havesettle_rv);
        // The adapter appears only once the list request has answered, so its presence marks the
        // data as loaded.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("1500.00", ((TextView) list.getChildAt(0).findViewById(R.id.loanmoney_tv)).getText().toString());
    }
}
