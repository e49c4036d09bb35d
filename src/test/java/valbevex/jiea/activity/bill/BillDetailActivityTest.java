/*
 * Confirms two loans through BillDetailActivity and its deal-password grid. The first
 * confirmation, with no password yet, sets 135790. The second asks for it, refuses 111111 with a
 * toast giving the tries left and leaves the loan waiting, then accepts the right password. The
 * helpers split the flow: withdraw requests a loan and returns the newest, open walks the confirm
 * dialogs up to the grid, and confirm sets a first password on top of open.
 */
package valbevex.jiea.activity.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import server.JieaMoneyRoutes;
import server.Loan;

/**
 * Confirm a loan: BillDetailActivity shows the loan to confirm and its card; the first loan sets
 * the deal password, the next asks for it, and a wrong one is refused with the tries the server
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class BillDetailActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        MoneyTestSupport.addUser(server);
        JieaMoneyRoutes.payOutMillis = 0;
    }

    @Test
    public void confirmsWithTheDealPassword() throws Exception {
        MoneyTestSupport.logIn();
        // Requested through NetHelper without a deal password, so confirming it has to set one.
        Loan first = withdraw(1500, 3);
        // The log-in screen's empty fields, registered on the shared SubmitControl, don't count here.
        Robolectric.buildActivity(LoginActivity.class).setup();
        confirm("135790");
        assertEquals("FRONT_NOT_REPAY", first.state);
        assertEquals("135790", JieaMoneyRoutes.wallet(MoneyTestSupport.user(server)).dealPassword);

        Loan second = withdraw(1500, 6);
        BillDetailActivity detail = open();
        EditText grid = grid(detail);
        grid.setText("111111");
        // Six digits in the grid submit without a click; the toast is the only sign that the
        // server refused them.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("交易密码输入错误"));
        assertEquals("交易密码输入错误，还有2次尝试机会", ShadowToast.getTextOfLatestToast());
        // A refused password leaves the loan unconfirmed.
        assertEquals("FRONT_WAIT_CONFIRM", second.state);
        grid.setText("135790");
        waitFor(() -> "FRONT_NOT_REPAY".equals(second.state));
        assertEquals("FRONT_NOT_REPAY", second.state);
        // Back at 3 after the right password, where the wrong one had brought the count down to 2.
        assertEquals(3, JieaMoneyRoutes.wallet(MoneyTestSupport.user(server)).triesLeft);
    }

    private Loan withdraw(double amount, int periods) throws Exception {
        AtomicBoolean taken = new AtomicBoolean();
        NetHelper.submitEncashment(amount, periods, 14, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                taken.set(true);
            }
        });
        waitFor(taken::get);
        List<Loan> loans = server.getStore().loansOf(MoneyTestSupport.user(server).userId);
        // Takes the last loan in the store's list as the one just requested.
        return loans.get(loans.size() - 1);
    }

    /** Opens the loan's detail and confirms it; the password dialog is left showing. */
    private BillDetailActivity open() throws Exception {
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        waitFor(() -> detail.loanDetail != null);
        assertTrue(detail.findViewById(R.id.confirm_btn).isEnabled());
        detail.findViewById(R.id.confirm_btn).performClick();
        // The first dialog asks to confirm the loan; its OK opens the password dialog.
        Dialog confirmDialog = ShadowDialog.getLatestDialog();
        confirmDialog.findViewById(R.id.confirm_ok_btn).performClick();
        // The password dialog shows after the progress of the tries-left request, if any.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.set_deal_gpv) != null);
        return detail;
    }

    private void confirm(String dealPassword) throws Exception {
        BillDetailActivity detail = open();
        // Zero means no deal password is set yet, which is what makes this the setting
        // confirmation.
        assertEquals(0, (int) Const.isDealPassword.get());
        grid(detail).setText(dealPassword);
        // Both must hold before returning: the password flag set, and the loaded loan's state no
        // longer 4.
        waitFor(() -> Const.isDealPassword.get() == 1 && detail.loanDetail.getState() != 4);
    }

    private static EditText grid(BillDetailActivity detail) {
        // The grid is in the latest shown dialog, not among the activity's own views.
        return (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.set_deal_gpv);
    }
}
