/*
 * Logs the user in, opens the contacts screen from the credit screen's row, fills in a relative's
 * name, phone and relationship, and submits. The test then checks the server's done mark and saved
 * name. It opens the screen a second time by the same path and expects the saved contact in its
 * read-only layout.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.ActLogin;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * Contacts: a relative with a relationship from its picker is submitted to the stand-in server,
 * which marks the item done; opened again, the screen reads the contact back, locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCreditContactsInfoTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        User user = server.getStore().addUser("13800000064", "abc12345");
        user.realName = "张三";
        user.idNo = "110101199001011234";
        // The user starts with these four credit items already done in the store.
        for (String item : new String[]{"101", "102", "103", "2"}) {
            user.creditDone.add("jiea_item_" + item);
        }
    }

    @Test
    public void submitsAndReadsBack() throws Exception {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000064");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);

        ActCreditContactsInfo form = open();
        ((EditText) form.findViewById(R.id.relatives_real_name_et)).setText("李四");
        ((EditText) form.findViewById(R.id.contact_mobile_et)).setText("13900000001");
        // With name and phone filled but no relationship picked, submit stays disabled.
        assertFalse(form.findViewById(R.id.submit_btn).isEnabled());
        form.findViewById(R.id.relationship_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView kinds = (ListView) dialog.findViewById(R.id.lv);
        // Position 1 of the relationship list shows as 配偶, and choosing it enables submit.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        assertEquals("配偶", ((TextView) form.findViewById(R.id.relationship_tv)).getText().toString());
        assertTrue(form.findViewById(R.id.submit_btn).isEnabled());
        form.findViewById(R.id.submit_btn).performClick();
        // The screen finishes itself after the submit; the wait runs the main looper meanwhile.
        waitFor(form::isFinishing);

        User user = server.getStore().findUser("13800000064");
        assertTrue(user.creditDone.contains("jiea_item_9"));
        // The contact is stored under the user's id plus /contacts, with the relative's name in
        // name1.
        assertEquals("李四", server.getStore().jieaForms.get(user.userId + "/contacts").get("name1").getAsString());
        ActCreditContactsInfo again = open();
        ListView readOnly = (ListView) again.findViewById(R.id.no_editable_layout);
        // The read-only list appears once the saved contact has come back from the server.
        waitFor(() -> readOnly.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.editable_layout).getVisibility());
        // Though hidden, the editable fields still hold the saved values.
        assertEquals("李四", ((EditText) again.findViewById(R.id.relatives_real_name_et)).getText().toString());
        assertEquals("配偶", ((TextView) again.findViewById(R.id.relationship_tv)).getText().toString());
    }

    /** The contacts row of the credit screen, once its items have loaded. */
    private static ActCreditContactsInfo open() throws InterruptedException {
        // Builds a fresh credit screen each time, so the second open also goes through the row the
        // user taps.
        ActCredit credit = Robolectric.buildActivity(ActCredit.class).setup().get();
        waitFor(() -> !credit.creditTabs.isEmpty());
        credit.findViewById(R.id.contacts_info_layout).performClick();
        // Idles so the row's click has started the contacts screen before its intent is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ActCreditContactsInfo.class, shadowOf(credit).getNextStartedActivity()).setup().get();
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Never fails at the deadline; callers assert afterwards. The last idle runs what the
        // answer posted.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
