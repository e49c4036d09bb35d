/*
 * Declares an empty holder class with no fields or methods.
 */
package com.talrerix.qz.app.ui.login.bean;

public class LoginExtraHolder {

}
