/*
 * Drives a post share from end to end. The test logs in through NetHelper, registers a WeChat send
 * target with the package manager and hosts the community fragment in a bare FragmentActivity. A
 * link from the fragment's web view starts the details screen, whose chrome client receives a
 * share call as a JS prompt. The share dialog, the intent sent to WeChat, the toast and the
 * server's track point are then checked in that order.
 */
package valbevex.jiea.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valbevex.jiea.activity.bill.MoneyTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.fragment.CommunityFragment;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentActivity;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.GridView;

import cn.sharesdk.framework.ShareSDK;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.User;

/**
 * The community tab opens a post outside its home page in the details screen; the post's share
 * call shows the share dialog, WeChat gets the post, and the share is reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class CommunityDetailsActivityTest extends StandInServerTest {

    /**
     * Set once in addUser. It is compared by identity with the store's token lookup, and its
     * userId is used in the expected track point.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000014", "abc12345");
    }

    @Test
    public void sharesAPostToWeChat() throws Exception {
        NetHelper.mergeLogin("13800000014", "abc12345", null);
        // Login answers asynchronously; the wait ends when the token saved in Const.tokenKey maps
        // to this very user object in the store.
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        // Registers an activity that answers a plain-text ACTION_SEND aimed at com.tencent.mm, so
        // the package manager resolves the intent the share sends.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"), weChat);
        ShareSDK.initSDK(RuntimeEnvironment.getApplication());

        // A link to a post leaves the community's home page for the details screen.
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment community = new CommunityFragment();
        // commitNow adds the fragment synchronously, so its view and web view exist for the next
        // lines.
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        String post = server.getUrl() + "/bbs/post.jsp?id=3";
        WebView page = (WebView) community.getView().findViewById(R.id.webView);
        // Calling the client directly stands for the user following a link; the fragment answers
        // by starting the details screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, post);
        Intent details = shadowOf(tab).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), details.getComponent().getClassName());

        CommunityDetailsActivity activity = Robolectric.buildActivity(CommunityDetailsActivity.class, details).setup().get();
        WebView detailsPage = (WebView) activity.findViewById(R.id.webView);
        assertEquals(post, shadowOf(detailsPage).getLastLoadedUrl());
        // The page's script passes the share data as an object; the bridge hands it on as its JSON text.
        shadowOf(detailsPage).getWebChromeClient().onJsPrompt(detailsPage, post, "{\"name\":\"jsInvoke\",\"method\":\"share\","
                + "\"args\":[\"7\",{\"shareTitle\":\"借款心得\",\"shareContent\":\"三天到账\",\"shareLinkUrl\":\"" + post + "\"},"
                + "\"bbs\",\"onShared\"]}", "", new JsPromptResult(result -> { }));
        // The message's args are the post id, the share data, then an object name and a method
        // name; the bridge calls back bbs.onShared with the id, as the loaded javascript: URL
        // shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("javascript:bbs.onShared(\"7\")", shadowOf(detailsPage).getLastLoadedUrl());

        GridView targets = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_gv);
        // Item 0 of the dialog's grid is the WeChat target. The intent it sends is started through
        // the application, so it is read from the application's shadow, not the activity's.
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text is the shareContent, a space, then the shareLinkUrl.
        assertEquals("三天到账 " + post, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The share report reaches the server asynchronously; trackPoints is matched as text for
        // share, the user id and 1.
        waitFor(() -> server.getStore().trackPoints.toString().contains("share:" + user.userId + ":1"));
        assertTrue(server.getStore().trackPoints.toString().contains("share:" + user.userId + ":1"));
    }
}
