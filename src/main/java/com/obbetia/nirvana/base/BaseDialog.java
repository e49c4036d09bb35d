/*
 * Base for dialogs whose layout is chosen by the subclass. On creation it sets that layout, asks
 * for wrap-content size and centred gravity, then lets the subclass look up its views.
 */
package com.obbetia.nirvana.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initViews runs, because subclasses call findViewById there.
        setContentView(getLayoutResId());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        initViews();
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Empty hook called once at the end of onCreate, after the layout is inflated; override it to
     * find and fill views.
     */
    protected void initViews() {
    }
}
