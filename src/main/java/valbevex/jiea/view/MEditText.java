/*
 * Edit text tied to a separate label view, an image or a text view, that is looked up by id after
 * construction. With an image label, focus changes swap its drawable between a focused and an
 * unfocused resource. changeTextColor colors a text label by whether the field is empty. The label
 * colors are loaded from resources once into static fields.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class MEditText extends EditText {

	public MEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColor();
		addTextChangedListener(watcher);
		setOnFocusChangeListener(focusListener);
	}

	public static final int IMAGE_VIEW = 1;
	public static final int TEXT_VIEW = 2;
	/**
	 * Static, so all instances share these colors; 0 means a color is not loaded yet.
	 */
	private static int errorMarkColor = 0;
	private static int laberLitColor = 0;
	private static int laberDarkColor = 0;

	View laberView;
	int viewType;

	int srcLiteDefault;
	int srcDearkDefault;

	private TextWatcher watcher = new TextWatcher() {

		// Holds the field's text as it was before the latest edit.
		private String text = "";

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			text = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private OnFocusChangeListener focusListener = new OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// viewType stays 0 until a setter runs, so focus changes do nothing before then; text
			// labels are not handled here.
			switch (viewType) {
			case IMAGE_VIEW:
				if (!hasFocus) {
					((ImageView) laberView).setImageResource(srcLiteDefault);
				} else {
					((ImageView) laberView).setImageResource(srcDearkDefault);
				}
				break;
			}
		}
	};

	private void changeTextColor() {
		// Empty text gets the dark color, and any text gets the lite one.
		if (TextUtils.isEmpty(getText().toString())) {
			((TextView) laberView).setTextColor(laberDarkColor);
		} else {
			((TextView) laberView).setTextColor(laberLitColor);
		}
	}

	private void initColor() {
		if (errorMarkColor == 0) {
			errorMarkColor = getContext().getResources().getColor(R.color.error_mark);
		}
		if (laberLitColor == 0) {
			laberLitColor = getContext().getResources().getColor(R.color.lite_default_color);
		}
		if (laberDarkColor == 0) {
			laberDarkColor = getContext().getResources().getColor(R.color.dark_default_color);
		}
	}

	private void initLaber() {
		if (laberView != null) {
			switch (viewType) {
			case TEXT_VIEW:
				changeTextColor();
				break;
			}
		}
	}

	public void setImageLaberView(int id, int liteSrc, int darkSrc) {
		// The cast requires the context to be an Activity, and the id is searched in that
		// activity's whole view tree.
		laberView = ((Activity) getContext()).findViewById(id);
		viewType = IMAGE_VIEW;
		this.srcLiteDefault = liteSrc;
		this.srcDearkDefault = darkSrc;
	}

	public void setTextLaberView(int id) {
		laberView = ((Activity) getContext()).findViewById(id);
		viewType = TEXT_VIEW;
	}

	public void setTextLaberView(int id, View v) {
		// Searches under v instead of the activity.
		laberView = v.findViewById(id);
		viewType = TEXT_VIEW;
	}
}
