/*
 * Named string ids for notification channel names at default, high, low and min levels.
 */
package com.obbetia.nirvana.push;

public final class R$string {
  public static final int jg_channel_name_p_default = 0x7f0f00cc;

  public static final int jg_channel_name_p_high = 0x7f0f00cd;

  public static final int jg_channel_name_p_low = 0x7f0f00ce;

  public static final int jg_channel_name_p_min = 0x7f0f00cf;

  private R$string() {}
}
