/*
 * Enables a submit view only when every bound field is filled. bindFields attaches one
 * FieldWatcher per TextView, and each edit ends in afterTextChanged, which runs validate and then
 * the onFieldChanged hook. validate sets the root view's enabled state and passes the same result
 * to the optional listener.
 */
package com.obbetia.nirvana.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Iterator;

public class FormValidator {
    /**
     * Keys are bound fields and values their watchers; the containsKey check on this map keeps a
     * field from getting a second watcher.
     */
    private HashMap<Object, Object> watchers;
    private View rootView;
    private OnValidChangeListener listener;

    public FormValidator(View rootView) {
        this.rootView = rootView;
        reset();
    }

    private void reset() {
        if (this.watchers == null) {
            this.watchers = new HashMap();
        } else {
            this.watchers.clear();
        }
    }

    public void setOnValidChangeListener(OnValidChangeListener l) {
        this.listener = l;
    }

    public void bindFields(TextView... fields) {
        TextView[] fieldArray = fields;
        int count = fields.length;

        for (int index = 0; index < count; ++index) {
            TextView field = fieldArray[index];
            if (!this.watchers.containsKey(field)) {
                FieldWatcher watcher = new FieldWatcher(field);
                field.addTextChangedListener(watcher);
                this.watchers.put(field, watcher);
            }
        }

    }

    public void validate() {
        if (this.rootView != null) {
            // pass counts fields until the first unfilled one, where the loop breaks, so equality
            // with the map size means all are filled. With no bound fields both are 0 and the view
            // is enabled.
            int pass = 0;
            Iterator iterator = this.watchers.keySet().iterator();
            //这个pass是用来统计已填写的输入项个数
            while (iterator.hasNext()) {
                Object object = iterator.next();
                // CheckBox extends TextView, so it is tested first in order to judge it by its
                // checked state rather than its text.
                if (object instanceof CheckBox) {
                    if (!((CheckBox) object).isChecked()) {
                        break;
                    }
                } else if (object instanceof TextView) {
                    if (TextUtils.isEmpty(((TextView) object).getText().toString())) {
                        break;
                    }
                } else {
                    continue;
                }

                ++pass;
            }

            this.rootView.setEnabled(pass == this.watchers.size());
            // The listener hears every validation, not only changes of state.
            if (this.listener != null) {
                this.listener.onValidChanged(pass == this.watchers.size());
            }

        }
    }

    /**
     * Empty hook that runs after validate on every edit; override it to react to a particular
     * field.
     */
    public void onFieldChanged(TextView field, Editable editable) {
    }

    public interface OnValidChangeListener {
        void onValidChanged(boolean valid);
    }

    private class FieldWatcher extends FormValidator.EmptyTextWatcher {
        public TextView view;

        FieldWatcher(TextView view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            FormValidator.this.validate();
            FormValidator.this.onFieldChanged(this.view, s);
        }
    }

    abstract static class EmptyTextWatcher implements TextWatcher {
        EmptyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
