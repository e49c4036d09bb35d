/*
 * Shows a non-cancelable dialog asking the user to accept the privacy policy and reports the
 * answer as a Boolean through a ResultCallback. initViews wires the agree and refuse buttons to
 * listeners that read the package-visible resultCallback, and the back key reports false the same
 * way. Until setResultCallback is called, every choice is ignored. The body text carries a
 * tappable policy link that opens the policy URL in the in-app web page route.
 */
package com.talrerix.qz.app.ui.main.dialog;

import valbevex.jiea.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.talrerix.qz.lib.util.Utils;
import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.BaseDialog;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

public class PrivacyAgreementDialog extends BaseDialog {

    public PrivacyAgreementDialog(Context context) {
        super(context);
    }

    /**
     * This field is package-visible so the button listeners can invoke it; while it is null,
     * clicks and back presses do nothing.
     */
    Utils.ResultCallback<Boolean> resultCallback;

    @Override
    protected int getLayoutResId() {
        return R.layout.main_res_dialog_agreement;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The dialog can close only through the callback, because onBackPressed below is
        // overridden and never calls super.
        setCancelable(false);

        findViewById(R.id.agree_btn).setOnClickListener(new AgreeClickListener(this));
        findViewById(R.id.refuse_btn).setOnClickListener(new RefuseClickListener(this));

        TextView tv = (TextView) findViewById(R.id.content_tv);

        String content = "感谢您下载云帆借款！我们非常重视您的隐私保护和个人信息保护，请认真阅读《用户隐私政策》全部条款，同意并接受全部条款后再使用我们的服务";
        String linkRegex = "《用户隐私政策》";
        // The link text is taken from content itself, so start is its index and end is start plus
        // 8, the length of the bracketed title. If content is edited so that it no longer contains
        // linkRegex, start becomes -1 and setSpan throws.
        int start = content.indexOf(linkRegex);
        int end = start + linkRegex.length();

        SpannableString ss = new SpannableString(content);
        // The anonymous URLSpan keeps the policy URL, available through getURL(), but replaces
        // both its drawing and its click handling.
        URLSpan span = new URLSpan(WebUrlEnum.PRIVACY_PROTOCOL.getUrl()) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the app's blue with no underline and no shadow.
                ds.setUnderlineText(false);
                ds.setColor(PrivacyAgreementDialog.this.getContext().getResources().getColor(R.color.text_blue));
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                Tracker.getInstance().addClickEvent(widget);
                // Instead of URLSpan's default ACTION_VIEW intent, the click opens the in-app
                // "/web/" route and passes the URL as the "url" extra.
                RouteRequest request = Router.getInstance().create("/web/");
                request.putString("url", getURL());
                request.navigate();
            }
        };
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is required for the span's onClick to fire on tap. The transparent
        // highlight hides the press color on the link.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        tv.setText(ss);
    }

    @Override
    public void onBackPressed() {
        // A back press reports refusal instead of dismissing; the callback decides whether to
        // dismiss.
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
    }

    public void setResultCallback(Utils.ResultCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

}
