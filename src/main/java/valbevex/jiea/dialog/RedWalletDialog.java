/*
 * A full-width, centered dialog that shows an amount and a range text, with a use and a not-use
 * choice. onCreate sets the layout, binds the views and then runs setupViews, which copies the two
 * stored strings into the text views. Either choice runs its optional listener and then closes the
 * dialog.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RedWalletDialog extends Dialog {
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.user_range_tv)
    TextView userRangeTv;
    private String moneyText,userRangeText;
    private View.OnClickListener useListener, notUseListener;

    /**
     * The attribute object is changed in place, and the empty BitmapDrawable replaces the theme's
     * window background.
     */
    private void setupViews() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new BitmapDrawable());

        moneyTv.setText(moneyText);
        userRangeTv.setText(userRangeText);

    }

    @OnClick
    public void onButtonClick(View v) {
        // The listener runs before dismiss, so it still sees the dialog showing; clicks from any
        // other view id are ignored.
        switch (v.getId()) {
            case R.id.use_tv:
                if (useListener != null) {
                    useListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.not_use_tv:
                if (notUseListener != null) {
                    notUseListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_wallet);
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * The constructor is protected, so only this package or a subclass can create the dialog.
     */
    protected RedWalletDialog(Context context) {
        super(context);
    }

}
