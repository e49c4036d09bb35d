/*
 * Names 159 int constants, one per public static final field, so other code can refer to each
 * number by a field name instead of writing the hex value. The class has no methods and no state
 * that changes; it is only read. Every value starts with 0x7f08, and the values rise strictly from
 * the first field to the last while the names run in ASCII order. So no two fields share a number,
 * and a field's neighbours in the listing are also its numeric neighbours.
 */
package com.obbetia.nirvana.base;

/**
 * Final, and its only constructor is private, so the class can be neither extended nor
 * instantiated. Code reaches its fields through the class name R$drawable, in which the dollar
 * sign is part of a top-level Java identifier.
 */
public final class R$drawable {
  /**
   * Each field is a constant variable under the Java rules: a compiler copies its number into
   * every class that reads it. Changing a value here therefore leaves code built earlier holding
   * the old number until that code is recompiled. Worked number: 0x7f080006 is 2131230726 in
   * decimal. The top byte 0x7f is below 0x80, so this value and every other one here is positive
   * and none is zero.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
  public static final int abc_action_bar_item_background_material = 0x7f080007;
  /**
   * Because each value in the class is distinct, any of these fields can serve together as case
   * labels in one switch. Giving two fields the same number would make such a switch fail to
   * compile with a duplicate label.
   */
  public static final int abc_btn_borderless_material = 0x7f080008;
  public static final int abc_btn_check_material = 0x7f080009;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
  public static final int abc_btn_colored_material = 0x7f08000c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
  public static final int abc_btn_radio_material = 0x7f08000e;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
  public static final int abc_cab_background_internal_bg = 0x7f080013;
  public static final int abc_cab_background_top_material = 0x7f080014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
  public static final int abc_control_background_material = 0x7f080016;
  public static final int abc_dialog_material_background = 0x7f080017;
  public static final int abc_edit_text_material = 0x7f080018;
  public static final int abc_ic_ab_back_material = 0x7f080019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
  public static final int abc_ic_clear_material = 0x7f08001b;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
  public static final int abc_ic_go_search_api_material = 0x7f08001d;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_menu_overflow_material = 0x7f080020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_search_api_material = 0x7f080024;
  public static final int abc_ic_star_black_16dp = 0x7f080025;
  public static final int abc_ic_star_black_36dp = 0x7f080026;
  public static final int abc_ic_star_black_48dp = 0x7f080027;
  public static final int abc_ic_star_half_black_16dp = 0x7f080028;
  public static final int abc_ic_star_half_black_36dp = 0x7f080029;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
  public static final int abc_ic_voice_search_api_material = 0x7f08002b;
  public static final int abc_item_background_holo_dark = 0x7f08002c;
  public static final int abc_item_background_holo_light = 0x7f08002d;
  public static final int abc_list_divider_material = 0x7f08002e;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
  public static final int abc_list_focused_holo = 0x7f080030;
  public static final int abc_list_longpressed_holo = 0x7f080031;
  public static final int abc_list_pressed_holo_dark = 0x7f080032;
  public static final int abc_list_pressed_holo_light = 0x7f080033;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
  public static final int abc_list_selector_holo_dark = 0x7f080038;
  public static final int abc_list_selector_holo_light = 0x7f080039;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
  public static final int abc_ratingbar_indicator_material = 0x7f08003c;
  public static final int abc_ratingbar_material = 0x7f08003d;
  public static final int abc_ratingbar_small_material = 0x7f08003e;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;
  public static final int abc_seekbar_thumb_material = 0x7f080044;
  public static final int abc_seekbar_tick_mark_material = 0x7f080045;
  public static final int abc_seekbar_track_material = 0x7f080046;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;
  public static final int abc_spinner_textfield_background_material = 0x7f080048;
  public static final int abc_switch_thumb_material = 0x7f080049;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
  public static final int abc_tab_indicator_material = 0x7f08004b;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
  public static final int abc_text_cursor_material = 0x7f08004d;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_search_material = 0x7f080058;
  public static final int abc_vector_test = 0x7f080059;
  /**
   * The listing is not gap-free: abc_vector_test is 0x7f080059 and avchat_bottom_logout_selector
   * is 0x7f08005b, so 0x7f08005a belongs to no field here. One field's number cannot be reached by
   * adding an offset to another's in general. Across the class, 159 fields are spread over the 336
   * values from 0x7f080006 to 0x7f080155.
   */
  public static final int avchat_bottom_logout_selector = 0x7f08005b;
  public static final int avchat_call_bg = 0x7f08005c;
  public static final int avchat_close_video_send = 0x7f08005d;
  public static final int avchat_no_pickup = 0x7f08005e;
  public static final int avchat_switch_camera_bg = 0x7f08005f;
  public static final int avchat_video_bottom_logout_normal = 0x7f080060;
  public static final int avchat_video_bottom_logout_pressed = 0x7f080061;
  public static final int avchat_video_switch_camera_disable = 0x7f080062;
  public static final int avchat_video_switch_camera_normal = 0x7f080063;
  public static final int avchat_video_switch_camera_pressed = 0x7f080064;
  public static final int avd_hide_password = 0x7f080065;
  public static final int avd_show_password = 0x7f080066;
  public static final int base_advisory_icon = 0x7f080067;
  public static final int base_btn_blue_round_bg = 0x7f080068;
  public static final int base_btn_blue_round_bg2 = 0x7f080069;
  public static final int base_complaint_icon = 0x7f08006a;
  public static final int base_gray_round_bg = 0x7f08006b;
  public static final int base_white_round_bg = 0x7f08006c;
  public static final int base_white_round_bg2 = 0x7f08006d;
  public static final int base_white_round_bg3 = 0x7f08006e;
  /**
   * Another gap: base_white_round_bg3 ends at 0x7f08006e and chat_head_image starts at 0x7f080072,
   * leaving 0x7f08006f to 0x7f080071 without a field.
   */
  public static final int chat_head_image = 0x7f080072;
  public static final int default_empty = 0x7f080075;
  public static final int design_bottom_navigation_item_background = 0x7f080077;
  public static final int design_fab_background = 0x7f080078;
  public static final int design_ic_visibility = 0x7f080079;
  public static final int design_ic_visibility_off = 0x7f08007a;
  public static final int design_password_eye = 0x7f08007b;
  public static final int design_snackbar_background = 0x7f08007c;
  public static final int dialog_loading_bg = 0x7f08007d;
  public static final int goose = 0x7f080081;
  public static final int ic_mtrl_chip_checked_black = 0x7f080091;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080092;
  public static final int ic_mtrl_chip_close_circle = 0x7f080093;
  public static final int jpush_ic_richpush_actionbar_back = 0x7f080095;
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f080096;
  public static final int jpush_richpush_btn_selector = 0x7f080097;
  public static final int jpush_richpush_progressbar = 0x7f080098;
  public static final int left_hand = 0x7f08009b;
  /**
   * load_failed sorts before loading because the underscore (0x5F) is below the letter i (0x69) in
   * ASCII, and their values 0x7f0800a8 and 0x7f0800a9 follow the same order. A new name has to be
   * placed by the same byte-wise comparison to keep the rising sequence.
   */
  public static final int load_failed = 0x7f0800a8;
  public static final int loading = 0x7f0800a9;
  /**
   * The largest jump in the class sits here: after loading at 0x7f0800a9 the next value is
   * 0x7f0800df, so the 53 numbers from 0x7f0800aa to 0x7f0800de are held by no field.
   */
  public static final int mtrl_snackbar_background = 0x7f0800df;
  public static final int mtrl_tabs_default_indicator = 0x7f0800e0;
  public static final int nav_back_normal = 0x7f0800e1;
  public static final int nav_back_pressed = 0x7f0800e2;
  public static final int nav_back_selector = 0x7f0800e3;
  public static final int nav_close_normal = 0x7f0800e4;
  public static final int nav_close_pressed = 0x7f0800e5;
  public static final int nav_close_selector = 0x7f0800e6;
  public static final int navigation_empty_icon = 0x7f0800e7;
  /**
   * These four fields hold the consecutive values 0x7f0800e8 to 0x7f0800eb, so adding n to
   * network_grade_0 gives network_grade_n for n from 0 to 3; for example, 0x7f0800e8 + 2 =
   * 0x7f0800ea, which is network_grade_2. Because of the gaps elsewhere, such arithmetic holds
   * only inside a consecutive run like this one.
   */
  public static final int network_grade_0 = 0x7f0800e8;
  public static final int network_grade_1 = 0x7f0800e9;
  public static final int network_grade_2 = 0x7f0800ea;
  public static final int network_grade_3 = 0x7f0800eb;
  public static final int nim_actionbar_dark_logo_icon = 0x7f0800ec;
  public static final int nim_avatar_default = 0x7f0800ed;
  public static final int nim_avatar_group = 0x7f0800ee;
  public static final int nim_list_item_selector = 0x7f0800ef;
  public static final int no_network_connection = 0x7f0800f0;
  public static final int notification_action_background = 0x7f0800f1;
  public static final int notification_bg = 0x7f0800f2;
  public static final int notification_bg_low = 0x7f0800f3;
  public static final int notification_bg_low_normal = 0x7f0800f4;
  public static final int notification_bg_low_pressed = 0x7f0800f5;
  public static final int notification_bg_normal = 0x7f0800f6;
  public static final int notification_bg_normal_pressed = 0x7f0800f7;
  public static final int notification_icon_background = 0x7f0800f8;
  public static final int notification_template_icon_bg = 0x7f0800f9;
  public static final int notification_template_icon_low_bg = 0x7f0800fa;
  public static final int notification_tile_bg = 0x7f0800fb;
  public static final int notify_panel_notification_icon_bg = 0x7f0800fc;
  public static final int right_hand = 0x7f080103;
  public static final int tooltip_frame_dark = 0x7f080117;
  public static final int tooltip_frame_light = 0x7f080118;
  public static final int vm_xloadview_loading_bg = 0x7f08013a;
  /**
   * white_radius closes the class with its highest value, 0x7f080155, which is 2131231061 in
   * decimal.
   */
  public static final int white_radius = 0x7f080155;

  /**
   * Private and empty, it exists only to block instances; an instance would carry no state, since
   * every field is static.
   */
  private R$drawable() {}
}
