/*
 * Checks the web screens by reading the URL recorded on each WebView shadow, and by calling the
 * screen's WebViewClient directly with the link a page would follow. Sharing needs a logged-in
 * user and a package manager entry that answers an ACTION_SEND text intent. The test then taps the
 * first share target and reads the intent that was started from the application. The public page's
 * redirect depends only on Const.userId, which the test sets to each value in turn.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static valbevex.jiea.activity.mine.MessageCenterActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.PublicH5Activity;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.credit.CreditActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.User;

/**
 * The web pages of "mine": help (both generations), the invitation page, whose success link shares
 * the invitation the server gives to WeChat, and the generic H5 page, whose fbh.jsp link leads to
 * the credit screen (through log-in when logged out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class InviteFriendsActivityTest extends StandInServerTest {

    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000019", "abc12345");
    }

    @Test
    public void showsHelpAndSharesInvitation() throws Exception {
        // Both help screens are opened before any login, and each loads help.jsp from the server's
        // URL.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(server.getUrl() + "/help.jsp", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        ActHelp earlierHelp = Robolectric.buildActivity(ActHelp.class).setup().get();
        assertEquals(server.getUrl() + "/help.jsp", shadowOf((WebView) earlierHelp.findViewById(R.id.webView)).getLastLoadedUrl());

        // The invitation page needs a session, so the test waits until the server maps the token
        // to this user.
        NetHelper.mergeLogin("13800000019", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        // Tells the package manager that the messaging package can handle a plain-text
        // ACTION_SEND, so that target counts as installed when the share dialog is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"), weChat);
        // ShareSDK is initialised with the application before the invitation screen is created.
        ShareSDK.initSDK(RuntimeEnvironment.getApplication());

        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        WebView page = (WebView) invite.findViewById(R.id.webView);
        assertEquals(server.getUrl() + "/invitation.jsp", shadowOf(page).getLastLoadedUrl());
        // shareTitle is filled only when the server's invitation answer arrives. Sharing before
        // then would send empty fields.
        waitFor(() -> "邀请好友".equals(invite.shareTitle));
        // Passes the success link straight to the client, as if the page had navigated there. The
        // client answers by showing the share dialog.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.getUrl() + "/invitation/success.jsp");
        GridView targets = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gv);
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        // The share intent is started through the application context, so it is read from the
        // application shadow and not the activity.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("邀请好友", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share content, one space, then the link.
        assertEquals(invite.shareContent + " " + invite.shareLinkUrl, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(true, invite.shareLinkUrl.startsWith(server.getUrl() + "/activity/shareLoad?code="));
    }

    @Test
    public void publicPageLeadsToCredit() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PublicH5Activity.class)
                .putExtra("title", "新手指南").putExtra("url", server.getUrl() + "/guide.jsp");
        // A user id of -1 makes the screen treat the user as logged out. No token is touched here.
        Const.userId.set(-1L);
        PublicH5Activity h5 = Robolectric.buildActivity(PublicH5Activity.class, open).setup().get();
        WebView page = (WebView) h5.findViewById(R.id.webView);
        assertEquals("新手指南", ((TextView) h5.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(server.getUrl() + "/guide.jsp", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.getUrl() + "/fbh.jsp");
        // Logged out, the link starts LoginActivity for a result.
        assertEquals(LoginActivity.class.getName(), shadowOf(h5).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Const.userId.set(Long.parseLong(user.userId));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.getUrl() + "/fbh.jsp");
        // Once a user id is set, the same link starts CreditActivity directly with no result
        // expected.
        assertEquals(CreditActivity.class.getName(), shadowOf(h5).getNextStartedActivity().getComponent().getClassName());
    }
}
