/*
 * Holds Android view ID constants that layout files attach to views and that code then uses to
 * find those views, for example through findViewById, which returns the first matching descendant
 * it reaches. The values are compile-time constants copied into each caller at compile time, and
 * the class keeps no state. They run from 2131296269 (0x7F09000D) to 2131296944 (0x7F0902B0), so
 * their second byte, 0x09, differs from the 0x08 of R$drawable, and a view ID never equals a
 * drawable ID.
 */
package com.talrerix.qz.uc;

/**
 * Final with a private constructor, so the fields are read statically, as in R$id.title, and no
 * instance exists.
 */
public final class R$id {
  /**
   * action0 has the lowest value here, 2131296269, and is a distinct ID from action_bar at
   * 2131296270 despite the shared prefix.
   */
  public static final int action0 = 2131296269;

  public static final int action_bar = 2131296270;

  public static final int action_bar_activity_content = 2131296271;

  public static final int action_bar_container = 2131296272;

  public static final int action_bar_root = 2131296273;

  public static final int action_bar_spinner = 2131296274;

  public static final int action_bar_subtitle = 2131296275;

  public static final int action_bar_title = 2131296276;

  public static final int action_container = 2131296277;

  public static final int action_context_bar = 2131296278;

  public static final int action_divider = 2131296279;

  /**
   * action_image and action_text, 2131296280 and 2131296286, differ only in the stem after
   * action_; the prefix creates no grouping at run time.
   */
  public static final int action_image = 2131296280;

  public static final int action_menu_divider = 2131296281;

  public static final int action_menu_presenter = 2131296282;

  public static final int action_mode_bar = 2131296283;

  public static final int action_mode_bar_stub = 2131296284;

  public static final int action_mode_close_button = 2131296285;

  public static final int action_text = 2131296286;

  /**
   * actionbarLayoutId, 2131296287, mixes case unlike most names here; Java field names are case
   * sensitive, so references must match it exactly.
   */
  public static final int actionbarLayoutId = 2131296287;

  public static final int actions = 2131296288;

  public static final int activity_chooser_view_content = 2131296289;

  /**
   * add, 2131296290, is a bare word like auto, async and blocking; short names are still
   * full-width IDs in the same range.
   */
  public static final int add = 2131296290;

  public static final int alertTitle = 2131296292;

  public static final int app_content = 2131296300;

  /**
   * app_credit_web_root_id (2131296301) and app_web_root_id (2131296307) are distinct IDs, so a
   * lookup by one never returns a view marked with the other.
   */
  public static final int app_credit_web_root_id = 2131296301;

  public static final int app_title_bar_id = 2131296302;

  public static final int app_web_root_id = 2131296307;

  public static final int async = 2131296308;

  public static final int auto = 2131296310;

  public static final int avchat_incoming_control = 2131296312;

  /**
   * The three permission tips take 2131296313, 2131296314 and 2131296315; each view needs its own
   * constant, because an ID picks out one view, not a series.
   */
  public static final int avchat_permission_tip_1 = 2131296313;

  public static final int avchat_permission_tip_2 = 2131296314;

  public static final int avchat_permission_tip_3 = 2131296315;

  public static final int avchat_surface_layout = 2131296316;

  public static final int avchat_switch_camera = 2131296317;

  /**
   * The avchat_video_ entries from here through avchat_video_top_control run from 2131296318 to
   * 2131296328, with no other names between them.
   */
  public static final int avchat_video_bottom_control = 2131296318;

  public static final int avchat_video_head = 2131296319;

  public static final int avchat_video_layout = 2131296320;

  public static final int avchat_video_logout = 2131296321;

  public static final int avchat_video_middle_control = 2131296322;

  public static final int avchat_video_netunstable = 2131296323;

  public static final int avchat_video_nickname = 2131296324;

  public static final int avchat_video_notify = 2131296325;

  public static final int avchat_video_permission_control = 2131296326;

  public static final int avchat_video_time = 2131296327;

  public static final int avchat_video_top_control = 2131296328;

  /**
   * base_load_view, 2131296343, is a view ID and is unrelated to the drawable base_ entries, which
   * lie near 2131230823.
   */
  public static final int base_load_view = 2131296343;

  public static final int blocking = 2131296349;

