/*
 * Names 258 int constants, one per public static final field, so other code can pass a number by
 * field name. The class has only static constant fields and a private constructor, so it holds no
 * state and is never instantiated. Every value starts with 0x7f09, and the values rise strictly as
 * the names run in ASCII order. That makes each value unique here and keeps all of them apart from
 * the 0x7f08 values in R$drawable and the 0x7f0a and 0x7f0b values in R$integer and
 * R$interpolator.
 */
package com.obbetia.nirvana.base;

/**
 * Every field is a plain int, so the compiler accepts an R$id field where an R$drawable one is
 * meant, and the reverse. Only the upper 16 bits, 0x7f09 here against 0x7f08 there, show which
 * class a stray number came from.
 */
public final class R$id {
  /**
   * ASCII puts digits before the underscore, so action0 (0x7f09000d, decimal 2131296269) precedes
   * action_bar (0x7f09000e). An added field needs a number that no other field here uses. A
   * repeated number would make two names equal, and a switch using both as case labels would not
   * compile.
   */
  public static final int action0 = 0x7f09000d;
  public static final int action_bar = 0x7f09000e;
  public static final int action_bar_activity_content = 0x7f09000f;
  public static final int action_bar_container = 0x7f090010;
  public static final int action_bar_root = 0x7f090011;
  public static final int action_bar_spinner = 0x7f090012;
  public static final int action_bar_subtitle = 0x7f090013;
  public static final int action_bar_title = 0x7f090014;
  public static final int action_container = 0x7f090015;
  public static final int action_context_bar = 0x7f090016;
  public static final int action_divider = 0x7f090017;
  public static final int action_image = 0x7f090018;
  public static final int action_menu_divider = 0x7f090019;
  public static final int action_menu_presenter = 0x7f09001a;
  public static final int action_mode_bar = 0x7f09001b;
  public static final int action_mode_bar_stub = 0x7f09001c;
  public static final int action_mode_close_button = 0x7f09001d;
  public static final int action_text = 0x7f09001e;
  /**
   * actionbarLayoutId follows action_text because the underscore (0x5F) sorts before the letter b
   * (0x62); case and punctuation decide the order byte by byte, not word by word.
   */
  public static final int actionbarLayoutId = 0x7f09001f;
  public static final int actions = 0x7f090020;
  public static final int activity_chooser_view_content = 0x7f090021;
  public static final int add = 0x7f090022;
  public static final int alertTitle = 0x7f090024;
  public static final int app_content = 0x7f09002c;
  public static final int app_credit_web_root_id = 0x7f09002d;
  public static final int app_title_bar_id = 0x7f09002e;
  public static final int app_web_root_id = 0x7f090033;
  public static final int async = 0x7f090034;
  public static final int auto = 0x7f090036;
  /**
   * The 17 avchat_ fields hold 17 consecutive values, 0x7f090038 to 0x7f090048 (0x48 - 0x38 =
   * 0x10, or 16 steps), with no gap inside the run.
   */
  public static final int avchat_incoming_control = 0x7f090038;
  public static final int avchat_permission_tip_1 = 0x7f090039;
  public static final int avchat_permission_tip_2 = 0x7f09003a;
  public static final int avchat_permission_tip_3 = 0x7f09003b;
  public static final int avchat_surface_layout = 0x7f09003c;
  public static final int avchat_switch_camera = 0x7f09003d;
  public static final int avchat_video_bottom_control = 0x7f09003e;
  public static final int avchat_video_head = 0x7f09003f;
  public static final int avchat_video_layout = 0x7f090040;
  public static final int avchat_video_logout = 0x7f090041;
  public static final int avchat_video_middle_control = 0x7f090042;
  public static final int avchat_video_netunstable = 0x7f090043;
  public static final int avchat_video_nickname = 0x7f090044;
  public static final int avchat_video_notify = 0x7f090045;
  public static final int avchat_video_permission_control = 0x7f090046;
  public static final int avchat_video_time = 0x7f090047;
  public static final int avchat_video_top_control = 0x7f090048;
  public static final int base_load_view = 0x7f090057;
  public static final int blocking = 0x7f09005d;
  public static final int bottom = 0x7f090068;
  public static final int buttonPanel = 0x7f09006c;
  public static final int cancel_action = 0x7f090073;
  public static final int center = 0x7f090075;
  public static final int checkbox = 0x7f09007d;
  public static final int chronometer = 0x7f09007e;
  public static final int close_left_btn = 0x7f090084;
  public static final int confirm_tv = 0x7f09008d;
  public static final int container = 0x7f090092;
  /**
   * content (0x7f090093), contentPanel (0x7f090094) and content_tv (0x7f090097) show the
   * mixed-case rule. Uppercase P (0x50) comes before the underscore (0x5F), so the camel-case name
   * sits between the bare name and the underscored one.
   */
  public static final int content = 0x7f090093;
  public static final int contentPanel = 0x7f090094;
  public static final int content_tv = 0x7f090097;
  public static final int coordinator = 0x7f09009a;
  public static final int cropInside = 0x7f0900a0;
  public static final int cropOutside = 0x7f0900a1;
  public static final int custom = 0x7f0900a3;
  public static final int customPanel = 0x7f0900a4;
  public static final int decor_content_parent = 0x7f0900ad;
  public static final int default_activity_button = 0x7f0900ae;
  public static final int design_bottom_sheet = 0x7f0900b1;
  public static final int design_menu_item_action_area = 0x7f0900b2;
  public static final int design_menu_item_action_area_stub = 0x7f0900b3;
  public static final int design_menu_item_text = 0x7f0900b4;
  public static final int design_navigation_view = 0x7f0900b5;
  public static final int edit_query = 0x7f0900b9;
  public static final int end = 0x7f0900bd;
  public static final int end_padder = 0x7f0900be;
  public static final int expand_activities_button = 0x7f0900c3;
  public static final int expanded_menu = 0x7f0900c4;
  public static final int fill = 0x7f0900c6;
  public static final int filled = 0x7f0900c9;
  public static final int fixed = 0x7f0900ca;
  public static final int forever = 0x7f0900cb;
  public static final int fullWebView = 0x7f0900d0;
  public static final int ghost_view = 0x7f0900d1;
  public static final int gone = 0x7f0900d2;
  public static final int goose_tv = 0x7f0900d3;
  public static final int group_divider = 0x7f0900d8;
  public static final int hintTxt = 0x7f0900da;
  public static final int home = 0x7f0900dc;
  public static final int icon = 0x7f0900e5;
  public static final int icon_group = 0x7f0900e6;
  public static final int image = 0x7f0900ea;
  public static final int image_layout = 0x7f0900ec;
  public static final int imgRichpushBtnBack = 0x7f0900ed;
  public static final int imgView = 0x7f0900ee;
  public static final int info = 0x7f0900f0;
  public static final int invisible = 0x7f0900f2;
  public static final int italic = 0x7f0900f3;
  public static final int item_touch_helper_previous_elevation = 0x7f0900f4;
  public static final int iv_loading = 0x7f0900fa;
  public static final int labeled = 0x7f0900ff;
  /**
   * largeLabel precedes large_size_preview for the same reason: L is 0x4C, below the underscore at
   * 0x5F.
   */
  public static final int largeLabel = 0x7f090100;
  public static final int large_size_preview = 0x7f090101;
  public static final int left = 0x7f090107;
  public static final int left_tv = 0x7f090109;
  public static final int line = 0x7f09010a;
  public static final int line1 = 0x7f09010b;
  public static final int line3 = 0x7f09010c;
  public static final int listMode = 0x7f09010d;
  public static final int list_item = 0x7f09010e;
  public static final int masked = 0x7f090123;
  public static final int media_actions = 0x7f090124;
  public static final int message = 0x7f090125;
  public static final int message_layout = 0x7f090126;
  public static final int message_tv = 0x7f090127;
  public static final int mid_line = 0x7f090130;
  public static final int mini = 0x7f090141;
  public static final int mtrl_child_content_container = 0x7f090144;
  public static final int mtrl_internal_children_alpha_tag = 0x7f090145;
  public static final int multiply = 0x7f090146;
  public static final int navigation_header_container = 0x7f090149;
  public static final int none = 0x7f09014c;
  public static final int normal = 0x7f09014d;
  public static final int notificationLayout = 0x7f09014e;
  public static final int notification_background = 0x7f09014f;
  public static final int notification_main_column = 0x7f090150;
  public static final int notification_main_column_container = 0x7f090151;
  public static final int ontime = 0x7f090152;
  public static final int outline = 0x7f090155;
  public static final int packed = 0x7f090156;
  public static final int parallax = 0x7f090158;
  public static final int parent = 0x7f090159;
  public static final int parentLayout = 0x7f09015a;
  public static final int parentPanel = 0x7f09015b;
  public static final int parent_matrix = 0x7f09015c;
  public static final int percent = 0x7f09015f;
  public static final int permission_tv = 0x7f090162;
  public static final int pin = 0x7f090165;
  public static final int point = 0x7f090166;
  public static final int popLayoutId = 0x7f090167;
  public static final int progress_circular = 0x7f09016b;
  public static final int progress_horizontal = 0x7f09016c;
  public static final int progress_layout = 0x7f09016d;
  public static final int progress_view = 0x7f09016e;
  /**
   * pushPrograssBar, the 16 push_notification_ fields and push_root_view fill the 18 consecutive
   * values 0x7f09016f to 0x7f090180. pushPrograssBar leads because P (0x50) sorts before the
   * underscore.
   */
  public static final int pushPrograssBar = 0x7f09016f;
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
  public static final int radio = 0x7f090186;
  public static final int rect = 0x7f090188;
  public static final int right = 0x7f090196;
  public static final int right_icon = 0x7f090197;
  public static final int right_image_btn = 0x7f090198;
  public static final int right_side = 0x7f09019a;
  public static final int right_text_btn = 0x7f09019b;
  public static final int right_tv = 0x7f09019c;
  public static final int rlRichpushTitleBar = 0x7f09019e;
  public static final int root = 0x7f0901a2;
  public static final int round = 0x7f0901a4;
  public static final int round_rect = 0x7f0901a5;
  public static final int rtv_msg_tip = 0x7f0901a7;
  public static final int save_image_matrix = 0x7f0901b0;
  public static final int save_non_transition_alpha = 0x7f0901b1;
  public static final int save_scale_type = 0x7f0901b2;
  public static final int screen = 0x7f0901b4;
  public static final int screenshot_advisory_layout = 0x7f0901b5;
  public static final int screenshot_complaint_layout = 0x7f0901b6;
  public static final int screenshot_iv = 0x7f0901b7;
  public static final int screenshot_root_layout = 0x7f0901b8;
  /**
   * The scroll fields run uppercase before lowercase: scrollIndicatorDown, scrollIndicatorUp and
   * scrollView all come ahead of scrollable, since V is 0x56 and a is 0x61. That gives 0x7f0901ba
   * through 0x7f0901bd in that order.
   */
  public static final int scrollIndicatorDown = 0x7f0901ba;
  public static final int scrollIndicatorUp = 0x7f0901bb;
  public static final int scrollView = 0x7f0901bc;
  public static final int scrollable = 0x7f0901bd;
  public static final int search_badge = 0x7f0901be;
  public static final int search_bar = 0x7f0901bf;
  /**
   * search_bar is 0x7f0901bf but search_button is 0x7f0901c2, so 0x7f0901c0 and 0x7f0901c1 belong
   * to no field here. The search_ names are not one contiguous block, and no field's number can be
   * derived from a neighbour's.
   */
  public static final int search_button = 0x7f0901c2;
  public static final int search_close_btn = 0x7f0901c3;
  public static final int search_edit_frame = 0x7f0901c4;
  public static final int search_go_btn = 0x7f0901c5;
  public static final int search_mag_icon = 0x7f0901c6;
  public static final int search_plate = 0x7f0901c7;
  public static final int search_src_text = 0x7f0901c8;
  public static final int search_voice_btn = 0x7f0901c9;
  public static final int select_dialog_listview = 0x7f0901ca;
  public static final int selected = 0x7f0901cb;
  /**
   * The widest gap in the class comes before shortcut: selected is 0x7f0901cb and shortcut is
   * 0x7f0901ef, leaving the 35 values 0x7f0901cc to 0x7f0901ee unassigned here.
   */
  public static final int shortcut = 0x7f0901ef;
  public static final int smallLabel = 0x7f0901f3;
  public static final int smallSizePreviewCoverImg = 0x7f0901f4;
  public static final int small_size_preview = 0x7f0901f5;
  public static final int small_size_preview_layout = 0x7f0901f6;
  public static final int snackbar_action = 0x7f090201;
  public static final int snackbar_text = 0x7f090202;
  public static final int spacer = 0x7f090205;
  public static final int split_action_bar = 0x7f090207;
  public static final int spread = 0x7f090208;
  public static final int spread_inside = 0x7f090209;
  public static final int src_atop = 0x7f09020a;
  public static final int src_in = 0x7f09020b;
  public static final int src_over = 0x7f09020c;
  public static final int start = 0x7f09020e;
  public static final int status_bar_latest_event_content = 0x7f090211;
  public static final int status_iv = 0x7f090212;
  /**
   * statusbarutil_fake_status_bar_view follows status_iv because the underscore sorts before b.
   * Its value 0x7f090215 skips 0x7f090213 and 0x7f090214.
   */
  public static final int statusbarutil_fake_status_bar_view = 0x7f090215;
  public static final int stretch = 0x7f090216;
  public static final int submenuarrow = 0x7f09021a;
  public static final int submit_area = 0x7f09021b;
  public static final int switch_mode_top_layout = 0x7f09021d;
  public static final int tabMode = 0x7f09021e;
  public static final int tag_transition_group = 0x7f090228;
  public static final int tag_unhandled_key_event_manager = 0x7f090229;
  public static final int tag_unhandled_key_listeners = 0x7f09022a;
  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, text_input_password_toggle and
   * textinput_counter show the full byte order in one run. The end of a name comes first, then the
   * digit 2 (0x32), uppercase S (0x53), the underscore (0x5F) and lowercase i (0x69).
   */
  public static final int text = 0x7f090231;
  public static final int text2 = 0x7f090232;
  public static final int textSpacerNoButtons = 0x7f090233;
  public static final int textSpacerNoTitle = 0x7f090234;
  public static final int text_input_password_toggle = 0x7f090236;
  public static final int textinput_counter = 0x7f090237;
  public static final int textinput_error = 0x7f090238;
  public static final int textinput_helper_text = 0x7f090239;
  public static final int time = 0x7f09023a;
  /**
   * title (0x7f09023f) and titleDividerNoCustom (0x7f090240) are adjacent, but title_bottom_tv
   * jumps to 0x7f090244. The four title_ names from there run consecutively again up to
   * 0x7f090247.
   */
  public static final int title = 0x7f09023f;
  public static final int titleDividerNoCustom = 0x7f090240;
  public static final int title_bottom_tv = 0x7f090244;
  public static final int title_left_btn = 0x7f090245;
  public static final int title_template = 0x7f090246;
  public static final int title_tv = 0x7f090247;
  public static final int top = 0x7f09024a;
  public static final int topPanel = 0x7f09024b;
  public static final int touch_outside = 0x7f090250;
  public static final int touch_zone = 0x7f090251;
  public static final int transition_current_scene = 0x7f090252;
  public static final int transition_layout_save = 0x7f090253;
  public static final int transition_position = 0x7f090254;
  public static final int transition_scene_layoutid_cache = 0x7f090255;
  public static final int transition_transform = 0x7f090256;
  public static final int tvRichpushTitle = 0x7f090259;
  public static final int tv_tab_title = 0x7f090264;
  public static final int uniform = 0x7f090281;
  public static final int unlabeled = 0x7f090283;
  public static final int up = 0x7f090284;
  public static final int view_offset_helper = 0x7f090288;
  public static final int visible = 0x7f09028b;
  public static final int wrap = 0x7f0902ae;
  public static final int wrap_content = 0x7f0902af;
  /**
   * wvPopwin holds the highest value, 0x7f0902b0; across the class, the 258 fields use 258 of the
   * 676 numbers from 0x7f09000d to 0x7f0902b0.
   */
  public static final int wvPopwin = 0x7f0902b0;

  /**
   * A subclass outside this class could not call this constructor either, so the final modifier
   * and this constructor both rule out extension.
   */
  private R$id() {}
}
