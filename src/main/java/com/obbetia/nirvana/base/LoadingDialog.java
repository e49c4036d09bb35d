/*
 * Dialog in the progress dialog style that shows the loading layout, with the view setup left to
 * BaseDialog.
 */
package com.obbetia.nirvana.base;

import android.content.Context;
import android.support.annotation.NonNull;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(@NonNull Context mContext) {
        super(mContext, R.style.AppProgressDialogStyle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_loading;
    }

}
