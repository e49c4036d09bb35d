/*
 * Checks confirming a loan on ActBillDetail. The loan is requested directly through NetHelper,
 * with no deal password set, so the screen's confirmation must set one. The test waits for the
 * screen to load loanDetail and checks the amount and term. It then goes through the two dialogs
 * and types into the password grid. A RESULT_OK result code marks the confirmation as done. A
 * second test checks that the back key hands back RESULT_OK when the screen was opened from the
 * withdraw screen.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Confirm a loan on the earlier screen (ActBillDetail): the loan and its card are shown, and the
 * first confirmation sets the deal password and confirms the loan with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActBillDetailTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
        JieaMoneyRoutes.payOutMillis = 0;
    }

    @Test
    public void setsTheDealPasswordAndConfirms() throws Exception {
        MoneyTestSupport.logIn();
        AtomicBoolean taken = new AtomicBoolean();
        NetHelper.submitEncashment(2000, 6, 14, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                taken.set(true);
            }
        });
        waitFor(taken::get);
        // Holds the store's own Loan object, so the state and card checked at the end are those
        // the confirmation wrote.
        Loan loan = server.getStore().loansOf(MoneyTestSupport.user(server).userId).get(0);

        ActBillDetail detail = Robolectric.buildActivity(ActBillDetail.class).setup().get();
        waitFor(() -> detail.loanDetail != null);
        assertEquals("2000.0", ((TextView) detail.findViewById(R.id.applyMoney_tv)).getText().toString());
        assertEquals("6", ((TextView) detail.findViewById(R.id.applyMonth_tv)).getText().toString());

        detail.findViewById(R.id.confirm_btn).performClick();
        // The confirm button opens a first dialog; its OK opens the deal-password dialog, which is
        // then the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok_btn).performClick();
        EditText grid = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.set_deal_gpv);
        // Filling all six digits submits with no further click; the wait polls the result code the
        // screen sets once the server accepts.
        grid.setText("975310");
        waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);

        assertEquals("975310", JieaMoneyRoutes.wallet(MoneyTestSupport.user(server)).dealPassword);
        // The flag goes from unset to 1 once the password is set, so a later confirmation would
        // ask for it instead.
        assertEquals(1, (int) Const.isDealPassword.get());
        assertEquals("FRONT_NOT_REPAY", loan.state);
        // The card is the one MoneyTestSupport.addUser gave the customer.
        assertEquals("6225880212345678", loan.bankCardNo);
    }

    /** The back key on the detail the withdraw screen opened hands back RESULT_OK, so that screen loads again. */
    @Test
    public void backToTheWithdrawScreenHandsBackOk() {
        ActBillDetail detail = Robolectric.buildActivity(ActBillDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), ActBillDetail.class).putExtra("fromwithdraw", "1")).setup().get();
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }
}
