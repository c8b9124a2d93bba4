package com.wy.ftfx_xatrjych;

/**
 * All fields in R2 are static final ints with constant initialisers, so javac copies each number
 * into every class that reads it. Changing a value here does nothing for classes already compiled
 * until they are rebuilt too. Because they are compile-time constants, they can also serve as
 * switch case labels and annotation arguments. The nested class names are lowercase, so references
 * read as R2.id.name or R2.layout.name.
 */
public final class R2 {
  /**
   * Values here run from 7104 to 7120 in listed order, one per field: 7120 − 7104 + 1 = 17
   * constants. The names are kept alphabetical, so a new one goes in its sorted place and
   * renumbers the fields after it.
   */
  public static final class integer {

    /**
     * This first value sets the base of the class. Every later field is this number plus its
     * position in the list, e.g. design_snackbar_text_max_lines is 7104 + 6 = 7110.
     */
    public static final int abc_config_activityDefaultDur = 7104;
    public static final int abc_config_activityShortDur = 7105;
    public static final int app_bar_elevation_anim_duration = 7106;
    public static final int bottom_sheet_slide_duration = 7107;
    public static final int cancel_button_image_alpha = 7108;
    public static final int config_tooltipAnimTime = 7109;
    public static final int design_snackbar_text_max_lines = 7110;
    public static final int design_tab_indicator_anim_duration_ms = 7111;
    public static final int hide_password_duration = 7112;
    public static final int ksad_app_bar_elevation_anim_duration = 7113;
    public static final int mtrl_btn_anim_delay_ms = 7114;
    public static final int mtrl_btn_anim_duration_ms = 7115;
    public static final int mtrl_chip_anim_duration = 7116;
    public static final int mtrl_tab_indicator_anim_duration_ms = 7117;
    public static final int show_password_duration = 7118;
    public static final int status_bar_notification_info_maxnum = 7119;
    public static final int tt_video_progress_max = 7120;
  }

  /**
   * The id range 5370–5693 does not overlap the integer range 7104–7120 or the layout range
   * 7543–7698. So among the fields in R2, each number belongs to exactly one name. A new value
   * taken from another class's range would break that.
   */
  public static final class id {

