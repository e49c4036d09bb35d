/*
 * Each test drives the deal-password screens against the server held by StandInServerTest, then
 * checks what was stored by reading the wallet record through JieaMoneyRoutes.wallet. The shared
 * user is created once in addUser with a known deal password. logIn waits until the server maps
 * the token in Const.tokenKey to that user, so later screen requests carry its session.
 * Robolectric does not start activities by itself, so each screen is built from the intent the
 * previous one recorded as started, and server answers are awaited with
 * MessageCenterActivityTest.waitFor.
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
import valbevex.jiea.view.CodeImageView;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.JieaMoneyRoutes;
import server.User;

/**
 * Changing the deal password: with the old one (checked by the stand-in server, a wrong one
 * refused), and without it, by an SMS code sent to the customer's phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class ActResetDealPwdTest extends StandInServerTest {

    /**
     * Registers the user, goes into the forget screen's phone field and is the key for
     * lastSmsCode, so all three uses must stay the same value.
     */
    private static final String MOBILE = "13800000012";
    private static User user;

    /**
     * Runs once before any test. That is why user is static and shared, and why
     * changesDealPasswordWithTheOldOne needs the deal password set here to still be in place when
     * it starts.
     */
    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser(MOBILE, "abc12345");
        // Writes the deal password straight into the server's wallet record, so the old-password
        // path has a known value without going through any screen.
        JieaMoneyRoutes.wallet(user).dealPassword = "135790";
    }

    @Test
    public void changesDealPasswordWithTheOldOne() throws Exception {
        logIn();
        ActResetDealPwd choice = Robolectric.buildActivity(ActResetDealPwd.class).setup().get();
        // The first row of the chooser starts the old-password path. The intent it started is read
        // back and handed to buildActivity, so any extras travel on to the next screen.
        choice.findViewById(R.id.reset_deal_pwd_rl1).performClick();
        Intent next = shadowOf(choice).getNextStartedActivity();
        ActResetDealPwdRemember remember = Robolectric.buildActivity(ActResetDealPwdRemember.class, next).setup().get();
        EditText grid = (EditText) remember.findViewById(R.id.reset_deal_pwd_rem_deal_gpv);
        TextView tips = (TextView) remember.findViewById(R.id.reset_deal_pwd_rem_deal_tips);

        // Filling the grid is enough to trigger the check, with no button pressed. The refusal
        // arrives as a toast only after the server answers, hence the wait.
        grid.setText("111111");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());

        grid.setText("135790");
        // Once the old password is accepted, the tips text changes to ask for the new one. That
        // change is the only sign the server check passed.
        waitFor(() -> "请输入新的交易密码".equals(tips.getText().toString()));
        grid.setText("246802");
        // Asserted without waiting because the switch to the confirm prompt happens on the client
        // as soon as the first new entry is typed.
        assertEquals("请再次输入新的交易密码", tips.getText().toString());
        grid.setText("246802");
        remember.findViewById(R.id.reset_deal_pwd_rem_bt).performClick();
        // The screen finishes only after the server accepts the new password, so the wallet read
        // below sees the updated value.
        waitFor(remember::isFinishing);
        assertEquals("246802", JieaMoneyRoutes.wallet(user).dealPassword);
    }

    @Test
    public void resetsForgottenDealPasswordBySmsCode() throws Exception {
        logIn();
        ActResetDealPwd choice = Robolectric.buildActivity(ActResetDealPwd.class).setup().get();
        // The second row of the chooser starts the forgotten-password path.
        choice.findViewById(R.id.reset_deal_pwd_rl2).performClick();
        ActResetDealPwdForget forget = Robolectric.buildActivity(ActResetDealPwdForget.class,
                shadowOf(choice).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.reset_deal_pwd_for_phone_et)).setText(MOBILE);
        ((EditText) forget.findViewById(R.id.reset_deal_pwd_for_code_et))
                .setText(((CodeImageView) forget.findViewById(R.id.reset_deal_pwd_for_image_check)).getCode());
        // The field is filled from CodeImageView.getCode, the code the view holds, so the image
        // check passes without reading the picture.
        forget.findViewById(R.id.reset_deal_pwd_for_next_bt).performClick();

        ActResetDealPwdVerifyCode verify = Robolectric.buildActivity(ActResetDealPwdVerifyCode.class,
                shadowOf(forget).getNextStartedActivity()).setup().get();
        // Asks the server to send an SMS code. The wait holds until the store has recorded a code
        // for this mobile, and that code is then typed into the field.
        verify.findViewById(R.id.reset_deal_pwd_verify_code_tv).performClick();
        waitFor(() -> server.getStore().lastSmsCode(MOBILE) != null);
        ((EditText) verify.findViewById(R.id.reset_deal_pwd_verify_code_et)).setText(server.getStore().lastSmsCode(MOBILE));
        verify.findViewById(R.id.reset_deal_pwd_verify_code_next_bt).performClick();
        // The verify screen finishes once the code is accepted, after starting the set screen
        // whose intent is picked up next.
        waitFor(verify::isFinishing);

        ActResetDealPwdSet set = Robolectric.buildActivity(ActResetDealPwdSet.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.reset_deal_pwd_set_et)).setText("864200");
        set.findViewById(R.id.reset_deal_pwd_set_bt).performClick();
        waitFor(set::isFinishing);
        assertEquals("864200", JieaMoneyRoutes.wallet(user).dealPassword);
    }

    @Test
    public void setsDealPasswordTypedWithTrailingSpace() throws Exception {
        // A separate user keeps this test from changing the shared user's deal password.
        User newcomer = server.getStore().addUser("13800000016", "abc12345");
        NetHelper.mergeLogin("13800000016", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == newcomer);

        // Built with no intent, so the set screen is used without going through the verify step.
        ActResetDealPwdSet set = Robolectric.buildActivity(ActResetDealPwdSet.class).setup().get();
        ((EditText) set.findViewById(R.id.reset_deal_pwd_set_et)).setText("864200 ");
        set.findViewById(R.id.reset_deal_pwd_set_bt).performClick();
        waitFor(set::isFinishing);
        // The stored value has no trailing space, so the space typed at the end is dropped
        // somewhere between the field and the wallet record.
        assertEquals("864200", JieaMoneyRoutes.wallet(newcomer).dealPassword);
    }

    private static void logIn() throws Exception {
        // Reads the password from the store's User record, so it follows whatever that record
        // holds.
        NetHelper.mergeLogin(MOBILE, user.password, null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
    }
}
