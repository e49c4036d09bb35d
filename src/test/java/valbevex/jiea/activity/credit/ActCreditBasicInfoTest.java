/*
 * Logs in, opens the basic info screen from the credit screen's row and fills its three forms,
 * each a fragment in a ViewPager. page finds a form's fragment and waits for its saved data, pick
 * taps a row and an item in the list dialog it opens, and tap idles the main looper around a
 * click. Each submit moves the pager on by one; after the third the screen closes, and the stored
 * values and a fresh credit screen are checked.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.ActLogin;
import valbevex.jiea.fragment.FraAssetsInfo;
import valbevex.jiea.fragment.FraFamilyInfo;
import valbevex.jiea.fragment.FraWorkInfo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * The earlier basic info: the family, work and house forms are filled with their pickers and
 * submitted in turn; the stand-in server keeps each, and basic info is done.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCreditBasicInfoTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        User user = server.getStore().addUser("13800000065", "abc12345");
        user.realName = "张三";
        user.idNo = "110101199001011234";
    }

    @Test
    public void fillsTheThreeForms() throws Exception {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000065");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        ActCredit credit = Robolectric.buildActivity(ActCredit.class).setup().get();
        // Waits for creditTabs to be filled from the server before a row is tapped.
        waitFor(() -> !credit.creditTabs.isEmpty());
        credit.findViewById(R.id.basic_info_layout).performClick();
        ActCreditBasicInfo screen = Robolectric.buildActivity(ActCreditBasicInfo.class,
                shadowOf(credit).getNextStartedActivity()).setup().get();
        // Waits for the region data to load before the family form's address row is used.
        waitFor(() -> screen.getRegionData() != null);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp);

        View family = page(screen, FraFamilyInfo.class);
        pick(family, R.id.education_layout, 1);
        pick(family, R.id.marriage_layout, 1);
        tap(family, R.id.current_address_layout);
        // The address dialog is accepted as it opens, with no region chosen by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        ((EditText) family.findViewById(R.id.email_et)).setText("a@b.cn");
        tap(family, R.id.submit_btn);
        // A successful submit advances the pager to the work form at index 1.
        waitFor(() -> pager.getCurrentItem() == 1);

        View work = page(screen, FraWorkInfo.class);
        pick(work, R.id.work_layout, 2);
        ((EditText) work.findViewById(R.id.per_month_income_et)).setText("6000");
        ((EditText) work.findViewById(R.id.year_income_et)).setText("80000");
        tap(work, R.id.submit_btn);
        waitFor(() -> pager.getCurrentItem() == 2);

        View assets = page(screen, FraAssetsInfo.class);
        pick(assets, R.id.house_status_layout, 0);
        pick(assets, R.id.car_status_layout, 0);
        tap(assets, R.id.submit_btn);
        // The house form is the last; its submit closes the screen.
        waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        User user = server.getStore().findUser("13800000065");
        // The stored values are not the list positions: education position 1 is saved as 2, work
        // position 2 as identity 203, and house position 0 as housePropertyType 1.
        assertEquals(2, server.getStore().jieaForms.get(user.userId + "/family").get("education").getAsInt());
        assertEquals(203, server.getStore().jieaForms.get(user.userId + "/work").get("identity").getAsInt());
        assertEquals(1, server.getStore().jieaForms.get(user.userId + "/house").get("housePropertyType").getAsInt());
        ActCredit again = Robolectric.buildActivity(ActCredit.class).setup().get();
        waitFor(() -> !again.creditTabs.isEmpty());
        // A new credit screen reads the status back; tab 1 must show 3 after all three forms.
        assertEquals(3, again.creditTabs.get(1).getDetailStatus());
    }

    /** The form's page once its saved info has loaded (the loading layout gone), as a user sees it. */
    private static View page(ActCreditBasicInfo screen, Class<? extends Fragment> form) throws InterruptedException {
        // Scans the screen's fragments for the first of the requested class; if none is found, the
        // test fails with the form's name.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (form.isInstance(fragment)) {
                View page = fragment.getView();
                // empty_layout turning GONE marks that the form's saved data has loaded.
                waitFor(() -> page.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
                return page;
            }
        }
        throw new AssertionError(form.getSimpleName() + " not shown");
    }

    private static void tap(View page, int id) {
        // Idles first so pending UI work is done, and asserts the view is enabled, so a form that
        // a user could not submit fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(id).isEnabled());
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the picker row and the item at position in the list dialog it opens. */
    private static void pick(View page, int row, int position) {
        tap(page, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv);
        // The dialog's ListView is found by its lv id and clicked with an adapter view built for
        // that position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops at the deadline without failing; the caller's next check reports the timeout. The
        // last idle runs work posted by the reply that met the condition.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
