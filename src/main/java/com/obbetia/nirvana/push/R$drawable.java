/*
 * Named drawable ids for JPush rich-push screens, kept in a class that cannot be instantiated.
 */
package com.obbetia.nirvana.push;

public final class R$drawable {
  public static final int jpush_ic_richpush_actionbar_back = 0x7f080095;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f080096;

  public static final int jpush_richpush_btn_selector = 0x7f080097;

  public static final int jpush_richpush_progressbar = 0x7f080098;

  private R$drawable() {}
}
