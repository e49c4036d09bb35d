/*
 * Opens the main screen for a logged-in user whose loan was seeded in the server's store, and
 * checks the home tab's repayment cards and product list. Each test seeds the store before
 * building MainActivity, because the activity sends its requests during setup. waitFor then runs
 * the main looper until the lists' adapters fill from the responses, and only after that are views
 * read.
 */
package com.talrerix.qz.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.home.adapter.LoanProductAdapter;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.User;
import valbevex.jiea.R;

public class HomeDashboardTest extends QzAppTest {

    @Test
    public void homeShowsTheUsersRepaymentsAndLoanProducts() throws Exception {
        User user = loginAs("13600136000");
        // Seeded before the activity is built, so the first home request already returns it. The
        // amount, period count and status code go to the store as given.
        server.getStore().addLoan(user.userId, 300000, 3, "FRONT_NOT_REPAY");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        final RecyclerView repayments = activity.findViewById(R.id.repayment_rv);
        // The list exists from setup but fills only after the response is handled on the main
        // looper, so visibility and a non-empty adapter are waited for together.
        waitFor(() -> repayments.getVisibility() == View.VISIBLE && repayments.getAdapter().getItemCount() > 0);
        final RecyclerView products = activity.findViewById(R.id.other_product_rv);
        // The product list loads separately, so it gets its own wait; an exact count of one makes
        // the later get(0) point at the only item.
        waitFor(() -> products.getAdapter().getItemCount() == 1);

        // The card is laid out with its repay button, and the amount block is off screen.
        waitFor(() -> repayments.findViewById(R.id.repayment_tv) != null);
        // findViewById on the RecyclerView searches its child rows, so this works only once the
        // awaited row has been bound.
        assertEquals("去还款", ((TextView) repayments.findViewById(R.id.repayment_tv)).getText().toString());
        // With a loan to repay the amount block is hidden: isShown checks the title and every
        // parent, and the next line checks that the group itself is GONE.
        assertFalse(activity.findViewById(R.id.amount_title_tv).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.amount_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_product_layout).getVisibility());
        // The product's logo is an address the image loader can fetch.
        assertEquals(server.getUrl() + "/files/channel.png",
                ((LoanProductAdapter) products.getAdapter()).getItems().get(0).getLogoUrl());
    }

    /** A loan given as overdue was paid out long enough ago: its card shows the days late in red. */
    @Test
    public void anOverdueLoanShowsOverdue() throws Exception {
        User user = loginAs("13600136001");
        // With this status the repayment list is expected to hold three cards, which is what the
        // wait below checks.
        server.getStore().addLoan(user.userId, 300000, 3, "FRONT_OVERDUE");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        final RecyclerView repayments = activity.findViewById(R.id.repayment_rv);
        waitFor(() -> repayments.getAdapter().getItemCount() == 3);
        // Scrolling and then laying out at 1080 by 1920 makes the RecyclerView bind a holder for
        // position 1; without a layout pass, findViewHolderForAdapterPosition returns null.
        repayments.scrollToPosition(1);
        layout(repayments);
        View card = repayments.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("已逾期10天", ((TextView) card.findViewById(R.id.tips_tv)).getText().toString());
        // The expected red is parsed to an int and compared with the status text's current color.
        assertEquals(Color.parseColor("#FC4F2D"), ((TextView) card.findViewById(R.id.status_tv)).getCurrentTextColor());
    }
}
