// Stand-in for the ShanYan one-key login SDK's authorization-page configuration (the app names
// it and its builder only by their shrunk names auth.c_2 and c_2.a_2). The page uses the title,
// background, logo, login button, privacy links (through the SDK's PrivacySpan) and the app's
// custom views; the other settings (sizes, offsets, colours of parts it does not draw) are kept
// as given.
package com.chuanglan.shanyan_sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.d.h;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    String navText;
    Drawable background;
    Drawable logo;
    String loginText;
    int loginTextColor = 0xffffffff;
    Drawable loginBackground;
    final List<String[]> privacy = new ArrayList<>();
    int privacyBaseColor = 0xff999999;
    int privacyColor = 0xff3f51b5;
    final List<CustomView> customViews = new ArrayList<>();
    final Map<String, Object> otherSettings = new HashMap<>();

    /**
     * Builds the authorization page: title, logo, the login button (runs login), the privacy line
     * and the app's custom views (a click calls the app's listener, and closes the page when the
     * view asked for it).
     */
    public View createPage(final Activity page, final Runnable login) {
        LinearLayout root = new LinearLayout(page);
        root.setOrientation(LinearLayout.VERTICAL);
        if (background != null) {
            root.setBackground(background);
        }
        TextView title = new TextView(page);
        title.setId(android.R.id.title);
        title.setText(navText);
        root.addView(title);
        if (logo != null) {
            ImageView logoView = new ImageView(page);
            logoView.setImageDrawable(logo);
            root.addView(logoView);
        }
        Button loginButton = new Button(page);
        loginButton.setId(android.R.id.button1);
        loginButton.setText(loginText);
        loginButton.setTextColor(loginTextColor);
        if (loginBackground != null) {
            loginButton.setBackground(loginBackground);
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login.run();
            }
        });
        root.addView(loginButton);
        TextView privacyView = new TextView(page);
        privacyView.setText(privacyText(page));
        privacyView.setTextColor(privacyBaseColor);
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(privacyView);
        for (final CustomView custom : customViews) {
            if (custom.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            custom.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (custom.listener != null) {
                        custom.listener.a(page, v);
                    }
                    if (custom.closesPage) {
                        page.finish();
                    }
                }
            });
            root.addView(custom.view);
        }
        return root;
    }

    /**
     * The privacy line: each link name is a PrivacySpan that opens its page.
     */
    private CharSequence privacyText(Context context) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String[] link : privacy) {
            if (text.length() > 0) {
                text.append(" ");
            }
            int start = text.length();
            text.append(link[0]);
            text.setSpan(new PrivacySpan(link[0], link[0], context, link[1], new PrivacyStyle(false), privacyColor),
                    start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * A view the app adds to the page: clicking it calls listener; closesPage closes the page
     * after the click.
     */
    static class CustomView {
        final View view;
        final boolean closesPage;
        final boolean inTitleBar;
        final h listener;

        CustomView(View view, boolean closesPage, boolean inTitleBar, h listener) {
            this.view = view;
            this.closesPage = closesPage;
            this.inTitleBar = inTitleBar;
            this.listener = listener;
        }
    }

    public static class a_2 {
        private final c_2 config = new c_2();

        private a_2 keep(String name, Object value) {
            config.otherSettings.put(name, value);
            return this;
        }

        /** Navigation title. */
        public a_2 b(String navText) {
            config.navText = navText;
            return this;
        }

        /** Page background. */
        public a_2 a(Drawable background) {
            config.background = background;
            return this;
        }

        /** Logo. */
        public a_2 c(Drawable logo) {
            config.logo = logo;
            return this;
        }

        /** Navigation back icon. */
        public a_2 d(Drawable navBack) {
            return keep("d(Drawable)", navBack);
        }

        /** Login button text. */
        public a_2 a(String loginText) {
            config.loginText = loginText;
            return this;
        }

        /** Login button text colour. */
        public a_2 c(int color) {
            config.loginTextColor = color;
            return this;
        }

        /** Login button background. */
        public a_2 b(Drawable loginBackground) {
            config.loginBackground = loginBackground;
            return this;
        }

        /** First privacy link: its name and page. */
        public a_2 a(String name, String url) {
            config.privacy.add(0, new String[]{name, url});
            return this;
        }

        /** Second privacy link: its name and page. */
        public a_2 b(String name, String url) {
            config.privacy.add(new String[]{name, url});
            return this;
        }

        /** Privacy text colour and link colour. */
        public a_2 a(int baseColor, int color) {
            config.privacyBaseColor = baseColor;
            config.privacyColor = color;
            return this;
        }

        public a_2 a(View view, boolean closesPage, boolean inTitleBar, h listener) {
            config.customViews.add(new CustomView(view, closesPage, inTitleBar, listener));
            return this;
        }

        public a_2 a(boolean value) {
            return keep("a(boolean)", value);
        }

        public a_2 b(boolean value) {
            return keep("b(boolean)", value);
        }

        public a_2 c(boolean value) {
            return keep("c(boolean)", value);
        }

        public a_2 d(boolean value) {
            return keep("d(boolean)", value);
        }

        public a_2 e(boolean value) {
            return keep("e(boolean)", value);
        }

        public a_2 a(int value) {
            return keep("a(int)", value);
        }

        public a_2 b(int value) {
            return keep("b(int)", value);
        }

        public a_2 d(int value) {
            return keep("d(int)", value);
        }

        public a_2 e(int value) {
            return keep("e(int)", value);
        }

        public a_2 f(int value) {
            return keep("f(int)", value);
        }

        public a_2 g(int value) {
            return keep("g(int)", value);
        }

        public a_2 h(int value) {
            return keep("h(int)", value);
        }

        public a_2 i(int value) {
            return keep("i(int)", value);
        }

        public a_2 j(int value) {
            return keep("j(int)", value);
        }

        public a_2 k(int value) {
            return keep("k(int)", value);
        }

        public a_2 l(int value) {
            return keep("l(int)", value);
        }

        public a_2 m(int value) {
            return keep("m(int)", value);
        }

        public a_2 n(int value) {
            return keep("n(int)", value);
        }

        public a_2 o(int value) {
            return keep("o(int)", value);
        }

        public a_2 p(int value) {
            return keep("p(int)", value);
        }

        public c_2 a() {
            return config;
        }
    }
}