  /**
   * Generic names such as bottom, center, left, right, top, start and end are single ints; if
   * several views in one layout share bottom (2131296360), findViewById on their parent returns
   * only the first one it reaches.
   */
  public static final int bottom = 2131296360;

  public static final int buttonPanel = 2131296364;

  public static final int cancel_action = 2131296371;

  public static final int center = 2131296373;

  public static final int checkbox = 2131296381;

  public static final int chronometer = 2131296382;

  public static final int close_left_btn = 2131296388;

  public static final int confirm_tv = 2131296397;

  public static final int container = 2131296402;

  public static final int content = 2131296403;

  public static final int contentPanel = 2131296404;

  public static final int content_tv = 2131296407;

  public static final int coordinator = 2131296410;

  public static final int cropInside = 2131296416;

  public static final int cropOutside = 2131296417;

  public static final int custom = 2131296419;

  public static final int customPanel = 2131296420;

  public static final int decor_content_parent = 2131296429;

  public static final int default_activity_button = 2131296430;

  public static final int design_bottom_sheet = 2131296433;

  public static final int design_menu_item_action_area = 2131296434;

  public static final int design_menu_item_action_area_stub = 2131296435;

  public static final int design_menu_item_text = 2131296436;

  public static final int design_navigation_view = 2131296437;

  /**
   * edit_query, 2131296441, sits among the generic IDs, while search_src_text at 2131296712 is a
   * different view.
   */
  public static final int edit_query = 2131296441;

  public static final int end = 2131296445;

  public static final int end_padder = 2131296446;

  public static final int expand_activities_button = 2131296451;

  public static final int expanded_menu = 2131296452;

  /**
   * fill, filled and fixed hold 2131296454, 2131296457 and 2131296458; as int constants they also
   * work as switch case labels when code branches on a view's ID.
   */
  public static final int fill = 2131296454;

  public static final int filled = 2131296457;

  public static final int fixed = 2131296458;

  public static final int forever = 2131296459;

  /**
   * fullWebView (2131296464) and wvPopwin hold separate IDs, so a lookup by one never returns the
   * view marked with the other.
   */
  public static final int fullWebView = 2131296464;

  public static final int ghost_view = 2131296465;

  public static final int gone = 2131296466;

  public static final int goose_tv = 2131296467;

  public static final int group_divider = 2131296472;

  public static final int hintTxt = 2131296474;

  public static final int home = 2131296476;

  public static final int icon = 2131296485;

  public static final int icon_group = 2131296486;

  public static final int image = 2131296490;

  public static final int image_layout = 2131296492;

  public static final int imgRichpushBtnBack = 2131296493;

  public static final int imgView = 2131296494;

  public static final int info = 2131296496;

  public static final int invisible = 2131296498;

  public static final int italic = 2131296499;

  /**
   * item_touch_helper_previous_elevation is 2131296500; long names cost nothing at run time, since
   * the constant is inlined as one int.
   */
  public static final int item_touch_helper_previous_elevation = 2131296500;

  /**
   * iv_loading, 2131296506, is the view ID; the drawables loading and vm_xloadview_loading_bg in
   * R$drawable are different numbers in another range.
   */
  public static final int iv_loading = 2131296506;

  public static final int labeled = 2131296511;

  public static final int largeLabel = 2131296512;

  public static final int large_size_preview = 2131296513;

  public static final int left = 2131296519;

  public static final int left_tv = 2131296521;

  public static final int line = 2131296522;

  public static final int line1 = 2131296523;

  public static final int line3 = 2131296524;

  public static final int listMode = 2131296525;

  public static final int list_item = 2131296526;

  public static final int masked = 2131296547;

  public static final int media_actions = 2131296548;

  /**
   * message, message_layout and message_tv take 2131296549, 2131296550 and 2131296551, three
   * separate views despite one stem.
   */
  public static final int message = 2131296549;

  public static final int message_layout = 2131296550;

  public static final int message_tv = 2131296551;

  public static final int mid_line = 2131296560;

  public static final int mini = 2131296577;

  public static final int mtrl_child_content_container = 2131296580;

  public static final int mtrl_internal_children_alpha_tag = 2131296581;

  public static final int multiply = 2131296582;

