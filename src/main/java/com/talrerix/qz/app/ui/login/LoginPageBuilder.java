/*
 * Assembles the configuration object for the one-key login authorization page. createLoginPage
 * builds two custom views, a "其他方式登录" text view and a one-pixel divider. It then passes colors,
 * drawables, texts, sizes and two agreement entries from app resources into a c_2.a_2 builder and
 * returns the result of its a() call. getScreenWidth supplies the screen width in dp for one of
 * those sizes.
 */
package com.talrerix.qz.app.ui.login;

import valbevex.jiea.R;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.auth.c_2;
import com.obbetia.nirvana.base.constant.WebUrlEnum;
import com.obbetia.nirvana.common.DensityUtils;

/**
 * 一键登录授权页配置
 */
public class LoginPageBuilder {

    public static c_2 createLoginPage(Context context) {
        // Every view and resource below uses the application context, so passing an Activity here
        // does not tie the created views to it.
        Context ctx = context.getApplicationContext();

        TextView otherLoginTV = new TextView(ctx);
        otherLoginTV.setText("其他方式登录");
        otherLoginTV.setTextColor(ctx.getResources().getColor(R.color.text_blue_black));
        otherLoginTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Padding and the top margin are given in dp and converted to pixels through DensityUtils,
        // so the offsets match across screen densities.
        int padding = DensityUtils.dp2px(ctx, 10);
        otherLoginTV.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtils.dp2px(ctx, 293), 0, 0);
        // The text view is centered horizontally in a RelativeLayout parent and sits 293dp below
        // its top.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginTV.setLayoutParams(params);

        View lineView = new View(ctx);
        lineView.setBackgroundColor(ctx.getResources().getColor(R.color.line_color));
        // The divider spans the full width and is a fixed 1 pixel high, not 1dp, so it stays one
        // physical pixel thick on any density.
        lineView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1));

        c_2.a_2 builder = new c_2.a_2();
        builder.i(Color.parseColor("#ffffff"));
        // 导航栏标题
        builder.b("免密登录");
        builder.j(ctx.getResources().getColor(R.color.text_blue_black));
        builder.d(ctx.getResources().getDrawable(R.drawable.login_res_nav_back));
        builder.a(false);
        builder.a(ctx.getResources().getDrawable(R.drawable.login_res_bg));
        builder.c(ctx.getResources().getDrawable(R.drawable.login_res_one_key_logo));
        builder.h(155);
        builder.f(58);
        builder.g(49);
        builder.c(false);

        builder.l(ctx.getResources().getColor(R.color.text_blue_black));
        builder.k(134);
        builder.m(24);

        // 登录按钮文案
        builder.a("本机号码一键登录");
        builder.c(ctx.getResources().getColor(R.color.white));
        builder.b(ctx.getResources().getDrawable(R.drawable.btn_blue_round_bg));
        builder.b(236);
        // This is the screen width in dp minus 40. With a 1080px wide screen at density 3.0 it is
        // 360 - 40 = 320.
        builder.e(getScreenWidth(ctx, true) - 40);
        builder.d(15);
        builder.a(45);

        // 协议名称和对应链接
        builder.a("注册协议", "https://m.lender.example/page/regAgreement.html");
        builder.b("隐私协议", WebUrlEnum.PRIVACY_PROTOCOL.getUrl());
        // 协议文字颜色
        builder.a(ctx.getResources().getColor(R.color.text_blue_black),
                ctx.getResources().getColor(R.color.text_blue));
        builder.n(DensityUtils.dp2px(ctx, 15));
        builder.b(false);

        builder.p(0xff999999);
        builder.o(245);

        builder.e(true);

        builder.d(true);

        // 添加自定义控件
        builder.a(lineView, false, false, new NoopLaunchListener());
        builder.a(otherLoginTV, true, false, new LoginLaunchListener());
        return builder.a();
    }

    /**
     * Returns the default display's width in pixels. When forceRealSize is true it returns that
     * width divided by the density and truncated to int, which is the width in dp. Example: 1080px
     * at density 2.75 gives 392.72, returned as 392.
     */
    public static int getScreenWidth(Context context, boolean forceRealSize) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        if (forceRealSize) {
            widthPixels = (int) (widthPixels / metrics.density);
        }
        return widthPixels;
    }
}
