/*
 * Binds a WeChat account from the account list and unbinds it from the item screen, checking the
 * test server's user record each time. installWeChat registers a package and a launcher entry so
 * the app sees WeChat as installed. The auth request from the bind tap is read from the next
 * started intent. WeChat's reply is played by starting WXEntryActivity with an auth code that the
 * server store maps to an open id.
 */
package com.talrerix.qz.app.ui.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;

import com.obbetia.nirvana.data.net.entity.response.BindAccountResponse;
import com.talrerix.qz.QzAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.User;
import valbevex.jiea.R;
import valbevex.jiea.wxapi.WXEntryActivity;

public class BindWeChatTest extends QzAppTest {

    @Test
    public void weChatIsBoundWithItsCodeAndUnboundAfterConfirming() throws Exception {
        installWeChat();
        final User user = loginAs("13300133000");
        // The code passed to WXEntryActivity below must match this key for the server to bind this
        // open id.
        server.getStore().wechatCodes.put("wx-code-2", "openid-2");
        final BindAccountActivity accounts = Robolectric.buildActivity(BindAccountActivity.class).setup().get();
        // The list is polled until its one account type row arrives.
        waitFor(() -> accounts.adapter.getItemCount() == 1);

        // The list is laid out first so its rows exist as child views; otherwise getChildAt(0) has
        // nothing to click.
        layout(accounts.findViewById(R.id.account_rv));
        ((RecyclerView) accounts.findViewById(R.id.account_rv)).getChildAt(0).performClick();
        // The row's click starts the auth request with the user-info scope.
        assertEquals("snsapi_userinfo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("_wxapi_sendauth_req_scope"));
        // WeChat answers with its code through the app's WeChat entry activity.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_token", "wx-code-2")).setup();
        // A bind count of 1 shows the list was reloaded after the bind, and the user record then
        // holds the open id.
        waitFor(() -> ((BindAccountResponse) accounts.adapter.getItem(0)).getBindCount() == 1);
        assertTrue(user.thirdAccounts.toString().contains("openid-2"));

        // The item screen is opened for the third-party type read from the bound row.
        Intent itemIntent = new Intent(RuntimeEnvironment.getApplication(), BindAccountItemActivity.class)
                .putExtra("thirdAccountType", ((BindAccountResponse) accounts.adapter.getItem(0)).getThirdType());
        final BindAccountItemActivity items = Robolectric.buildActivity(BindAccountItemActivity.class, itemIntent).setup().get();
        waitFor(() -> items.adapter.getItemCount() == 1);
        layout(items.findViewById(R.id.account_rv));
        ((RecyclerView) items.findViewById(R.id.account_rv)).getChildAt(0).performClick();
        // left_tv is the choice in the unbind dialog that the test uses to confirm; after it, the
        // open id leaves the user record.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_tv).performClick();
        waitFor(() -> !user.thirdAccounts.toString().contains("openid-2"));
    }

    /**
     * The package and the launcher entry are both registered under WeChat's package name. The
     * launcher resolve is keyed to a MAIN, LAUNCHER intent limited to that package.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
    }
}
