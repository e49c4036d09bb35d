/*
 * Opens the credit overview twice. The first time no user is logged in: six items are listed, and
 * tapping one starts the login screen. The second time comes after a login, and the grid and score
 * come from the server's record for the user. The guest run has to come first, because the login
 * leaves session state that the second screen relies on.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.CreditTabBean;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Credit overview: a guest sees the items to fill and is sent to log in; a logged-in user sees the
 * states and score the stand-in server keeps, and an item opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreditActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // Marks item 4 done for this user, which is why the grid's second entry reports status 3
        // below.
        server.getStore().addUser("13800000051", "abc12345").creditDone.add("jiea_item_4");
    }

    @Test
    public void showsItemsAndOpensThem() throws Exception {
        // Clears any session left by other tests in the same process, so the screen opens as a
        // guest.
        Const.clearUserData();
        CreditActivity guest = Robolectric.buildActivity(CreditActivity.class).setup().get();
        GridView grid = (GridView) guest.findViewById(R.id.tab_gv);
        // The grid fills only after the item list arrives, so this waits for a non-empty adapter
        // before counting.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        assertEquals(6, grid.getAdapter().getCount());
        tap(grid, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000051");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);

        CreditActivity screen = Robolectric.buildActivity(CreditActivity.class).setup().get();
        GridView items = (GridView) screen.findViewById(R.id.tab_gv);
        waitFor(() -> items.getAdapter().getCount() > 0);
        assertEquals("70", ((TextView) screen.findViewById(R.id.creadit_score_tv)).getText().toString());
        CreditTabBean phone = (CreditTabBean) items.getAdapter().getItem(1);
        assertEquals(4, phone.getDetailType());
        assertEquals(3, phone.getDetailStatus());
        tap(items, 0);
        assertEquals(CreditAuthRealNameActiviy.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(GridView grid, int position) {
        // Builds a fresh view for the position with no recycled view and passes the position as
        // the id as well, so the grid's item listener fires as if that cell had been tapped.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Returns silently once the 10 s deadline passes; the assertion after the call then fails
        // instead.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs anything posted by the response that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
