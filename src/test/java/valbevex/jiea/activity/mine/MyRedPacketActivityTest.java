/*
 * Checks paged loading of red packets: twelve packets are stored for a fresh user, the user logs
 * in, and the list must show ten rows plus a footer, then twelve rows once the footer is tapped.
 * waitFor bridges the asynchronous replies by running the main looper between polls.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.User;

/**
 * The customer's 12 red packets come from the stand-in server ten a page: the first page with a
 * footer, whose tap loads the last two and hides it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyRedPacketActivityTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        // Runs once for the class, and the static user is later compared by identity after login.
        user = server.getStore().addUser("13800000003", "abc12345");
        for (int i = 1; i <= 12; i++) {
            server.getStore().giveJieaRedPacket(user, String.valueOf(i * 10), 3);
        }
    }

    @Test
    public void pagesRedPackets() throws Exception {
        NetHelper.mergeLogin("13800000003", "abc12345", null);
        // The activity's request needs the login's token, so this waits until the server maps that
        // token to this user.
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);

        MyRedPacketActivity activity = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.red_packet_rv);
        // Ten of the twelve packets plus the footer row: 10 + 1 = 11.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());

        list.measure(0, 0);
        // The very tall layout binds every row, so position 10, the footer, has a view holder.
        list.layout(0, 0, 480, 100000);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        // The next page adds packets 11 and 12 and drops the footer: 10 + 2 = 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** Lets the main looper run (the server answers on Volley's threads) until done, 10 s at most. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Replies from Volley's threads are posted to the main looper, which Robolectric runs only
        // when idled; on timeout the loop just ends and the assertion that follows fails.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever was posted just as the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
