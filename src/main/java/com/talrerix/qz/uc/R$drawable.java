/*
 * Holds Android drawable resource IDs as int constants that other code hands to resource calls,
 * such as setting an image or a background, in place of file paths. Each field is a compile-time
 * constant, so the compiler copies its value into every class that reads it, and changing a value
 * here does not reach already-compiled callers until they are rebuilt. The class holds no state
 * and does no work at run time. All values lie between 2131230726 (0x7F080006) and 2131231061
 * (0x7F080155), share the top two bytes 0x7F08, and differ only in the low entry bits.
 */
package com.talrerix.qz.uc;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated; code reads
 * the fields statically, as in R$drawable.loading.
 */
public final class R$drawable {
  /**
   * 2131230726 is 0x7F080006; treat it as an opaque handle and pass or compare it whole, since
   * nothing in this class lets one ID be derived from another by adding offsets.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;

  public static final int abc_action_bar_item_background_material = 2131230727;

  public static final int abc_btn_borderless_material = 2131230728;

  public static final int abc_btn_check_material = 2131230729;

  /**
   * The _000 and _015 variants are two separate resources with the consecutive values 2131230730
   * and 2131230731, so each must be referenced by its own constant.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;

  public static final int abc_btn_colored_material = 2131230732;

  public static final int abc_btn_default_mtrl_shape = 2131230733;

  public static final int abc_btn_radio_material = 2131230734;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;

  /**
   * The _00001 and _00012 suffixes belong to the names only; the values are simply 2131230737 and
   * 2131230738.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;

  public static final int abc_cab_background_internal_bg = 2131230739;

  public static final int abc_cab_background_top_material = 2131230740;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;

  public static final int abc_control_background_material = 2131230742;

  public static final int abc_dialog_material_background = 2131230743;

  public static final int abc_edit_text_material = 2131230744;

  public static final int abc_ic_ab_back_material = 2131230745;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;

  public static final int abc_ic_clear_material = 2131230747;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;

  public static final int abc_ic_go_search_api_material = 2131230749;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;

  public static final int abc_ic_menu_overflow_material = 2131230752;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;

  public static final int abc_ic_search_api_material = 2131230756;

  public static final int abc_ic_star_black_16dp = 2131230757;

  public static final int abc_ic_star_black_36dp = 2131230758;

  public static final int abc_ic_star_black_48dp = 2131230759;

  public static final int abc_ic_star_half_black_16dp = 2131230760;

  public static final int abc_ic_star_half_black_36dp = 2131230761;

  public static final int abc_ic_star_half_black_48dp = 2131230762;

  public static final int abc_ic_voice_search_api_material = 2131230763;

  /**
   * The dark and light variants are distinct IDs, 2131230764 and 2131230765, so code that chooses
   * between them must pick the constant explicitly.
   */
  public static final int abc_item_background_holo_dark = 2131230764;

  public static final int abc_item_background_holo_light = 2131230765;

  public static final int abc_list_divider_material = 2131230766;

  public static final int abc_list_divider_mtrl_alpha = 2131230767;

  public static final int abc_list_focused_holo = 2131230768;

  public static final int abc_list_longpressed_holo = 2131230769;

  public static final int abc_list_pressed_holo_dark = 2131230770;

  public static final int abc_list_pressed_holo_light = 2131230771;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;

  public static final int abc_list_selector_background_transition_holo_light = 2131230773;

  public static final int abc_list_selector_disabled_holo_dark = 2131230774;

  public static final int abc_list_selector_disabled_holo_light = 2131230775;

  public static final int abc_list_selector_holo_dark = 2131230776;

  public static final int abc_list_selector_holo_light = 2131230777;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;

  public static final int abc_popup_background_mtrl_mult = 2131230779;

  public static final int abc_ratingbar_indicator_material = 2131230780;

  public static final int abc_ratingbar_material = 2131230781;

  public static final int abc_ratingbar_small_material = 2131230782;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;

  public static final int abc_seekbar_thumb_material = 2131230788;

  public static final int abc_seekbar_tick_mark_material = 2131230789;

  public static final int abc_seekbar_track_material = 2131230790;

  public static final int abc_spinner_mtrl_am_alpha = 2131230791;

  public static final int abc_spinner_textfield_background_material = 2131230792;

  public static final int abc_switch_thumb_material = 2131230793;

  public static final int abc_switch_track_mtrl_alpha = 2131230794;

  public static final int abc_tab_indicator_material = 2131230795;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

  public static final int abc_text_cursor_material = 2131230797;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;

  public static final int abc_textfield_search_material = 2131230808;

  public static final int abc_vector_test = 2131230809;

  /**
   * The ten avchat_ entries take the consecutive values 2131230811 through 2131230820, starting
   * with this one.
   */
  public static final int avchat_bottom_logout_selector = 2131230811;

  public static final int avchat_call_bg = 2131230812;

  public static final int avchat_close_video_send = 2131230813;

  public static final int avchat_no_pickup = 2131230814;

  public static final int avchat_switch_camera_bg = 2131230815;

  /**
   * The normal and pressed states are separate constants, 2131230816 and 2131230817; the selector
   * entry, 2131230811, is its own ID and equals neither state.
   */
  public static final int avchat_video_bottom_logout_normal = 2131230816;

  public static final int avchat_video_bottom_logout_pressed = 2131230817;

  public static final int avchat_video_switch_camera_disable = 2131230818;

  public static final int avchat_video_switch_camera_normal = 2131230819;

