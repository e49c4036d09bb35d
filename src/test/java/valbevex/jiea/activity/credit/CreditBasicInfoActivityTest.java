/*
 * Logs a user in and opens the basic info screen with two tabs. The test fills the personal form
 * by tapping each picker row and choosing an item in the list or region dialog it opens, then
 * types income and email. Submitting brings up a confirmation dialog; after "继续提交" the screen
 * saves to the server, closes with RESULT_OK and moves on to the contacts form. Opening the screen
 * again shows the saved answers. Opening it with the personal tab already done goes straight to
 * the contacts form.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.dialog.RegionDialog;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.CreditTabBean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Basic info: the personal info form is filled through its pickers (education, marriage, work,
 * address wheels, house, car), submitted to the stand-in server, and read back when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CreditBasicInfoActivityTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        server.getStore().addUser("13800000031", "abc12345");
    }

    @Test
    public void fillsSubmitsAndReadsBack() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000031");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);

        // Status 1 leaves the personal tab still to fill; open(3) below passes the finished state
        // instead.
        CreditBasicInfoActivity screen = open(1);
        // The positions chosen here are what the reopened screen must show further down.
        pick(screen, R.id.education_layout, 1);
        pick(screen, R.id.marriage_layout, 1);
        pick(screen, R.id.work_layout, 2);
        pick(screen, R.id.house_status_layout, 0);
        pick(screen, R.id.car_status_layout, 1);
        // Idling runs pending main-thread work from the last pick before the address row opens its
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.current_address_layout).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        assertTrue(region instanceof RegionDialog);
        // No wheel is scrolled, so sure_tv takes the wheels' starting selections.
        shadowOf(Looper.getMainLooper()).idle();
        region.findViewById(R.id.sure_tv).performClick();
        ((EditText) screen.findViewById(R.id.month_income_et)).setText("6000");
        ((EditText) screen.findViewById(R.id.email_et)).setText("a@b.cn");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit_btn).performClick();
        // Submitting first shows a dialog, and its button is found by its text in the dialog's
        // view tree.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续提交");
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The server record gains the personal item once the submission has been handled.
        assertTrue(server.getStore().findUser("13800000031").creditDone.contains("jiea_item_101"));
        // The contacts item (9) goes on to the contacts form.
        Intent contacts = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActCreditContactsInfo.class.getName(), contacts.getComponent().getClassName());
        assertEquals(9, ((CreditTabBean) contacts.getSerializableExtra("data")).getDetailType());

        // A new screen with the same tabs loads the saved info, so the test waits for the fields
        // and then checks them against the picks made above.
        CreditBasicInfoActivity again = open(1);
        waitFor(() -> "本科".equals(text(again, R.id.education_status_tv)));
        assertEquals("本科", text(again, R.id.education_status_tv));
        assertEquals("已婚", text(again, R.id.marriage_status_tv));
        assertEquals("自由职业", text(again, R.id.work_status_tv));
        assertEquals("北京市北京市东城区", text(again, R.id.current_address_tv));
        assertEquals("6000", text(again, R.id.month_income_et));

        // Opened with the personal item done and contacts still to do: on to the contacts form.
        CreditBasicInfoActivity contactsLeft = open(3);
        // With the personal tab at status 3, the screen starts the contacts form right away,
        // without any input.
        assertEquals(ActCreditContactsInfo.class.getName(), shadowOf(contactsLeft).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the intent data the screen expects: a list with the personal tab (101) and the
     * contacts tab (9), both editable, with the contacts tab always at status 1.
     */
    private static CreditBasicInfoActivity open(int personalStatus) throws InterruptedException {
        ArrayList<CreditTabBean> tabs = new ArrayList<>();
        for (int type : new int[]{101, 9}) {
            CreditTabBean bean = new CreditTabBean();
            bean.setDetailType(type);
            bean.setDetailStatus(type == 101 ? personalStatus : 1);
            bean.setEdit(1);
            tabs.add(bean);
        }
        CreditBasicInfoActivity screen = Robolectric.buildActivity(CreditBasicInfoActivity.class,
                new Intent().putExtra("data", tabs)).setup().get();
        // The form is filled once the saved info has loaded (the loading layout gone), as a user sees it.
        waitFor(() -> screen.getRegionData() != null && screen.findViewById(R.id.education_layout) != null
                && screen.findViewById(R.id.empty_layout).getVisibility() == View.GONE);
        return screen;
    }

    /** Taps the picker row and the item at position in the list dialog it opens. */
    private static void pick(Activity screen, int row, int position) {
        // Idles first so pending work from the previous pick has run and getLatestDialog returns
        // the dialog this tap opens.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        // The item view is built fresh from the adapter, and the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches the tree depth first and taps the first Button whose text equals the given text,
     * returning true once it has; if none matches, it returns false and nothing is tapped.
     */
    private static boolean click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Gives up silently after the deadline; the assertion that follows then fails.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
