/*
 * Logs a user in, sets Const.userId, opens the message list and waits for the server's messages to
 * appear. Rows only get view holders after the list is measured and laid out. A tap opens the
 * details screen, whose text also arrives asynchronously. Edit mode, select all and delete are
 * then pressed in that order. The class also provides waitFor, which other test classes in the
 * package import.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.User;

/**
 * The message center lists the customer's messages from the stand-in server; a message opens in
 * its details screen, and edit mode with "select all" and delete removes them on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MessageCenterActivityTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        // The two messages are sent in this order, so the second one is the newest.
        user = server.getStore().addUser("13800000002", "abc12345");
        server.getStore().sendJieaMessage(user, "还款提醒", "您的账单将于3日后到期。");
        server.getStore().sendJieaMessage(user, "放款成功", "您的借款已到账。");
    }

    @Test
    public void opensAndDeletesMessages() throws Exception {
        NetHelper.mergeLogin("13800000002", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        // The user id is set alongside the token that mergeLogin produced.
        Const.userId.set(Long.parseLong(user.userId));

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.message_rv);
        // Two rows, both from addUser. The other test uses its own user, so this count does not
        // depend on test order.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // The newest message comes first; a tap opens it.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        MessageDetailsActivity detailsActivity = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        TextView context = (TextView) detailsActivity.findViewById(R.id.context_tv);
        // Position 0 is the newest message, so the details screen loads the content of the second
        // message sent.
        waitFor(() -> "您的借款已到账。".equals(context.getText().toString()));
        assertEquals("您的借款已到账。", context.getText().toString());

        // Edit mode has to be entered first, then everything is selected, then delete is pressed.
        // The server count reaching zero shows all messages were removed there.
        activity.findViewById(R.id.title_righit_bt).performClick();
        activity.findViewById(R.id.all_btn).performClick();
        activity.findViewById(R.id.delete_btn).performClick();
        waitFor(() -> server.getStore().jieaMessageCount(user) == 0);
        assertEquals(0, server.getStore().jieaMessageCount(user));
    }

    @Test
    public void deletingEveryMessageEmptiesTheList() throws Exception {
        // A separate user with a single message, so the deletes in the other test cannot change
        // what this list shows.
        User other = server.getStore().addUser("13800000093", "abc12345");
        server.getStore().sendJieaMessage(other, "还款提醒", "您的账单将于3日后到期。");
        NetHelper.mergeLogin("13800000093", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == other);
        Const.userId.set(Long.parseLong(other.userId));

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.message_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.title_righit_bt).performClick();
        activity.findViewById(R.id.all_btn).performClick();
        activity.findViewById(R.id.delete_btn).performClick();
        // Checks the list on screen, not the server, so the adapter must drop the rows once the
        // delete succeeds.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop polls every 20 ms and returns silently on timeout, so callers make their own
        // assertion afterwards. The final idle runs any callbacks posted by the step that made the
        // condition true.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