  /**
   * navigation_header_container is 2131296585, while the drawable navigation_empty_icon is
   * 2131230951 and belongs to a different type.
   */
  public static final int navigation_header_container = 2131296585;

  public static final int none = 2131296588;

  public static final int normal = 2131296589;

  public static final int notificationLayout = 2131296590;

  public static final int notification_background = 2131296591;

  public static final int notification_main_column = 2131296592;

  public static final int notification_main_column_container = 2131296593;

  public static final int ontime = 2131296594;

  public static final int outline = 2131296597;

  public static final int packed = 2131296598;

  public static final int parallax = 2131296600;

  public static final int parent = 2131296601;

  public static final int parentLayout = 2131296602;

  public static final int parentPanel = 2131296603;

  public static final int parent_matrix = 2131296604;

  public static final int percent = 2131296607;

  public static final int permission_tv = 2131296610;

  public static final int pin = 2131296613;

  public static final int point = 2131296614;

  public static final int popLayoutId = 2131296615;

  /**
   * progress_circular, progress_horizontal, progress_layout and progress_view run from 2131296619
   * to 2131296622.
   */
  public static final int progress_circular = 2131296619;

  public static final int progress_horizontal = 2131296620;

  public static final int progress_layout = 2131296621;

  public static final int progress_view = 2131296622;

  public static final int pushPrograssBar = 2131296623;

  /**
   * The sixteen push_notification_ entries run without a break from 2131296624 to 2131296639,
   * followed by push_root_view at 2131296640.
   */
  public static final int push_notification_bg = 2131296624;

  public static final int push_notification_big_icon = 2131296625;

  public static final int push_notification_content = 2131296626;

  public static final int push_notification_content_one_line = 2131296627;

  public static final int push_notification_date = 2131296628;

  public static final int push_notification_dot = 2131296629;

  public static final int push_notification_layout_lefttop = 2131296630;

  public static final int push_notification_small_icon = 2131296631;

  /**
   * push_notification_style_1 (2131296632) and push_notification_style_default (2131296637) are
   * distinct IDs, so code that shows one style's view by ID must look up that style's own
   * constant.
   */
  public static final int push_notification_style_1 = 2131296632;

  public static final int push_notification_style_1_big_icon = 2131296633;

  public static final int push_notification_style_1_content = 2131296634;

  public static final int push_notification_style_1_date = 2131296635;

  public static final int push_notification_style_1_title = 2131296636;

  public static final int push_notification_style_default = 2131296637;

  public static final int push_notification_sub_title = 2131296638;

  public static final int push_notification_title = 2131296639;

  public static final int push_root_view = 2131296640;

  public static final int radio = 2131296646;

  public static final int rect = 2131296648;

  public static final int right = 2131296662;

  public static final int right_icon = 2131296663;

  public static final int right_image_btn = 2131296664;

  public static final int right_side = 2131296666;

  public static final int right_text_btn = 2131296667;

  public static final int right_tv = 2131296668;

  public static final int rlRichpushTitleBar = 2131296670;

  public static final int root = 2131296674;

  public static final int round = 2131296676;

  public static final int round_rect = 2131296677;

  public static final int rtv_msg_tip = 2131296679;

  public static final int save_image_matrix = 2131296688;

  public static final int save_non_transition_alpha = 2131296689;

  public static final int save_scale_type = 2131296690;

  public static final int screen = 2131296692;

  /**
   * The four screenshot_ IDs hold 2131296693 through 2131296696, one per view.
   */
  public static final int screenshot_advisory_layout = 2131296693;

  public static final int screenshot_complaint_layout = 2131296694;

  public static final int screenshot_iv = 2131296695;

  public static final int screenshot_root_layout = 2131296696;

  public static final int scrollIndicatorDown = 2131296698;

  public static final int scrollIndicatorUp = 2131296699;

  public static final int scrollView = 2131296700;

  public static final int scrollable = 2131296701;

  /**
   * The search_ entries span 2131296702 to 2131296713, and each names one view.
   */
  public static final int search_badge = 2131296702;

  public static final int search_bar = 2131296703;

  public static final int search_button = 2131296706;

  public static final int search_close_btn = 2131296707;

  public static final int search_edit_frame = 2131296708;

  public static final int search_go_btn = 2131296709;

  public static final int search_mag_icon = 2131296710;

