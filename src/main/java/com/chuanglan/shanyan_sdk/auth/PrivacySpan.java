/*
 * Makes a span of privacy-agreement text clickable and styled. A click tells the global privacy
 * and action listeners in SdkState which agreement was tapped, then opens
 * CTCCPrivacyProtocolActivity with its URL and title. Drawing applies the color passed in and
 * underlines only when a style asks for it.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

final class PrivacySpan extends ClickableSpan {
    final String title;
    final String label;
    final Context context;
    final String url;
    final PrivacyStyle config;
    final int color;

    PrivacySpan(String title, String label, Context context, String url, PrivacyStyle config, int color) {
        this.title = title;
        this.label = label;
        this.context = context;
        this.url = url;
        this.config = config;
        this.color = color;
    }

    public void onClick(View v) {
        try {
            if (SdkState.privacyListener != null) {
                // "" + title turns a null title into the text "null" instead of passing null.
                SdkState.privacyListener.onPrivacyClick(0, "" + title, label);
            }

            if (SdkState.actionListener != null) {
                // The action listener gets title and label joined by "|"; for example, "Terms" and
                // "1" become "Terms|1".
                SdkState.actionListener.onAction(1, 0, title + "|" + label);
            }
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // NEW_TASK allows the activity to be started from a context that is not an Activity,
            // such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures are logged and swallowed, so a bad tap cannot crash the text view.
            e.printStackTrace();
            LogUtils.error("ExceptionShanYanTask", "clickableSpan1--Exception_e=" + e.toString());
        }
    }

    public void updateDrawState(TextPaint ds) {
        try {
            // A null config means no underline, and a present config underlines only when
            // isUnderline is true.
            if (config != null) {
                if (config.isUnderline()) {
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
            } else {
                ds.setUnderlineText(false);
            }
            ds.setColor(color);
            // Removes any shadow the paint already carried, so only the color set above shows.
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