    /**
     * Values in this class rise by exactly one per field, in listed order, with no gaps. 5693 −
     * 5370 + 1 = 324 fields, one per line through homeAsUp. Adding or removing a name in the
     * middle shifts every value after it by one. Code compiled against the old numbers would then
     * point at a neighbouring name.
     */
    public static final int ALT = 5370;
    public static final int BLOCK = 5371;
    public static final int BOTH = 5372;
    public static final int BOTTOM = 5373;
    /**
     * BaseQuickAdapter_... follows BOTTOM because the order compares character codes, and every
     * uppercase letter comes before every lowercase one. That is why all capitalised names,
     * through Translate at 5397, come ahead of the first lowercase name at 5398.
     */
    public static final int BaseQuickAdapter_databinding_support = 5374;
    public static final int BaseQuickAdapter_dragging_support = 5375;
    public static final int BaseQuickAdapter_swiping_support = 5376;
    public static final int BaseQuickAdapter_viewholder_support = 5377;
    public static final int CENTER = 5378;
    public static final int CTRL = 5379;
    public static final int FUNCTION = 5380;
    public static final int FixedBehind = 5381;
    public static final int FixedFront = 5382;
    public static final int LEFT = 5383;
    public static final int META = 5384;
    public static final int MatchLayout = 5385;
    public static final int NONE = 5386;
    public static final int NORMAL = 5387;
    public static final int NUMBER = 5388;
    public static final int ORDINARY = 5389;
    public static final int RIGHT = 5390;
    public static final int SELECT = 5391;
    public static final int SHIFT = 5392;
    public static final int SYM = 5393;
    public static final int Scale = 5394;
    public static final int TOP = 5395;
    public static final int TRIANGLE = 5396;
    public static final int Translate = 5397;
    public static final int accessibility_action_clickable_span = 5398;
    /**
     * The 32 accessibility_custom_action_ constants, _0 through _31, take the consecutive block
     * 5399 to 5430: 5430 − 5399 + 1 = 32. Within that block they follow string order, not suffix
     * order.
     */
    public static final int accessibility_custom_action_0 = 5399;
    public static final int accessibility_custom_action_1 = 5400;
    public static final int accessibility_custom_action_10 = 5401;
    public static final int accessibility_custom_action_11 = 5402;
    public static final int accessibility_custom_action_12 = 5403;
    public static final int accessibility_custom_action_13 = 5404;
    public static final int accessibility_custom_action_14 = 5405;
    public static final int accessibility_custom_action_15 = 5406;
    public static final int accessibility_custom_action_16 = 5407;
    public static final int accessibility_custom_action_17 = 5408;
    public static final int accessibility_custom_action_18 = 5409;
    public static final int accessibility_custom_action_19 = 5410;
    /**
     * This _2 entry comes after _19 because names are ordered as plain strings, character by
     * character, and "2" sorts after "1". Values follow that string order, not the numeric suffix,
     * so _2 is 5411 while _10 is 5401.
     */
    public static final int accessibility_custom_action_2 = 5411;
    public static final int accessibility_custom_action_20 = 5412;
    public static final int accessibility_custom_action_21 = 5413;
    public static final int accessibility_custom_action_22 = 5414;
    public static final int accessibility_custom_action_23 = 5415;
    public static final int accessibility_custom_action_24 = 5416;
    public static final int accessibility_custom_action_25 = 5417;
    public static final int accessibility_custom_action_26 = 5418;
    public static final int accessibility_custom_action_27 = 5419;
    public static final int accessibility_custom_action_28 = 5420;
    public static final int accessibility_custom_action_29 = 5421;
    public static final int accessibility_custom_action_3 = 5422;
    public static final int accessibility_custom_action_30 = 5423;
    public static final int accessibility_custom_action_31 = 5424;
    public static final int accessibility_custom_action_4 = 5425;
    public static final int accessibility_custom_action_5 = 5426;
    public static final int accessibility_custom_action_6 = 5427;
    public static final int accessibility_custom_action_7 = 5428;
    public static final int accessibility_custom_action_8 = 5429;
    public static final int accessibility_custom_action_9 = 5430;
    public static final int accordion = 5431;
    public static final int action0 = 5432;
    /**
     * action_bar, action_bar_activity_content and the other action_bar_ entries differ only by
     * suffix. A shorter name always sorts before its longer extensions, so action_bar takes the
     * lowest value of the group.
     */
    public static final int action_bar = 5433;
    public static final int action_bar_activity_content = 5434;
    public static final int action_bar_container = 5435;
    public static final int action_bar_root = 5436;
    public static final int action_bar_spinner = 5437;
    public static final int action_bar_subtitle = 5438;
    public static final int action_bar_title = 5439;
    public static final int action_container = 5440;
    public static final int action_context_bar = 5441;
    public static final int action_divider = 5442;
    public static final int action_image = 5443;
    public static final int action_menu_divider = 5444;
    public static final int action_menu_presenter = 5445;
    public static final int action_mode_bar = 5446;
    public static final int action_mode_bar_stub = 5447;
    public static final int action_mode_close_button = 5448;
    public static final int action_text = 5449;
    public static final int actions = 5450;
    public static final int activity_chooser_view_content = 5451;
    public static final int activity_main = 5452;
    /**
     * adBanner (5453) sorts before ad_RewardVideoView (5454) because uppercase 'B' has a lower
     * character code than '_'. Mixed-case names therefore do not group by the text before the
     * underscore.
     */
    public static final int adBanner = 5453;
    public static final int ad_RewardVideoView = 5454;
    public static final int ad_detail = 5455;
    public static final int ad_info_container = 5456;
    public static final int ad_model = 5457;
    public static final int ad_time = 5458;
    public static final int add = 5459;
    public static final int agentweb_webview_id = 5460;
    public static final int album_cover = 5461;
    public static final int album_media_count = 5462;
    public static final int album_name = 5463;
    public static final int alertTitle = 5464;
    public static final int all = 5465;
    public static final int alpha = 5466;
    public static final int always = 5467;
    public static final int andratingbar = 5468;
    public static final int appwidget_text = 5469;
    public static final int area = 5470;
    public static final int async = 5471;
    public static final int auto = 5472;
    public static final int avi = 5473;
    public static final int back = 5474;
    public static final int back_img = 5475;
    public static final int back_iv = 5476;
    public static final int banner = 5477;
    public static final int bannerPager = 5478;
    public static final int banner_indicatorId = 5479;
    public static final int banner_model = 5480;
    public static final int barrier = 5481;
    public static final int beginning = 5482;
    public static final int blocking = 5483;
    /**
     * bottom (5484) and BOTTOM (5373) are separate constants with different values, like center
     * and CENTER.
     */
    public static final int bottom = 5484;
    public static final int bottom_container = 5485;
    public static final int bottom_progress = 5486;
    public static final int bottom_toolbar = 5487;
    public static final int brightness_progressbar = 5488;
    /**
     * The btn-prefixed names with a capital letter after "btn" (btnBack to btnSubmit) come before
     * btn_action and btndownload. This follows the same character-code order: uppercase letters,
     * then '_', then lowercase letters.
     */
    public static final int btnBack = 5489;
    public static final int btnBindCode = 5490;
    public static final int btnBindEmail = 5491;
    public static final int btnBuyVip = 5492;
    public static final int btnBuyVipv1 = 5493;
    public static final int btnCancelPay = 5494;
    public static final int btnChangeYouLike = 5495;
    public static final int btnCheckPay = 5496;
    public static final int btnChoose = 5497;
    public static final int btnClose = 5498;
    public static final int btnCollectStar = 5499;
    public static final int btnConfirm = 5500;
    public static final int btnContinue = 5501;
    public static final int btnCopyOrderNo = 5502;
    public static final int btnCopyPromoteCode = 5503;
    public static final int btnCopyUrl = 5504;
    public static final int btnGetCode = 5505;
    public static final int btnInventNow = 5506;
    public static final int btnInventWx = 5507;
    public static final int btnInventWxCircle = 5508;
    public static final int btnLike = 5509;
    public static final int btnLogout = 5510;
    public static final int btnPaid = 5511;
    public static final int btnPayNow1 = 5512;
    public static final int btnPayNow2 = 5513;
    public static final int btnProxy = 5514;
    public static final int btnResume = 5515;
    public static final int btnRetry = 5516;
    public static final int btnRetryVip = 5517;
    public static final int btnSaveQRCode = 5518;
    public static final int btnScreenshot = 5519;
    public static final int btnShare = 5520;
    public static final int btnShareGetVip = 5521;
    public static final int btnSkip = 5522;
    public static final int btnSubmit = 5523;
    public static final int btn_action = 5524;
    /**
     * btn_download and btndownload are separate constants, 5525 and 5526, differing only by the
     * underscore. Both must be kept if either is referenced.
     */
    public static final int btn_download = 5525;
    public static final int btndownload = 5526;
    public static final int btnfeedback = 5527;
    public static final int btnrefresh = 5528;
    /**
     * btnshoucang is kept under its own spelling. It sorts after btnrefresh because 's' follows
     * 'r'.
     */
    public static final int btnshoucang = 5529;
    public static final int buffering_container = 5530;
    public static final int buttonPanel = 5531;
    public static final int button_apply = 5532;
    public static final int button_back = 5533;
    public static final int button_close = 5534;
    public static final int button_countDown = 5535;
    public static final int button_mute = 5536;
    public static final int button_play = 5537;
    public static final int button_preview = 5538;
    public static final int button_skip = 5539;
    public static final int button_state = 5540;
    public static final int cancel_action = 5541;
    public static final int cancel_tv = 5542;
    public static final int cardCover = 5543;
    public static final int cardCover_01 = 5544;
    public static final int cardCover_03 = 5545;
    public static final int cardCover_linear = 5546;
    public static final int cbLike = 5547;
    public static final int cbLikeStar = 5548;
    public static final int cbMenuItem = 5549;
    /**
     * center (5550) and CENTER (5378) are two distinct constants, since Java names are
     * case-sensitive. Picking the wrong one compiles fine but yields a different number.
     */
    public static final int center = 5550;
    public static final int center_container = 5551;
    public static final int center_horizontal = 5552;
    public static final int center_vertical = 5553;
    public static final int chains = 5554;
    public static final int check_view = 5555;
    public static final int checkbox = 5556;
    public static final int checked = 5557;
    public static final int chronometer = 5558;
    public static final int circle = 5559;
    public static final int clip_horizontal = 5560;
    public static final int clip_vertical = 5561;
    public static final int close_btn = 5562;
    public static final int close_iv = 5563;
    public static final int collapseActionView = 5564;
    public static final int column_more = 5565;
    public static final int column_more_tv = 5566;
    public static final int column_more_tv2 = 5567;
    public static final int complete_container = 5568;
    public static final int confirm_tv = 5569;
    public static final int container = 5570;
    public static final int content = 5571;
    public static final int contentPanel = 5572;
    public static final int content_layout = 5573;
    public static final int content_splash_ad_container = 5574;
    public static final int content_status = 5575;
    public static final int content_text = 5576;
    public static final int content_view = 5577;
    public static final int coordinator = 5578;
    public static final int cover = 5579;
    public static final int crrdview = 5580;
    public static final int cube = 5581;
    public static final int curr_time = 5582;
    public static final int custom = 5583;
    public static final int customPanel = 5584;
    public static final int custom_container = 5585;
    public static final int dash_line = 5586;
    public static final int dataBinding = 5587;
    public static final int decode = 5588;
    public static final int decode_failed = 5589;
    public static final int decode_succeeded = 5590;
    public static final int decor_content_parent = 5591;
    public static final int defaultEffect = 5592;
    public static final int default_activity_button = 5593;
    public static final int depth = 5594;
    public static final int design_bottom_sheet = 5595;
    public static final int design_menu_item_action_area = 5596;
    public static final int design_menu_item_action_area_stub = 5597;
    public static final int design_menu_item_text = 5598;
    public static final int design_navigation_view = 5599;
    public static final int dialog_button = 5600;
    public static final int dialog_message = 5601;
    public static final int dimensions = 5602;
    public static final int direct = 5603;
    public static final int director = 5604;
    public static final int disableHome = 5605;
    public static final int drag_list_column_more_tv = 5606;
    public static final int drag_list_model = 5607;
    public static final int drag_list_panel_name_tv = 5608;
    public static final int drag_list_rv = 5609;
    public static final int duration_image_tip = 5610;
    public static final int duration_progressbar = 5611;
    public static final int edit_query = 5612;
    public static final int empty_retry_view = 5613;
    public static final int empty_view = 5614;
    public static final int empty_view_content = 5615;
    public static final int empty_view_tv = 5616;
    public static final int end = 5617;
    public static final int end_padder = 5618;
    public static final int enterAlways = 5619;
    public static final int enterAlwaysCollapsed = 5620;
    public static final int episodes = 5621;
    public static final int episodes_list = 5622;
    public static final int episodes_text = 5623;
    public static final int error_container = 5624;
    public static final int error_model = 5625;
    public static final int error_retry_view = 5626;
    public static final int error_tv = 5627;
    public static final int error_view = 5628;
    public static final int error_view_tv = 5629;
    public static final int etActiveCode = 5630;
    public static final int etCode = 5631;
    public static final int etEmail = 5632;
    public static final int etNickName = 5633;
    public static final int etPassword = 5634;
    public static final int etPasswordConfirm = 5635;
    public static final int etPromoteCode = 5636;
    public static final int etSearch = 5637;
    public static final int etSuggest = 5638;
    public static final int etUserName = 5639;
    public static final int ev_meeage = 5640;
    public static final int exitUntilCollapsed = 5641;
    public static final int expand_activities_button = 5642;
    public static final int expanded_menu = 5643;
    public static final int express_ad = 5644;
    public static final int express_container = 5645;
    public static final int express_htp = 5646;
    public static final int ext_types_rv = 5647;
    public static final int fade = 5648;
    public static final int fill = 5649;
    public static final int fill_horizontal = 5650;
    public static final int fill_vertical = 5651;
    public static final int filled = 5652;
    public static final int fix_ad_close = 5653;
    public static final int fix_ad_group = 5654;
    public static final int fix_ad_iv = 5655;
    public static final int fix_ad_layout = 5656;
    public static final int fixad = 5657;
    public static final int fixed = 5658;
    public static final int flAds = 5659;
    public static final int flLoadMore = 5660;
    public static final int flPayMoney = 5661;
    public static final int flShapeGetVip = 5662;
    public static final int flip = 5663;
    public static final int forever = 5664;
    public static final int forget = 5665;
    public static final int fragment_ads = 5666;
    public static final int fragment_container = 5667;
    public static final int fullscreen = 5668;
    public static final int gdt_media_view = 5669;
    public static final int ghost_view = 5670;
    public static final int gif = 5671;
    public static final int glide_custom_view_target_tag = 5672;
    public static final int gm_webView = 5673;
    public static final int gone = 5674;
    public static final int grid = 5675;
    public static final int group_divider = 5676;
    public static final int groups = 5677;
    public static final int head_list = 5678;
    public static final int help_back = 5679;
    public static final int help_current = 5680;
    public static final int help_definition = 5681;
    public static final int help_float_close = 5682;
    public static final int help_float_goback = 5683;
    public static final int help_fullscreen = 5684;
    public static final int help_progress = 5685;
    public static final int help_seekbar = 5686;
    public static final int help_start = 5687;
    public static final int help_start2 = 5688;
    public static final int help_title = 5689;
    public static final int help_total = 5690;
    public static final int hint = 5691;
    public static final int home = 5692;
    public static final int homeAsUp = 5693;
  }

