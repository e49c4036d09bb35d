/*
 * Logs a seeded user in through ActLogin, then opens ActCredit and checks what it shows once the
 * server has answered: the score text and which rows show their status icon. It then taps two rows
 * and reads the intents the screen started, checking each target screen and the CreditTabBean data
 * it carries. The credit screen is opened only after the login screen has closed, so its requests
 * run with a logged-in session.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.account.ActLogin;
import valbevex.jiea.model.CreditTabBean;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.User;

/**
 * The earlier credit screen: score and item states come from the stand-in server; with basic info
 * and bank card done, the ID-card row opens its screen with its item and basic info opens the
 * three forms with theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCreditTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        // Runs once for the class and gives the user a name, an ID number and three finished
        // credit items in the server's store, which is where the score and row states below come
        // from.
        User user = server.getStore().addUser("13800000062", "abc12345");
        user.realName = "张三";
        user.idNo = "110101199001011234";
        user.creditDone.add("jiea_item_101");
        user.creditDone.add("jiea_item_9");
        user.creditDone.add("jiea_item_2");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsStatesAndOpensItems() throws Exception {
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000062");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);

        ActCredit screen = Robolectric.buildActivity(ActCredit.class).setup().get();
        TextView score = (TextView) screen.findViewById(R.id.score_tv);
        // The score view shows the text "Score" until the server's answer arrives, so the test
        // waits for any other text.
        waitFor(() -> !score.getText().toString().equals("Score"));
        assertEquals("210", score.getText().toString());
        assertEquals(View.VISIBLE, statusIcon(screen, R.id.basic_info_layout).getVisibility());
        // Each row keeps its status icon as its second child; for this user the basic info row
        // shows it and the ID-card row hides it.
        assertEquals(View.GONE, statusIcon(screen, R.id.identity_card_layout).getVisibility());

        screen.findViewById(R.id.identity_card_layout).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only what later clicks start.
        Intent identity = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActCreditIdentityCard.class.getName(), identity.getComponent().getClassName());
        assertEquals(3, ((CreditTabBean) identity.getSerializableExtra("data")).getDetailType());

        // Idling before and after the click runs pending main-thread work, so the intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.basic_info_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent basic = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActCreditBasicInfo.class.getName(), basic.getComponent().getClassName());
        ArrayList<CreditTabBean> forms = (ArrayList<CreditTabBean>) basic.getSerializableExtra("data");
        // Status 3 is what a finished item reports here, as item 4 does in CreditActivityTest.
        assertEquals(3, forms.get(0).getDetailStatus());
        assertEquals(103, forms.get(2).getDetailType());
    }

    private static View statusIcon(ActCredit screen, int row) {
        // Assumes each row is a RelativeLayout whose icon is the child at index 1; a layout change
        // there breaks the cast or the index.
        return ((RelativeLayout) screen.findViewById(row)).getChildAt(1);
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
