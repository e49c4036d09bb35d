/*
 * Logs a user in through NetHelper instead of a screen, then opens the message center and checks
 * both tabs. The notices list holds two entries, and the second one opens the notice details. The
 * messages list holds the one message seeded for the user, and its details screen loads the text
 * from the server. Each details screen is built from the intent the center started.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.mine.MessageCenterActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.support.v4.view.ViewPager;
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
 * The earlier message center: the notices tab lists the server's notices and opens one; the
 * messages tab lists the customer's messages and opens one, loaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActMessageCenterTest extends StandInServerTest {

    /**
     * Kept static so the test can compare it with the user the server maps the token to.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000017", "abc12345");
        server.getStore().sendJieaMessage(user, "还款提醒", "您的账单将于3日后到期。");
    }

    @Test
    public void opensNoticeAndMessage() throws Exception {
        // The login answers asynchronously; the wait lasts until the server links the token stored
        // in Const to this user.
        NetHelper.mergeLogin("13800000017", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        // Sets the local user id to the server record's id, parsed from its string form.
        Const.userId.set(Long.parseLong(user.userId));

        ActMessageCenter center = Robolectric.buildActivity(ActMessageCenter.class).setup().get();
        RecyclerView notices = (RecyclerView) center.findViewById(R.id.notice_rv);
        waitFor(() -> notices.getAdapter().getItemCount() == 2);
        layout(notices);
        notices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent notice = shadowOf(center).getNextStartedActivity();
        ActNoticeDetails noticeDetails = Robolectric.buildActivity(ActNoticeDetails.class, notice).setup().get();
        assertEquals("系统维护通知", ((TextView) noticeDetails.findViewById(R.id.header_tv)).getText().toString());

        ((ViewPager) center.findViewById(R.id.vp)).setCurrentItem(1);
        // Switching the pager to its second page brings up the messages list, which then loads.
        RecyclerView messages = (RecyclerView) center.findViewById(R.id.message_rv);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        layout(messages);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent message = shadowOf(center).getNextStartedActivity();
        ActMessageDetails messageDetails = Robolectric.buildActivity(ActMessageDetails.class, message).setup().get();
        TextView text = (TextView) messageDetails.findViewById(R.id.context_tv);
        waitFor(() -> "您的账单将于3日后到期。".equals(text.getText().toString()));
        assertEquals("您的账单将于3日后到期。", text.getText().toString());
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // Lays the list out 480 wide and very tall so every row gets a view holder; without a
        // layout pass, findViewHolderForAdapterPosition returns null and the click fails.
        list.layout(0, 0, 480, 100000);
    }
}