  public static final int search_plate = 2131296711;

  public static final int search_src_text = 2131296712;

  public static final int search_voice_btn = 2131296713;

  public static final int select_dialog_listview = 2131296714;

  public static final int selected = 2131296715;

  public static final int shortcut = 2131296751;

  public static final int smallLabel = 2131296755;

  public static final int smallSizePreviewCoverImg = 2131296756;

  public static final int small_size_preview = 2131296757;

  public static final int small_size_preview_layout = 2131296758;

  public static final int snackbar_action = 2131296769;

  public static final int snackbar_text = 2131296770;

  public static final int spacer = 2131296773;

  public static final int split_action_bar = 2131296775;

  public static final int spread = 2131296776;

  public static final int spread_inside = 2131296777;

  public static final int src_atop = 2131296778;

  public static final int src_in = 2131296779;

  public static final int src_over = 2131296780;

  public static final int start = 2131296782;

  public static final int status_bar_latest_event_content = 2131296785;

  public static final int status_iv = 2131296786;

  public static final int statusbarutil_fake_status_bar_view = 2131296789;

  public static final int stretch = 2131296790;

  public static final int submenuarrow = 2131296794;

  public static final int submit_area = 2131296795;

  public static final int switch_mode_top_layout = 2131296797;

  public static final int tabMode = 2131296798;

  /**
   * The tag_ entries, 2131296808 to 2131296810, are resource IDs, which lets them pass the key
   * check in View.setTag(int, Object); that method throws IllegalArgumentException for a key that
   * is not a resource ID.
   */
  public static final int tag_transition_group = 2131296808;

  public static final int tag_unhandled_key_event_manager = 2131296809;

  public static final int tag_unhandled_key_listeners = 2131296810;

  /**
   * text (2131296817) and text2 (2131296818) are adjacent values; the 2 is only part of the name.
   */
  public static final int text = 2131296817;

  public static final int text2 = 2131296818;

  public static final int textSpacerNoButtons = 2131296819;

  public static final int textSpacerNoTitle = 2131296820;

  public static final int text_input_password_toggle = 2131296822;

  /**
   * textinput_counter, textinput_error and textinput_helper_text are 2131296823 to 2131296825,
   * directly after text_input_password_toggle at 2131296822.
   */
  public static final int textinput_counter = 2131296823;

  public static final int textinput_error = 2131296824;

  public static final int textinput_helper_text = 2131296825;

  public static final int time = 2131296826;

  /**
   * title is 2131296831, and title_bottom_tv, title_left_btn, title_template and title_tv follow
   * from 2131296836 to 2131296839 as distinct IDs.
   */
  public static final int title = 2131296831;

  public static final int titleDividerNoCustom = 2131296832;

  public static final int title_bottom_tv = 2131296836;

  public static final int title_left_btn = 2131296837;

  public static final int title_template = 2131296838;

  public static final int title_tv = 2131296839;

  public static final int top = 2131296842;

  public static final int topPanel = 2131296843;

  public static final int touch_outside = 2131296848;

  public static final int touch_zone = 2131296849;

  /**
   * The five transition_ entries take 2131296850 through 2131296854 consecutively.
   */
  public static final int transition_current_scene = 2131296850;

  public static final int transition_layout_save = 2131296851;

  public static final int transition_position = 2131296852;

  public static final int transition_scene_layoutid_cache = 2131296853;

  public static final int transition_transform = 2131296854;

  public static final int tvRichpushTitle = 2131296857;

  /**
   * tv_tab_title is 2131296868, apart from the title_ group near 2131296831.
   */
  public static final int tv_tab_title = 2131296868;

  public static final int uniform = 2131296897;

  public static final int unlabeled = 2131296899;

  public static final int up = 2131296900;

  public static final int view_offset_helper = 2131296904;

  public static final int visible = 2131296907;

  /**
   * wrap (2131296942) and wrap_content (2131296943) are adjacent but separate IDs.
   */
  public static final int wrap = 2131296942;

  public static final int wrap_content = 2131296943;

  /**
   * wvPopwin holds 2131296944, or 0x7F0902B0, the highest value in this class.
   */
  public static final int wvPopwin = 2131296944;

  /**
   * Private, so the class is never instantiated and only carries constants.
   */
  private R$id() {}
}
