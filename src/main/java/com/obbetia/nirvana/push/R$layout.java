/*
 * Named layout ids for JPush pop-up, web view and notification layouts.
 */
package com.obbetia.nirvana.push;

public final class R$layout {
  public static final int jpush_popwin_layout = 0x7f0c0043;

  public static final int jpush_webview_layout = 0x7f0c0044;

  public static final int push_notification = 0x7f0c0085;

  private R$layout() {}
}
