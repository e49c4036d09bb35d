/*
 * A single long test walks the card screens in order, each step relying on the card state the
 * previous one left behind. The list from JieaMoneyRoutes.wallet(user).cards is read directly, so
 * server-side changes can be checked without a request. Screens started for a result are built
 * from the recorded intent, and their result code and intent are passed back with receiveResult.
 * That is how the list screens learn to reload. Every adapter change is followed by a new layout,
 * so that fresh view holders exist for the positions being tapped.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static valbevex.jiea.activity.mine.MessageCenterActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.DlgActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.net.NetHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.JieaMoneyRoutes;
import server.User;

/**
 * Bank cards: no card is said so until one is listed, and again once the last is unbound; a card is added (a wrong number refused by the server), made the deduct card from
 * its details, chosen in select mode, and unbound from the earlier screen, whose add footer opens
 * the add screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class MyBankCardActivityTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000011", "abc12345");
    }

    @Test
    public void addsChoosesAndUnbindsCards() throws Exception {
        NetHelper.mergeLogin("13800000011", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        // This is the server's own list, so assertions on it reflect adds, deduct changes and
        // unbinds as soon as the server has handled them.
        List<Map<String, Object>> cards = JieaMoneyRoutes.wallet(user).cards;

        // With no card the list says so; a card bound meanwhile is listed on a reload, and the text goes.
        MyBankCardActivity list = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // isShown needs the view and its parents to be visible, so it is true only once the empty
        // list has loaded.
        waitFor(() -> list.findViewById(R.id.no_card_tv).isShown());
        assertTrue(list.findViewById(R.id.no_card_tv).isShown());
        // The card is added on the server behind the screen's back. loadCards then asks again, and
        // the reply drops the empty-list text.
        JieaMoneyRoutes.wallet(user).addCard("招商银行", "6225880212345678");
        list.loadCards();
        // The list shows the card and the add footer; the footer opens the add screen.
        RecyclerView cardList = (RecyclerView) list.findViewById(R.id.card_rv);
        // Two items: the one card plus the add footer, which is always last.
        waitFor(() -> cardList.getAdapter().getItemCount() == 2);
        assertFalse(list.findViewById(R.id.no_card_tv).isShown());
        layout(cardList);
        cardList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_btn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddBankCardActivity.class.getName(), add.intent.getComponent().getClassName());

        AddBankCardActivity adding = Robolectric.buildActivity(AddBankCardActivity.class, add.intent).setup().get();
        ((EditText) adding.findViewById(R.id.bank_name_et)).setText("工商银行");
        ((EditText) adding.findViewById(R.id.card_no_et)).setText("6222 0212");
        adding.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) adding.findViewById(R.id.card_no_et)).setText("6222 0212 3456 7890");
        adding.findViewById(R.id.submit_btn).performClick();
        waitFor(adding::isFinishing);
        // The server now has two cards, but the list is not reloaded until the add screen's result
        // is passed back below.
        assertEquals(2, cards.size());
        shadowOf(list).receiveResult(add.intent, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        // Three items: two cards and the footer.
        waitFor(() -> cardList.getAdapter().getItemCount() == 3);

        // The new card's details make it the deduct card.
        layout(cardList);
        // Position 1 is the card just added, because the server appends new cards to the end.
        cardList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult details = shadowOf(list).getNextStartedActivityForResult();
        BankCardDetailsActivity detailsActivity = Robolectric.buildActivity(BankCardDetailsActivity.class, details.intent).setup().get();
        detailsActivity.findViewById(R.id.deduct_btn).performClick();
        shadowOf(list).receiveResult(details.intent, shadowOf(detailsActivity).getResultCode(), shadowOf(detailsActivity).getResultIntent());
        // Making a card the deduct card clears the flag on the other, so exactly one card is
        // marked.
        waitFor(() -> Boolean.TRUE.equals(cards.get(1).get("isDeduct")));
        assertEquals(true, cards.get(1).get("isDeduct"));
        assertEquals(false, cards.get(0).get("isDeduct"));

        // Select mode hands the chosen card back.
        Intent select = new Intent().putExtra("int_data", 1);
        MyBankCardActivity selecting = Robolectric.buildActivity(MyBankCardActivity.class, select).setup().get();
        RecyclerView selectList = (RecyclerView) selecting.findViewById(R.id.card_rv);
        waitFor(() -> selectList.getAdapter().getItemCount() == 3);
        layout(selectList);
        selectList.findViewHolderForAdapterPosition(0).itemView.performClick();
        selecting.findViewById(R.id.rightText_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(selecting).getResultCode());
        // The first card comes back as a BankCardBean under "data" with a RESULT_OK code.
        assertEquals("6225880212345678", ((BankCardBean) shadowOf(selecting).getResultIntent().getSerializableExtra("data")).getBankCardNO());

        // The earlier screen unbinds the first card once the question is confirmed.
        ActMyBankCard unbinding = Robolectric.buildActivity(ActMyBankCard.class).setup().get();
        RecyclerView unbindList = (RecyclerView) unbinding.findViewById(R.id.card_rv);
        waitFor(() -> unbindList.getAdapter().getItemCount() == 3);
        layout(unbindList);
        // Unbinding the first card leaves the one added through the form. It is stored without the
        // spaces that were typed.
        unbindFirst(unbinding, unbindList);
        waitFor(() -> cards.size() == 1);
        assertEquals("6222021234567890", cards.get(0).get("bankCardNO"));
        // Two items: the remaining card and the footer.
        waitFor(() -> unbindList.getAdapter().getItemCount() == 2);
        assertEquals(2, unbindList.getAdapter().getItemCount());
        // Its add footer opens the add screen.
        layout(unbindList);
        unbindList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_btn).performClick();
        assertEquals(AddBankCardActivity.class.getName(),
                shadowOf(unbinding).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // With the last card unbound, it says there is none.
        assertFalse(unbinding.findViewById(R.id.no_card_tv).isShown());
        unbindFirst(unbinding, unbindList);
        // After the last card is gone, the server list is empty and the screen shows its
        // empty-list text again.
        waitFor(() -> unbinding.findViewById(R.id.no_card_tv).isShown());
        assertTrue(cards.isEmpty());
        assertTrue(unbinding.findViewById(R.id.no_card_tv).isShown());
    }

    /** Taps the first card and confirms the unbind question. */
    private static void unbindFirst(ActMyBankCard screen, RecyclerView list) {
        // The tap opens DlgActivity for a result rather than unbinding at once. Nothing is removed
        // until the confirm result is passed back to the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult question = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DlgActivity.class.getName(), question.intent.getComponent().getClassName());
        DlgActivity dialog = Robolectric.buildActivity(DlgActivity.class, question.intent).setup().get();
        // The question is shown as a dialog by the DlgActivity, so the confirm button is found in
        // the latest dialog's view tree.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(screen).receiveResult(question.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /**
     * Searches the view tree depth first and clicks the first Button whose text matches exactly.
     * It returns what performClick returns, so a matching button with no click listener gives
     * false and the search goes on. FeedbackActivityTest also uses it, which is why it is
     * package-private.
     */
    static boolean tapText(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // The tall height lets every item get a view holder. findViewHolderForAdapterPosition
        // returns null for positions that were not laid out.
        list.layout(0, 0, 480, 100000);
    }
}
