/*
 * Logs in with WeChat for an account not yet bound to a mobile, then binds it by SMS code. The
 * package manager is made to report WeChat installed with a launcher activity, and the auth
 * request's scope is checked on the started intent. The reply is delivered by building the app's
 * WXEntryActivity with the response extras. The server maps the returned code to an open id, and
 * after binding, the user for the mobile lists that open id among its third-party accounts.
 */
package com.talrerix.qz.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.talrerix.qz.QzAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import valbevex.jiea.R;
import valbevex.jiea.wxapi.WXEntryActivity;

public class WeChatLoginTest extends QzAppTest {

    @Test
    public void unboundWeChatAccountIsBoundToTheMobileItLogsInWith() throws Exception {
        // Registers the package and a launcher activity that resolves its main intent.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Intent weChatLaunch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(weChatLaunch, launcher);
        // The code carried by the reply maps to this open id on the server, with no user bound to
        // it yet.
        server.getStore().wechatCodes.put("wx-code-1", "openid-1");
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The click sends the auth request as a started activity, and its scope extra is read from
        // the next started intent.
        activity.findViewById(R.id.wx_login_layout).performClick();
        assertEquals("snsapi_userinfo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("_wxapi_sendauth_req_scope"));
        // WeChat answers with its code through the app's WeChat entry activity.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_sendauth_resp_token", "wx-code-1")).setup();
        // An unbound open id leads to the bind-mobile page, whose field appears after the server
        // answers.
        waitFor(() -> activity.findViewById(R.id.bm_mobile_et) != null);

        ((TextView) activity.findViewById(R.id.bm_mobile_et)).setText("13700137000");
        activity.findViewById(R.id.bm_get_verify_code_tv).performClick();
        waitFor(() -> activity.findViewById(R.id.bmv_sms_code_et) != null);
        ((EditText) activity.findViewById(R.id.bmv_sms_code_et)).setText(server.getStore().lastSmsCode("13700137000"));
        ((CheckBox) activity.findViewById(R.id.bmv_register_protocol_cb)).setChecked(true);
        // As in registration, the SMS code from the server's store and a ticked agreement box come
        // before the bind button.
        activity.findViewById(R.id.bmv_register_tv).performClick();
        waitFor(activity::isFinishing);

        assertTrue(TokenManager.hasToken());
        // thirdAccounts is compared through toString, so this checks only that the open id appears
        // in it.
        assertTrue(server.getStore().findUser("13700137000").thirdAccounts.toString().contains("openid-1"));
    }
}
