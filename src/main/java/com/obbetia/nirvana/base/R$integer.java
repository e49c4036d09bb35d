/*
 * Names 15 int constants with values from 0x7f0a0000 to 0x7f0a000f in ASCII name order. Each field
 * holds that number itself, so abc_config_activityDefaultDur reads as 2131361792.
 */
package com.obbetia.nirvana.base;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;
  public static final int abc_config_activityShortDur = 0x7f0a0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
  public static final int bottom_sheet_slide_duration = 0x7f0a0003;
  public static final int cancel_button_image_alpha = 0x7f0a0004;
  public static final int config_tooltipAnimTime = 0x7f0a0005;
  public static final int design_snackbar_text_max_lines = 0x7f0a0006;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;
  public static final int hide_password_duration = 0x7f0a0008;
  /**
   * hide_password_duration is 0x7f0a0008 and mtrl_btn_anim_delay_ms is 0x7f0a000a, so 0x7f0a0009
   * is held by no field and the 15 fields cover a span of 16 values.
   */
  public static final int mtrl_btn_anim_delay_ms = 0x7f0a000a;
  public static final int mtrl_btn_anim_duration_ms = 0x7f0a000b;
  public static final int mtrl_chip_anim_duration = 0x7f0a000c;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a000d;
  public static final int show_password_duration = 0x7f0a000e;
  public static final int status_bar_notification_info_maxnum = 0x7f0a000f;

  private R$integer() {}
}
