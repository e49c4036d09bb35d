/*
 * Named integer view ids for the push module's layouts; callers refer to views by these names, not
 * by the raw values.
 */
package com.obbetia.nirvana.push;

public final class R$id {
  /**
   * Each field is a public static final int with a constant value, so Java copies the value into
   * any code that reads it; changing one needs that code recompiled too.
   */
  public static final int actionbarLayoutId = 0x7f09001f;

  public static final int fullWebView = 0x7f0900d0;

  public static final int imgRichpushBtnBack = 0x7f0900ed;

  public static final int imgView = 0x7f0900ee;

  public static final int popLayoutId = 0x7f090167;

  public static final int pushPrograssBar = 0x7f09016f;

  /**
   * Ids with the push_notification_ prefix name notification views; each style has its own set.
   */
  public static final int push_notification_bg = 0x7f090170;

  public static final int push_notification_big_icon = 0x7f090171;

  public static final int push_notification_content = 0x7f090172;

  public static final int push_notification_content_one_line = 0x7f090173;

  public static final int push_notification_date = 0x7f090174;

  public static final int push_notification_dot = 0x7f090175;

  public static final int push_notification_layout_lefttop = 0x7f090176;

  public static final int push_notification_small_icon = 0x7f090177;

  public static final int push_notification_style_1 = 0x7f090178;

  public static final int push_notification_style_1_big_icon = 0x7f090179;

  public static final int push_notification_style_1_content = 0x7f09017a;

  public static final int push_notification_style_1_date = 0x7f09017b;

  public static final int push_notification_style_1_title = 0x7f09017c;

  public static final int push_notification_style_default = 0x7f09017d;

  public static final int push_notification_sub_title = 0x7f09017e;

  public static final int push_notification_title = 0x7f09017f;

  public static final int push_root_view = 0x7f090180;

  public static final int rlRichpushTitleBar = 0x7f09019e;

  public static final int tvRichpushTitle = 0x7f090259;

  public static final int wvPopwin = 0x7f0902b0;

  /**
   * The private constructor blocks instances; the class only holds constants.
   */
  private R$id() {}
}
