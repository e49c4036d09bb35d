package com.gartario.libs.view;

import android.app.Dialog;

public class MyAlertDialog extends Dialog {

	/**
	 * Only subclasses or same-package code can create it, and no Context is passed.
	 */
	protected MyAlertDialog() {
		super(null);
	}

}