  /**
   * Layout values run from 7543 at layout_tab_segment to 7698 at zxl_capture, one per line in
   * sorted order: 7698 − 7543 + 1 = 156 constants. The same sequential, gap-free rule as the other
   * nested classes applies.
   */
  public static final class layout {

    /**
     * This first value sets the base for the layout class, so view_top is 7543 + 127 = 7670.
     * Inserting a name before it would change that value and every one after it.
     */
    public static final int layout_tab_segment = 7543;
    public static final int layout_tab_top = 7544;
    public static final int list_item_search_movie_result = 7545;
    public static final int load_dialog = 7546;
    public static final int load_view = 7547;
    public static final int loading_view = 7548;
    public static final int ly_splash = 7549;
    public static final int media_grid_content = 7550;
    public static final int media_grid_item = 7551;
    public static final int mobads_cutom_notification_layout = 7552;
    public static final int mtrl_layout_snackbar = 7553;
    public static final int mtrl_layout_snackbar_include = 7554;
    public static final int no_network_view = 7555;
    public static final int noticelayout = 7556;
    public static final int notification_action = 7557;
    public static final int notification_action_tombstone = 7558;
    public static final int notification_media_action = 7559;
    public static final int notification_media_cancel_action = 7560;
    public static final int notification_template_big_media = 7561;
    public static final int notification_template_big_media_custom = 7562;
    public static final int notification_template_big_media_narrow = 7563;
    public static final int notification_template_big_media_narrow_custom = 7564;
    public static final int notification_template_custom_big = 7565;
    public static final int notification_template_icon_group = 7566;
    public static final int notification_template_lines_media = 7567;
    public static final int notification_template_media = 7568;
    public static final int notification_template_media_custom = 7569;
    public static final int notification_template_part_chronometer = 7570;
    public static final int notification_template_part_time = 7571;
    public static final int notification_view = 7572;
    public static final int pager_navigator_layout = 7573;
    public static final int pager_navigator_layout_no_scroll = 7574;
    public static final int permissionx_default_dialog_layout = 7575;
    public static final int permissionx_permission_item = 7576;
    public static final int photo_capture_item = 7577;
    public static final int pop_definition = 7578;
    public static final int popw_rating = 7579;
    public static final int popwindow_feedback = 7580;
    public static final int ranking_linearlayout = 7581;
    public static final int round_message_view = 7582;
    public static final int sample_video = 7583;
    public static final int scerrentv_relative = 7584;
    public static final int select_dialog_item_material = 7585;
    public static final int select_dialog_multichoice_material = 7586;
    public static final int select_dialog_singlechoice_material = 7587;
    public static final int spinner_list_item = 7588;
    public static final int srl_classics_footer = 7589;
    public static final int srl_classics_header = 7590;
    public static final int star_rating_layout = 7591;
    public static final int support_simple_spinner_dropdown_item = 7592;
    public static final int swipeback_layout = 7593;
    public static final int switch_video_dialog = 7594;
    public static final int switch_video_dialog_item = 7595;
    public static final int topin_head = 7596;
    public static final int tt_activity_full_video = 7597;
    public static final int tt_activity_full_video_new_bar_3_style = 7598;
    public static final int tt_activity_full_video_newstyle = 7599;
    public static final int tt_activity_lite_web_layout = 7600;
    public static final int tt_activity_middle_page = 7601;
    public static final int tt_activity_reward_and_full_video_bar = 7602;
    public static final int tt_activity_reward_and_full_video_new_bar = 7603;
    public static final int tt_activity_reward_video_newstyle = 7604;
    public static final int tt_activity_rewardvideo = 7605;
    public static final int tt_activity_rewardvideo_new_bar_3_style = 7606;
    public static final int tt_activity_ttlandingpage = 7607;
    public static final int tt_activity_ttlandingpage_playable = 7608;
    public static final int tt_activity_video_scroll_landingpage = 7609;
    public static final int tt_activity_videolandingpage = 7610;
    public static final int tt_app_detail_dialog = 7611;
    public static final int tt_app_detail_full_dialog = 7612;
    public static final int tt_app_detail_full_dialog_list_head = 7613;
    public static final int tt_app_detail_listview_item = 7614;
    public static final int tt_app_privacy_dialog = 7615;
    public static final int tt_appdownloader_notification_layout = 7616;
    public static final int tt_backup_ad = 7617;
    public static final int tt_backup_ad1 = 7618;
    public static final int tt_backup_ad2 = 7619;
    public static final int tt_backup_banner_layout1 = 7620;
    public static final int tt_backup_banner_layout2 = 7621;
    public static final int tt_backup_banner_layout3 = 7622;
    public static final int tt_backup_draw = 7623;
    public static final int tt_backup_feed_horizontal = 7624;
    public static final int tt_backup_feed_img_group = 7625;
    public static final int tt_backup_feed_img_small = 7626;
    public static final int tt_backup_feed_vertical = 7627;
    public static final int tt_backup_feed_video = 7628;
    public static final int tt_backup_full_reward = 7629;
    public static final int tt_backup_insert_layout1 = 7630;
    public static final int tt_backup_insert_layout2 = 7631;
    public static final int tt_backup_insert_layout3 = 7632;
    public static final int tt_browser_download_layout = 7633;
    public static final int tt_browser_titlebar = 7634;
    public static final int tt_browser_titlebar_for_dark = 7635;
    public static final int tt_common_download_dialog = 7636;
    public static final int tt_custom_dailog_layout = 7637;
    public static final int tt_dialog_listview_item = 7638;
    public static final int tt_dislike_comment_layout = 7639;
    public static final int tt_dislike_dialog_layout = 7640;
    public static final int tt_dislike_dialog_layout1 = 7641;
    public static final int tt_dislike_dialog_layout2 = 7642;
    public static final int tt_dislike_flowlayout_tv = 7643;
    public static final int tt_insert_ad_layout = 7644;
    public static final int tt_install_dialog_layout = 7645;
    public static final int tt_native_video_ad_view = 7646;
    public static final int tt_native_video_img_cover_layout = 7647;
    public static final int tt_playable_loading_layout = 7648;
    public static final int tt_playable_view_layout = 7649;
    public static final int tt_splash_view = 7650;
    public static final int tt_top_full_1 = 7651;
    public static final int tt_top_reward_1 = 7652;
    public static final int tt_top_reward_dislike_2 = 7653;
    public static final int tt_video_ad_cover_layout = 7654;
    public static final int tt_video_detail_layout = 7655;
    public static final int tt_video_draw_btn_layout = 7656;
    public static final int tt_video_play_layout_for_live = 7657;
    public static final int tt_video_traffic_tip = 7658;
    public static final int tt_video_traffic_tips_layout = 7659;
    public static final int ttdownloader_activity_app_detail_info = 7660;
    public static final int ttdownloader_activity_app_privacy_policy = 7661;
    public static final int ttdownloader_dialog_appinfo = 7662;
    public static final int ttdownloader_dialog_select_operation = 7663;
    public static final int ttdownloader_item_permission = 7664;
    public static final int video_detail_list_head = 7665;
    public static final int video_view = 7666;
    public static final int view_custom_tab = 7667;
    public static final int view_home_list_head = 7668;
    public static final int view_load_footer = 7669;
    public static final int view_top = 7670;
    public static final int view_top_v1 = 7671;
    public static final int view_top_v2 = 7672;
    public static final int view_tvplay_ad = 7673;
    public static final int view_tvplay_banner = 7674;
    public static final int view_tvplay_head = 7675;
    public static final int view_tvplay_search = 7676;
    public static final int watchvideo_view = 7677;
    public static final int zj_activity_game = 7678;
    public static final int zj_dsp_ad_banner_view = 7679;
    public static final int zj_dsp_ad_feed_full_video_view = 7680;
    public static final int zj_dsp_ad_feed_view_image = 7681;
    public static final int zj_dsp_ad_feed_view_image_bottom = 7682;
    public static final int zj_dsp_ad_feed_view_image_left = 7683;
    public static final int zj_dsp_ad_feed_view_image_right = 7684;
    public static final int zj_dsp_ad_feed_view_image_top = 7685;
    public static final int zj_dsp_ad_info = 7686;
    public static final int zj_dsp_ad_interstitial_view = 7687;
    public static final int zj_dsp_ad_mark = 7688;
    public static final int zj_dsp_ad_media_view = 7689;
    public static final int zj_dsp_ad_reward_video_view = 7690;
    public static final int zj_dsp_ad_splash_view = 7691;
    public static final int zj_frame_skip = 7692;
    public static final int zj_frame_skip_2 = 7693;
    public static final int zj_native_ad_container = 7694;
    public static final int zj_native_moive_draw = 7695;
    public static final int zj_native_unified_ad_full_screen = 7696;
    public static final int zj_splash_skip = 7697;
    public static final int zxl_capture = 7698;
  }

  }
