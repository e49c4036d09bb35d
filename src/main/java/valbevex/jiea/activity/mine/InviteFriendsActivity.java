/*
 * Shows the invitation page in the shared web screen and lets the user share it. onCreate sets a
 * default share content and link and loads the page, then loadInviteInfo fetches share details and
 * overwrites those defaults. When the page navigates to a URL ending in success.jsp, the web
 * client opens ShareDialog with the current share fields. sendTokenToPage passes session and user
 * fields into the page through its newsToken function, but only for pages on the same scheme and
 * host as userKey.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.credit.BaseWebActivity;
import valbevex.jiea.dialog.ShareDialog;
import valbevex.jiea.model.BaseWrappedBean;
import valbevex.jiea.model.CommonBean;
import valbevex.jiea.model.ShareInfoBean;
import valbevex.jiea.net.BaseJsonCallBack;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.LogUtils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.squareup.okhttp.Response;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class InviteFriendsActivity extends BaseWebActivity {
    String shareTitle;
    String shareContent;
    String shareImageUrl;
    String shareLinkUrl;

    private void showShareDialog(){
        // Receives the outcome forwarded from the platform listener below; its three callbacks
        // take no action.
        final Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
            }
        };
        // The share's outcome reaches the subscriber: the platform's name, then completion.
        new ShareDialog(this, shareTitle, shareContent, shareImageUrl, shareLinkUrl, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                subscriber.onNext(platform.getName());
                subscriber.onCompleted();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                subscriber.onError(throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                subscriber.onCompleted();
            }
        }).show();
    }

    private void loadInviteInfo(){
        NetHelper.getInviteInfo(new BaseJsonCallBack<BaseWrappedBean<ShareInfoBean>>() {
            @Override
            public void onSuccess(BaseWrappedBean<ShareInfoBean> bean, Response response) {
                // Ignored when another screen is on top.
                if (!isTopActivity(InviteFriendsActivity.this)) return;
                if (bean != null && bean.getData() != null){
                    // Title and icon URL are taken even when null, while link and content are
                    // replaced only by non-null values, so the defaults from onCreate survive a
                    // partial reply.
                    shareTitle = bean.getData().getShareTitle();
                    shareImageUrl = bean.getData().getShareIconUrl();
                    if (bean.getData().getShareLinkUrl() != null)
                        shareLinkUrl = bean.getData().getShareLinkUrl();
                    if (bean.getData().getShareContent() != null)
                        shareContent = bean.getData().getShareContent();
                }
            }

            @Override
            public void onFailure(String msg, Response response, Exception error) {
            }
        });
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        titleBarLayout.title_tv.setText(R.string.invite_friends);
        webViewClient = new InviteWebClient();
        titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * True only when userKey has a host, the hosts match ignoring case and the schemes match
     * exactly; a null page URL or null userKey gives false.
     */
    private boolean isOwnSitePage(String pageUrl) {
        if (pageUrl == null || userKey == null) return false;
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(userKey);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && TextUtils.equals(base.getScheme(), page.getScheme());
    }

    @Override
    protected void sendTokenToPage() {
        // Pages outside the userKey site receive nothing.
        if (!isOwnSitePage(webView.getUrl())) {
            return;
        }
        // Device fields come from a new CommonBean and user fields from Const; the map is
        // serialized to JSON and passed as the argument of newsToken.
        CommonBean bean = new CommonBean();
        Map<String, Object> params = new HashMap<>();
        params.put("pid",bean.getPid());
        params.put("type",bean.getType());
        params.put("version",bean.getVersion());
        params.put("us",bean.getUs());
        params.put("cellPhoneType",bean.getCellPhoneType());
        params.put("token", Const.tokenKey.get());
        params.put("idNo", Const.idNo.get());
        params.put("realName", Const.realName.get());
        params.put("phoneNumber", Const.userMobile.get());
        params.put("invitationCode", Const.invitationCode.get());

        String jsonParams = GsonUtils.toJson(params);
        webView.loadUrl("javascript:newsToken(" + jsonParams + ")");
        // Only the key names are logged, not their values.
        LogUtils.logInfo("pb", "params : " + params.keySet());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are set before loadInviteInfo starts, so the server reply can replace them.
        shareContent = getResources().getString(R.string.default_share_content);
        shareLinkUrl = userKey + "/activity/shareLoad";
        url = userKey + "/invitation.jsp";
        LogUtils.logInfo("pb", "url : " + url);
        webView.loadUrl(url);
        loadInviteInfo();
    }

    private class InviteWebClient extends BasicWebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both branches return true: success.jsp opens the share dialog without leaving the
            // current page, and any other URL is loaded by this WebView.
            if (url.endsWith("success.jsp")){
                showShareDialog();
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }


}
