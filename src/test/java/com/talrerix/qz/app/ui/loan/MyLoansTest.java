/*
 * Gives a logged-in user one open and one settled loan, switches the main screen to its loans tab,
 * and checks that the first loan list starts with the open loan. The list's adapter is found by a
 * depth-first walk over the window's views, repeated inside waitFor until the list's request has
 * filled it.
 */
package com.talrerix.qz.app.ui.loan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.loan.adapter.LoanListAdapter;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import server.Loan;
import server.User;
import valbevex.jiea.R;

public class MyLoansTest extends QzAppTest {

    @Test
    public void loansTabListsTheLoansInProgress() throws Exception {
        User user = loginAs("13500135000");
        // Kept so its id can be compared; the settled loan added next must not be the first entry
        // of the in-progress list.
        final Loan open = server.getStore().addLoan(user.userId, 200000, 6, "FRONT_NOT_REPAY");
        server.getStore().addLoan(user.userId, 100000, 3, "FRONT_SETTLE");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_loan_layout).performClick();
        final List<String> inProgress = new ArrayList<>();
        // Cleared on each try, so ids from an earlier pass aren't counted twice.
        waitFor(() -> {
            inProgress.clear();
            collectLoans(activity.getWindow().getDecorView(), inProgress);
            return !inProgress.isEmpty();
        });

        assertEquals(open.loanId, inProgress.get(0));
    }

    /**
     * The loan ids of the first loan list (the "in progress" tab).
     */
    private static boolean collectLoans(View view, List<String> ids) {
        // Returns true at the first view with the loan_rv id, so when several pages each hold such
        // a list, only the first one met in the depth-first walk is read.
        if (view.getId() == R.id.loan_rv) {
            LoanListAdapter adapter = (LoanListAdapter) ((android.support.v7.widget.RecyclerView) view).getAdapter();
            // Items can be null before the first response, and any item that isn't a loan entry is
            // skipped.
            if (adapter.getItems() != null) {
                for (Object item : adapter.getItems()) {
                    if (item instanceof LoanListEntity.LoanItemEntity) {
                        ids.add(((LoanListEntity.LoanItemEntity) item).getLoanId());
                    }
                }
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stops the walk as soon as a child's subtree has found the list.
                if (collectLoans(((ViewGroup) view).getChildAt(i), ids)) {
                    return true;
                }
            }
        }
        return false;
    }
}