  public static final int avchat_video_switch_camera_pressed = 2131230820;

  public static final int avd_hide_password = 2131230821;

  public static final int avd_show_password = 2131230822;

  /**
   * Eight base_ entries follow with the values 2131230823 through 2131230830; the numbered forms
   * bg2 and bg3 are independent resources, not indexes into a series.
   */
  public static final int base_advisory_icon = 2131230823;

  public static final int base_btn_blue_round_bg = 2131230824;

  public static final int base_btn_blue_round_bg2 = 2131230825;

  public static final int base_complaint_icon = 2131230826;

  public static final int base_gray_round_bg = 2131230827;

  public static final int base_white_round_bg = 2131230828;

  public static final int base_white_round_bg2 = 2131230829;

  public static final int base_white_round_bg3 = 2131230830;

  public static final int chat_head_image = 2131230834;

  public static final int default_empty = 2131230837;

  public static final int design_bottom_navigation_item_background = 2131230839;

  public static final int design_fab_background = 2131230840;

  public static final int design_ic_visibility = 2131230841;

  public static final int design_ic_visibility_off = 2131230842;

  public static final int design_password_eye = 2131230843;

  public static final int design_snackbar_background = 2131230844;

  /**
   * dialog_loading_bg (2131230845), loading (2131230889) and load_failed (2131230888) are separate
   * IDs despite the shared word, and load_failed sits one below loading.
   */
  public static final int dialog_loading_bg = 2131230845;

  /**
   * goose is 2131230849, while the view ID goose_tv in R$id is 2131296467; a shared name prefix
   * never makes a drawable ID and a view ID equal, because the two types use different ranges.
   */
  public static final int goose = 2131230849;

  public static final int ic_mtrl_chip_checked_black = 2131230865;

  public static final int ic_mtrl_chip_checked_circle = 2131230866;

  public static final int ic_mtrl_chip_close_circle = 2131230867;

  public static final int jpush_ic_richpush_actionbar_back = 2131230869;

  public static final int jpush_ic_richpush_actionbar_divider = 2131230870;

  public static final int jpush_richpush_btn_selector = 2131230871;

  public static final int jpush_richpush_progressbar = 2131230872;

  /**
   * left_hand is 2131230875, and right_hand, declared near the end, is 2131230979.
   */
  public static final int left_hand = 2131230875;

  public static final int load_failed = 2131230888;

  public static final int loading = 2131230889;

  public static final int mtrl_snackbar_background = 2131230943;

  public static final int mtrl_tabs_default_indicator = 2131230944;

  /**
   * The four network_grade entries hold 2131230952, 2131230953, 2131230954 and 2131230955; because
   * each is a compile-time constant, it can serve as a case label in a switch statement.
   */
  public static final int network_grade_0 = 2131230952;

  public static final int network_grade_1 = 2131230953;

  public static final int network_grade_2 = 2131230954;

  public static final int network_grade_3 = 2131230955;

  public static final int nim_actionbar_dark_logo_icon = 2131230956;

  public static final int nim_avatar_default = 2131230957;

  public static final int nim_avatar_group = 2131230958;

  public static final int nim_list_item_selector = 2131230959;

  /**
   * The eleven notification_ entries run consecutively from 2131230961 to 2131230971, and
   * notify_panel_notification_icon_bg follows at 2131230972.
   */
  public static final int notification_action_background = 2131230961;

  public static final int notification_bg = 2131230962;

  public static final int notification_bg_low = 2131230963;

  public static final int notification_bg_low_normal = 2131230964;

  public static final int notification_bg_low_pressed = 2131230965;

  public static final int notification_bg_normal = 2131230966;

  public static final int notification_bg_normal_pressed = 2131230967;

  public static final int notification_icon_background = 2131230968;

  public static final int notification_template_icon_bg = 2131230969;

  public static final int notification_template_icon_low_bg = 2131230970;

  public static final int notification_tile_bg = 2131230971;

  public static final int notify_panel_notification_icon_bg = 2131230972;

  /**
   * tooltip_frame_dark and tooltip_frame_light hold the adjacent values 2131230999 and 2131231000.
   */
  public static final int tooltip_frame_dark = 2131230999;

  public static final int tooltip_frame_light = 2131231000;
  
  /**
   * This entry is declared after tooltip_frame_light but has a lower value, 2131230960;
   * declaration order has no effect, because each value comes only from its initializer.
   */
  public static final int no_network_connection = 2131230960;
  
  public static final int vm_xloadview_loading_bg = 2131231034;

  /**
   * nav_back_normal, nav_back_pressed and nav_back_selector take 2131230945, 2131230946 and
   * 2131230947, three distinct IDs that share one name stem.
   */
  public static final int nav_back_normal = 2131230945;
  public static final int nav_back_pressed = 2131230946;
  public static final int nav_back_selector = 2131230947;

  /**
   * The nav_close trio follows directly with 2131230948 to 2131230950, so nav_back_selector and
   * nav_close_normal have adjacent but unrelated values.
   */
  public static final int nav_close_normal = 2131230948;
  public static final int nav_close_pressed = 2131230949;
  public static final int nav_close_selector = 2131230950;

  public static final int navigation_empty_icon = 2131230951;

  public static final int right_hand = 2131230979;

  /**
   * 2131231061, or 0x7F080155, is the highest value in this class.
   */
  public static final int white_radius = 2131231061;

  /**
   * Private, so no instance is ever created and all access goes through the static fields.
   */
  private R$drawable() {}
}
