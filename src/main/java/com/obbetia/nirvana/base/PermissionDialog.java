package com.obbetia.nirvana.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

public class PermissionDialog extends BaseDialog {
    private TextView titleView;
    private TextView confirmButton;
    /**
     * Package-private so PermissionDialogClickListener can call it; it may stay null.
     */
    OnConfirmListener confirmListener;
    private String message;

    public PermissionDialog(@NonNull Context context, @NonNull String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Asks for a window as wide as its parent.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        titleView = findViewById(R.id.permission_tv);
        // The message passed to the constructor is shown in permission_tv.
        titleView.setText(message);
        confirmButton = findViewById(R.id.confirm_tv);
        confirmButton.setOnClickListener(new PermissionDialogClickListener(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_res_dialog_permission;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public static interface OnConfirmListener {
        public void onConfirm();
    }
}
