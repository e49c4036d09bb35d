package com.talrerix.qz.app.ui.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.User;
import valbevex.jiea.R;

public class HomeDashboardTest extends QzAppTest {

    @Test
    public void homeShowsTheUsersRepaymentsAndLoanProducts() throws Exception {
        User user = loginAs("13600136000");
        server.getStore().addLoan(user.userId, 300000, 3, "FRONT_NOT_REPAY");
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        final RecyclerView repayments = activity.findViewById(R.id.repayment_rv);
        waitFor(() -> repayments.getVisibility() == View.VISIBLE && repayments.getAdapter().getItemCount() > 0);
        final RecyclerView products = activity.findViewById(R.id.other_product_rv);
        waitFor(() -> products.getAdapter().getItemCount() == 1);

        assertEquals(View.GONE, activity.findViewById(R.id.amount_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_product_layout).getVisibility());
    }
}
