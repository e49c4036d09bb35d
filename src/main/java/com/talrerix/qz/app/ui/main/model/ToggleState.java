/*
 * Mutable holder for a single on/off flag, exposed as a public field with no accessors.
 */
package com.talrerix.qz.app.ui.main.model;

public class ToggleState {
    public boolean enabled;
}
