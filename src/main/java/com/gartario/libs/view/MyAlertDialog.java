package com.gartario.libs.view;

import android.app.Dialog;
import android.content.Context;

public class MyAlertDialog extends Dialog {

	/**
	 * Only subclasses or same-package code can create it, with the Context it shows in.
	 */
	protected MyAlertDialog(Context context) {
		super(context);
	}

}
