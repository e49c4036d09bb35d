/*
 * Watches a set of text views with one shared TextWatcher and enables the submit button only when
 * none of them is empty. The state is checked again after every edit, after views are added or
 * removed, and when the button is set. The shared instance keeps its views and button until reset
 * detaches the watcher from each view and forgets the button, which start also does. The many add
 * and set methods are aliases.
 */
package valbevex.jiea.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a submit button enabled only while every watched text view has some text.
 */
public class SubmitControl {

    private static SubmitControl instance;

    private Button submitButton;
    private final List<TextView> views = new ArrayList<>();
    /**
     * One watcher object serves every view, so removeTextChangedListener with this same object
     * detaches it.
     */
    private final TextWatcher watcher = new BasicWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    public SubmitControl() {
    }

    public SubmitControl(Button submitButton) {
        setSubmitButton(submitButton);
    }

    /**
     * The one instance the screens share; each screen resets it before registering its views.
     */
    public static synchronized SubmitControl getInstance() {
        if (instance == null) {
            instance = new SubmitControl();
        }
        return instance;
    }

    public void reset() {
        for (TextView view : views) {
            view.removeTextChangedListener(watcher);
        }
        views.clear();
        // With no button set, updateSubmitState does nothing, so a button left from an earlier
        // screen is not touched after a reset.
        submitButton = null;
    }

    public void setSubmitButton(Button button) {
        submitButton = button;
        updateSubmitState();
    }

    public void bindSubmitButton(Button button) { setSubmitButton(button); }

    public void addButton(Button button) { setSubmitButton(button); }

    public void addTextViews(TextView[] textViews) {
        for (TextView view : textViews) {
            // A view that is already watched is skipped, so it never gets the watcher twice.
            if (!views.contains(view)) {
                views.add(view);
                view.addTextChangedListener(watcher);
            }
        }
        updateSubmitState();
    }

    public void setControlledViews(TextView[] textViews) { addTextViews(textViews); }

    public void setInputViews(TextView[] textViews) { addTextViews(textViews); }

    public void setInputs(TextView[] textViews) { addTextViews(textViews); }

    public void bindInputs(TextView[] textViews) { addTextViews(textViews); }

    public void addCheckViews(TextView[] textViews) { addTextViews(textViews); }

    public void addWatchViews(TextView[] textViews) { addTextViews(textViews); }

    public void watchFields(TextView[] textViews) { addTextViews(textViews); }

    public void removeViews(View[] removed) {
        for (View view : removed) {
            // Only views in the list are cast and detached; other views in the array are ignored.
            if (views.remove(view)) {
                ((TextView) view).removeTextChangedListener(watcher);
            }
        }
        updateSubmitState();
    }

    public void removeCheckViews(View[] removed) { removeViews(removed); }

    public void start() {
        reset();
    }

    public void updateSubmitState() {
        if (submitButton == null) {
            return;
        }
        // An empty list leaves filled true, so the button is enabled when no views are registered.
        boolean filled = true;
        for (TextView view : views) {
            // TextUtils.isEmpty treats null and zero-length text as empty, while text made only of
            // spaces counts as filled.
            if (TextUtils.isEmpty(view.getText())) {
                filled = false;
                break;
            }
        }
        submitButton.setEnabled(filled);
    }

    /**
     * A TextWatcher that only needs afterTextChanged.
     */
    public static abstract class BasicWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
