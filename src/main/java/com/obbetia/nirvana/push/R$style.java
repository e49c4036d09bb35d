/*
 * Named id of one dialog style resource; the class cannot be instantiated.
 */
package com.obbetia.nirvana.push;

public final class R$style {
  public static final int MyDialogStyle = 0x7f1000d7;

  private R$style() {}
}
