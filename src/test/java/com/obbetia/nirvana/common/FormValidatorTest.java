/*
 * Binds a text field and a checkbox to FormValidator's submit button, then reads the button's
 * enabled state after each change.
 */
package com.obbetia.nirvana.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application keeps the app's own start-up out of this view-only check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormValidatorTest {

    @Test
    public void submitIsEnabledOnlyWhenEveryFieldIsFilledAndChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button submit = new Button(activity);
        EditText mobile = new EditText(activity);
        CheckBox agree = new CheckBox(activity);
        FormValidator validator = new FormValidator(submit);
        validator.bindFields(mobile, agree);

        mobile.setText("13800000000");
        assertFalse(submit.isEnabled());
        agree.setChecked(true);
        // The text is changed again after ticking, so the state is read after a text change made
        // while the box is checked.
        mobile.setText("13800000001");
        assertTrue(submit.isEnabled());
        // An empty field disables the button even though the box is still ticked.
        mobile.setText("");
        assertFalse(submit.isEnabled());
    }
}
