package digital.wmt.mobile.android.scgamecocks;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int nav_default_enter_anim = 0x7f020025;

    public static final int nav_default_exit_anim = 0x7f020026;

    public static final int nav_default_pop_enter_anim = 0x7f020027;

    public static final int nav_default_pop_exit_anim = 0x7f020028;
  }

  public static final class array {
    private array() {}

    public static final int videos_sort_entries = 0x7f030010;
  }

  public static final class bool {
    private bool() {}

    public static final int isTablet = 0x7f050008;
  }

  public static final class color {
    private color() {}

    public static final int almost_black = 0x7f06001b;

    public static final int black = 0x7f060027;

    public static final int bottom_nav_icon_color = 0x7f06002c;

    public static final int clear = 0x7f06003f;

    public static final int color_green_win = 0x7f060042;

    public static final int color_grey_lose = 0x7f060043;

    public static final int ic_launcher_background = 0x7f0600ac;

    public static final int light_red = 0x7f0600ba;

    public static final int live_divider_grey = 0x7f0600bb;

    public static final int red = 0x7f060369;

    public static final int salesforce_brand_contrast = 0x7f06036c;

    public static final int salesforce_brand_primary = 0x7f06036d;

    public static final int salesforce_brand_secondary = 0x7f060370;

    public static final int salesforce_contrast_inverted = 0x7f060372;

    public static final int salesforce_contrast_primary = 0x7f060373;

    public static final int salesforce_contrast_secondary = 0x7f060375;

    public static final int salesforce_feedback_primary = 0x7f060377;

    public static final int salesforce_toolbar = 0x7f06037d;

    public static final int salesforce_toolbar_inverted = 0x7f06037e;

    public static final int white = 0x7f0603f0;
  }

  public static final class dimen {
    private dimen() {}

    public static final int content_bottom_extra_padding = 0x7f070071;

    public static final int content_container_negative_margin = 0x7f070072;

    public static final int corners_news_item = 0x7f070073;

    public static final int corners_top_event_item = 0x7f070074;

    public static final int event_details_splash_img_height_collapsed = 0x7f0700d6;

    public static final int event_details_splash_img_height_expanded = 0x7f0700d7;

    public static final int player_icon_margin_end = 0x7f0703e3;

    public static final int player_icon_padding = 0x7f0703e4;

    public static final int player_icon_size = 0x7f0703e5;

    public static final int progress_size = 0x7f0703f1;

    public static final int sponsor_logo_max_h = 0x7f07041f;

    public static final int sponsor_logo_max_w = 0x7f070420;

    public static final int thumb_size = 0x7f070421;

    public static final int top_event_logo_size = 0x7f07043e;

    public static final int track_height = 0x7f07043f;

    public static final int wmt_bottom_bar_height = 0x7f07045a;

    public static final int wmt_bottom_bar_icon_size = 0x7f07045b;

    public static final int wmt_bottom_bar_item_height = 0x7f07045c;

    public static final int wmt_bottom_bar_middle_btn_size = 0x7f07045d;

    public static final int wmt_bottom_bar_padding = 0x7f07045e;

    public static final int wmt_bottom_bar_radius = 0x7f07045f;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_event_link = 0x7f080094;

    public static final int bg_home_section = 0x7f080095;

    public static final int bg_input2 = 0x7f080096;

    public static final int bg_input2_focused = 0x7f080097;

    public static final int bg_input2_idle = 0x7f080098;

    public static final int bg_live_game = 0x7f080099;

    public static final int bg_logo_event_details = 0x7f08009a;

    public static final int bg_news_item = 0x7f08009b;

    public static final int bg_news_item_dark = 0x7f08009c;

    public static final int bg_schedule_item = 0x7f08009e;

    public static final int bg_search_input = 0x7f08009f;

    public static final int bg_shop_cover = 0x7f0800a0;

    public static final int bg_spinner = 0x7f0800a1;

    public static final int bg_sport_section_btn = 0x7f0800a2;

    public static final int bg_temp = 0x7f0800a3;

    public static final int bg_top_event_item = 0x7f0800a4;

    public static final int bg_top_event_item2 = 0x7f0800a5;

    public static final int bg_transparent = 0x7f0800a6;

    public static final int bg_white = 0x7f0800a7;

    public static final int bg_white_focused = 0x7f0800a8;

    public static final int bg_white_idle = 0x7f0800a9;

    public static final int bottom_shadow = 0x7f0800aa;

    public static final int btn_link = 0x7f0800af;

    public static final int btn_link_idle = 0x7f0800b0;

    public static final int btn_link_pressed = 0x7f0800b1;

    public static final int btn_red_rounded = 0x7f0800b6;

    public static final int btn_red_rounded_idle = 0x7f0800b7;

    public static final int btn_red_rounded_pressed = 0x7f0800b8;

    public static final int btn_red_transparent = 0x7f0800b9;

    public static final int btn_white_transparent = 0x7f0800ba;

    public static final int circle_dark = 0x7f0800d2;

    public static final int circle_red = 0x7f0800d3;

    public static final int circle_white = 0x7f0800d4;

    public static final int custom_loader = 0x7f08013d;

    public static final int custom_thumb = 0x7f08013e;

    public static final int custom_thumb_track = 0x7f08013f;

    public static final int custom_thumb_track_gameday = 0x7f080140;

    public static final int default_selectable_bg = 0x7f080141;

    public static final int gk_plus_icon = 0x7f0801a5;

    public static final int gp_long_logo = 0x7f0801a8;

    public static final int gp_square_logo = 0x7f0801a9;

    public static final int grey_line = 0x7f0801ac;

    public static final int home_icon_plus = 0x7f0801b0;

    public static final int home_logo_placeholder = 0x7f0801b1;

    public static final int ic_arrow_back = 0x7f0801b5;

    public static final int ic_arrow_down = 0x7f0801b8;

    public static final int ic_arrow_right = 0x7f0801b9;

    public static final int ic_arrow_up = 0x7f0801ba;

    public static final int ic_baseline_open_in_browser_24 = 0x7f0801bd;

    public static final int ic_baseline_play_arrow_24 = 0x7f0801be;

    public static final int ic_baseline_subtitles_24 = 0x7f0801c0;

    public static final int ic_baseline_subtitles_24_disabled = 0x7f0801c1;

    public static final int ic_baseline_subtitles_off_24 = 0x7f0801c2;

    public static final int ic_baseline_volume_off_24 = 0x7f0801c3;

    public static final int ic_baseline_volume_up_24 = 0x7f0801c4;

    public static final int ic_baseline_warning_18 = 0x7f0801c5;

    public static final int ic_baseline_warning_24 = 0x7f0801c6;

    public static final int ic_chat_ios = 0x7f0801cd;

    public static final int ic_check_white = 0x7f0801ce;

    public static final int ic_check_white_bigger = 0x7f0801cf;

    public static final int ic_close_white = 0x7f0801d8;

    public static final int ic_ff = 0x7f0801e3;

    public static final int ic_ff_10_small = 0x7f0801e4;

    public static final int ic_forward_btn = 0x7f0801e6;

    public static final int ic_icon_calendar = 0x7f0801e7;

    public static final int ic_icon_home = 0x7f0801e8;

    public static final int ic_icon_play = 0x7f0801e9;

    public static final int ic_icon_select_apps = 0x7f0801ea;

    public static final int ic_icon_tickets = 0x7f0801eb;

    public static final int ic_info_plus = 0x7f0801ed;

    public static final int ic_launcher_background = 0x7f0801ef;

    public static final int ic_launcher_foreground = 0x7f0801f0;

    public static final int ic_list_bulleted_white = 0x7f0801f1;

    public static final int ic_loader = 0x7f0801f2;

    public static final int ic_lock_white = 0x7f0801f3;

    public static final int ic_loupe = 0x7f0801f4;

    public static final int ic_maximize = 0x7f0801f8;

    public static final int ic_menu = 0x7f0801f9;

    public static final int ic_minimize = 0x7f0801fc;

    public static final int ic_new_releases = 0x7f080201;

    public static final int ic_open_in_new = 0x7f080203;

    public static final int ic_outline_cancel_24 = 0x7f080204;

    public static final int ic_outline_play_arrow_24 = 0x7f080205;

    public static final int ic_paid_play = 0x7f080206;

    public static final int ic_pause = 0x7f080207;

    public static final int ic_pause_white = 0x7f080208;

    public static final int ic_pip = 0x7f080209;

    public static final int ic_play_background = 0x7f08020a;

    public static final int ic_play_red = 0x7f08020b;

    public static final int ic_play_square = 0x7f08020c;

    public static final int ic_play_video = 0x7f08020d;

    public static final int ic_play_white = 0x7f08020e;

    public static final int ic_player_pause = 0x7f08020f;

    public static final int ic_profile = 0x7f080212;

    public static final int ic_rew = 0x7f080217;

    public static final int ic_rew_button = 0x7f080218;

    public static final int ic_rewind_10_small = 0x7f080219;

    public static final int ic_round_check = 0x7f08021a;

    public static final int ic_round_check_24 = 0x7f08021b;

    public static final int ic_round_close = 0x7f08021c;

    public static final int ic_round_download_24 = 0x7f08021d;

    public static final int ic_round_play = 0x7f08021e;

    public static final int ic_round_volume_up_24 = 0x7f08021f;

    public static final int ic_settings = 0x7f080221;

    public static final int ic_share = 0x7f080222;

    public static final int ic_share_grey = 0x7f080223;

    public static final int ic_twitter_blue = 0x7f08022d;

    public static final int img_placeholder = 0x7f080237;

    public static final int logo_dark_bg = 0x7f080241;

    public static final int logo_light_bg = 0x7f080242;

    public static final int logo_sc = 0x7f080243;

    public static final int paid_cover_bottom_gradient = 0x7f080293;

    public static final int paid_main_top_gradient = 0x7f080294;

    public static final int white_background_rounded = 0x7f080349;

    public static final int wmt = 0x7f08034a;
  }

  public static final class font {
    private font() {}

    public static final int font_bold2 = 0x7f090000;

    public static final int grotesk_bold = 0x7f090001;

    public static final int grotesk_medium = 0x7f090002;

    public static final int grotesk_semibold = 0x7f090003;
  }

  public static final class id {
    private id() {}

    public static final int WMTPaidDownloadsFragment = 0x7f0a0017;

    public static final int WMTPaidLoginFragment = 0x7f0a0018;

    public static final int WMTPaidSearchFragment = 0x7f0a0019;

    public static final int WMTPaidStartFragment = 0x7f0a001a;

    public static final int WMTPaidWebPageFragment = 0x7f0a001b;

    public static final int account_buttons = 0x7f0a003e;

    public static final int account_header = 0x7f0a003f;

    public static final int account_section = 0x7f0a0040;

    public static final int action_WMTPaidDownloadsFragment_to_plusEpisodeFragment = 0x7f0a0045;

    public static final int action_WMTPaidLoginFragment_to_navigationPaid = 0x7f0a0046;

    public static final int action_WMTPaidSearchFragment_to_plusEpisodeFragment = 0x7f0a0047;

    public static final int action_WMTPaidStartFragment_to_WMTPaidLoginFragment = 0x7f0a0048;

    public static final int action_WMTPaidStartFragment_to_navigationPaid = 0x7f0a0049;

    public static final int action_WMTPaidWebPageFragment_to_plusEpisodeFragment = 0x7f0a004a;

    public static final int action_chat = 0x7f0a0053;

    public static final int action_done = 0x7f0a0057;

    public static final int action_fragmentTmAttractions_to_tmEventsFragment = 0x7f0a0058;

    public static final int action_global_WMTPaidSearchFragment = 0x7f0a0059;

    public static final int action_global_WMTPaidStartFragment = 0x7f0a005a;

    public static final int action_global_WMTPaidWebPageFragment = 0x7f0a005b;

    public static final int action_global_selroDorDialog = 0x7f0a005c;

    public static final int action_global_myTeamsFragment = 0x7f0a005d;

    public static final int action_global_pageFragment = 0x7f0a005e;

    public static final int action_global_paidProfileFragment = 0x7f0a005f;

    public static final int action_global_settingsFragment = 0x7f0a0060;

    public static final int action_global_videosFragment = 0x7f0a0061;

    public static final int action_global_webViewFragment = 0x7f0a0062;

    public static final int action_homeFragment_to_eventDetailsFragment = 0x7f0a0064;

    public static final int action_homeFragment_to_liveAudioFragment = 0x7f0a0065;

    public static final int action_homeFragment_to_newsFragment = 0x7f0a0066;

    public static final int action_homeFragment_to_sportScheduleFragment = 0x7f0a0067;

    public static final int action_homeFragment_to_topEventsFragment = 0x7f0a0068;

    public static final int action_homeFragment_to_videoActivity = 0x7f0a0069;

    public static final int action_login = 0x7f0a006b;

    public static final int action_logout = 0x7f0a006c;

    public static final int action_menu = 0x7f0a006d;

    public static final int action_myTeamsFragment_to_navigation = 0x7f0a0073;

    public static final int action_newReleasesFragment_to_plusEpisodeFragment = 0x7f0a0074;

    public static final int action_newsFragment_to_videoActivity = 0x7f0a0075;

    public static final int action_open_in_browser = 0x7f0a0076;

    public static final int action_open_in_pip = 0x7f0a0077;

    public static final int action_pageFragment_to_eventDetailsFragment = 0x7f0a0078;

    public static final int action_pageFragment_to_liveAudioFragment = 0x7f0a0079;

    public static final int action_pageFragment_to_newsFragment = 0x7f0a007a;

    public static final int action_pageFragment_to_rosterFragment = 0x7f0a007b;

    public static final int action_pageFragment_to_sportScheduleFragment = 0x7f0a007c;

    public static final int action_pageFragment_to_topEventsFragment = 0x7f0a007d;

    public static final int action_pageFragment_to_videoActivity = 0x7f0a007e;

    public static final int action_plusEpisodeFragment_self = 0x7f0a007f;

    public static final int action_plusEpisodeFragment_to_plusPlayerFragment = 0x7f0a0080;

    public static final int action_plus_profile = 0x7f0a0081;

    public static final int action_plus_search = 0x7f0a0082;

    public static final int action_podcastFragment_to_podcastPlayerFragment = 0x7f0a0083;

    public static final int action_scheduleFragment_to_eventDetailsFragment = 0x7f0a0084;

    public static final int action_share = 0x7f0a0085;

    public static final int action_splashFragment_to_myTeamsFragment = 0x7f0a0086;

    public static final int action_splashFragment_to_navigation = 0x7f0a0087;

    public static final int action_sportPageFragment_to_eventDetailsFragment = 0x7f0a0088;

    public static final int action_sportPageFragment_to_liveAudioFragment = 0x7f0a0089;

    public static final int action_sportPageFragment_to_newsFragment = 0x7f0a008a;

    public static final int action_sportPageFragment_to_rosterFragment = 0x7f0a008b;

    public static final int action_sportPageFragment_to_sportScheduleFragment = 0x7f0a008c;

    public static final int action_sportPageFragment_to_topEventsFragment = 0x7f0a008d;

    public static final int action_sportPageFragment_to_videoActivity = 0x7f0a008e;

    public static final int action_sportScheduleFragment_to_eventDetailsFragment = 0x7f0a008f;

    public static final int action_sportsFragment_to_sportPageFragment = 0x7f0a0090;

    public static final int action_streamFragment_to_plusEpisodeFragment = 0x7f0a0091;

    public static final int action_streamFragment_to_streamPlayerFragment = 0x7f0a0092;

    public static final int action_ticketsFragment_to_fragmentTmAttractions = 0x7f0a0094;

    public static final int action_tm_sign_out = 0x7f0a0095;

    public static final int action_topEventsFragment_to_eventDetailsFragment = 0x7f0a0096;

    public static final int action_videosFragment_to_videoActivity = 0x7f0a0097;

    public static final int action_wmtPaidHomeFragment_to_plusEpisodeFragment = 0x7f0a0098;

    public static final int action_wmtPaidHomeFragment_to_plusPlayerFragment = 0x7f0a0099;

    public static final int action_wmtPaidHomeFragment_to_podcastFragment = 0x7f0a009a;

    public static final int action_wmtPaidHomeFragment_to_streamFragment = 0x7f0a009b;

    public static final int action_wmtPaidMoreFragment_to_wmtPaidPageFragment = 0x7f0a009c;

    public static final int action_wmtPaidPageFragment_to_plusEpisodeFragment = 0x7f0a009d;

    public static final int action_wmtPaidPageFragment_to_plusPlayerFragment = 0x7f0a009e;

    public static final int action_wmtPaidPageFragment_to_podcastFragment = 0x7f0a009f;

    public static final int action_wmtPaidPageFragment_to_streamFragment = 0x7f0a00a0;

    public static final int adView = 0x7f0a00a3;

    public static final int ad_container = 0x7f0a00a4;

    public static final int ad_view = 0x7f0a00a5;

    public static final int affiliation_divider = 0x7f0a00a9;

    public static final int affiliation_label = 0x7f0a00aa;

    public static final int affiliation_value = 0x7f0a00ab;

    public static final int audio_control_panel = 0x7f0a00c3;

    public static final int bottom_navigation = 0x7f0a00dc;

    public static final int btn_action = 0x7f0a00e7;

    public static final int btn_back = 0x7f0a00e8;

    public static final int btn_bg = 0x7f0a00e9;

    public static final int btn_captions = 0x7f0a00ea;

    public static final int btn_close = 0x7f0a00eb;

    public static final int btn_divider = 0x7f0a00ec;

    public static final int btn_download = 0x7f0a00ed;

    public static final int btn_forward = 0x7f0a00ee;

    public static final int btn_home_filter = 0x7f0a00ef;

    public static final int btn_info = 0x7f0a00f0;

    public static final int btn_login = 0x7f0a00f1;

    public static final int btn_maximize = 0x7f0a00f2;

    public static final int btn_menu = 0x7f0a00f3;

    public static final int btn_mute = 0x7f0a00f4;

    public static final int btn_my_teams = 0x7f0a00f5;

    public static final int btn_pip = 0x7f0a00f6;

    public static final int btn_play = 0x7f0a00f7;

    public static final int btn_play_all = 0x7f0a00f8;

    public static final int btn_play_pause = 0x7f0a00f9;

    public static final int btn_policy = 0x7f0a00fa;

    public static final int btn_powered_wmt = 0x7f0a00fb;

    public static final int btn_roster = 0x7f0a00fc;

    public static final int btn_schedule = 0x7f0a00fd;

    public static final int btn_share = 0x7f0a00fe;

    public static final int btn_sign_in = 0x7f0a0100;

    public static final int btn_sign_out = 0x7f0a0101;

    public static final int btn_skip = 0x7f0a0102;

    public static final int btn_stats = 0x7f0a0103;

    public static final int btn_terms = 0x7f0a0104;

    public static final int btn_tm_host = 0x7f0a0105;

    public static final int btn_tm_team = 0x7f0a0106;

    public static final int btn_toggle = 0x7f0a0107;

    public static final int btn_video_autoplay = 0x7f0a0108;

    public static final int btn_watch_now = 0x7f0a0109;

    public static final int buttons_container = 0x7f0a010b;

    public static final int collapsed = 0x7f0a0154;

    public static final int content_block = 0x7f0a0165;

    public static final int content_container = 0x7f0a0166;

    public static final int content_group = 0x7f0a0167;

    public static final int cover_container = 0x7f0a0170;

    public static final int selroDorDialog = 0x7f0a0172;

    public static final int deepLink = 0x7f0a01ff;

    public static final int deepLink2 = 0x7f0a0200;

    public static final int deepLink3 = 0x7f0a0201;

    public static final int deepLink4 = 0x7f0a0202;

    public static final int deepLink5 = 0x7f0a0203;

    public static final int deepLink8 = 0x7f0a0204;

    public static final int divider_autoplay = 0x7f0a0218;

    public static final int divider_home_filter = 0x7f0a0219;

    public static final int divider_location_services = 0x7f0a021a;

    public static final int divider_login = 0x7f0a021b;

    public static final int divider_my_teams = 0x7f0a021c;

    public static final int divider_notifications = 0x7f0a021d;

    public static final int divider_policy = 0x7f0a021e;

    public static final int divider_sign_out = 0x7f0a021f;

    public static final int divider_signed_in_as = 0x7f0a0220;

    public static final int divider_terms = 0x7f0a0221;

    public static final int divider_tm_host = 0x7f0a0222;

    public static final int divider_tm_team = 0x7f0a0223;

    public static final int drawer_header = 0x7f0a022c;

    public static final int drawer_layout = 0x7f0a022d;

    public static final int email_divider = 0x7f0a0238;

    public static final int email_label = 0x7f0a0239;

    public static final int email_value = 0x7f0a023a;

    public static final int episode_root = 0x7f0a0241;

    public static final int et_email = 0x7f0a0247;

    public static final int et_password = 0x7f0a0248;

    public static final int et_search = 0x7f0a0249;

    public static final int eventDetailsFragment = 0x7f0a024a;

    public static final int event_details_root = 0x7f0a024b;

    public static final int event_item_root = 0x7f0a024c;

    public static final int event_root = 0x7f0a024d;

    public static final int exoplayer_container = 0x7f0a0282;

    public static final int expanded = 0x7f0a0284;

    public static final int first_name_divider = 0x7f0a0290;

    public static final int first_name_label = 0x7f0a0291;

    public static final int first_name_value = 0x7f0a0292;

    public static final int fragmentTmAttractions = 0x7f0a02a1;

    public static final int gamecocks_plus_tab_id = 0x7f0a02a7;

    public static final int header = 0x7f0a02b8;

    public static final int hogs_nav_host_fragment = 0x7f0a02c1;

    public static final int hogs_toolbar = 0x7f0a02c2;

    public static final int homeFragment = 0x7f0a02c5;

    public static final int info_container = 0x7f0a02db;

    public static final int info_group = 0x7f0a02dc;

    public static final int input_group = 0x7f0a02de;

    public static final int item_root = 0x7f0a02f3;

    public static final int iv_btn_icon = 0x7f0a02f7;

    public static final int iv_button_play = 0x7f0a02f8;

    public static final int iv_cover = 0x7f0a02fb;

    public static final int iv_done = 0x7f0a02fc;

    public static final int iv_download_status = 0x7f0a02fd;

    public static final int iv_drawer_icon = 0x7f0a02fe;

    public static final int iv_home_logo = 0x7f0a02ff;

    public static final int iv_icon = 0x7f0a0300;

    public static final int iv_logo = 0x7f0a0303;

    public static final int iv_logo_bottom = 0x7f0a0304;

    public static final int iv_logo_left = 0x7f0a0305;

    public static final int iv_logo_right = 0x7f0a0306;

    public static final int iv_logo_top = 0x7f0a0307;

    public static final int iv_opponent_logo = 0x7f0a0308;

    public static final int iv_photo = 0x7f0a0309;

    public static final int iv_play = 0x7f0a030a;

    public static final int iv_profile_photo = 0x7f0a030b;

    public static final int iv_splash = 0x7f0a030c;

    public static final int iv_sponsor_logo = 0x7f0a030d;

    public static final int iv_sponsor_logo_drawer = 0x7f0a030e;

    public static final int iv_sport_icon = 0x7f0a030f;

    public static final int iv_sport_logo = 0x7f0a0310;

    public static final int iv_sport_splash = 0x7f0a0311;

    public static final int iv_twit_image = 0x7f0a0314;

    public static final int label_also_like = 0x7f0a0317;

    public static final int label_live = 0x7f0a0318;

    public static final int label_season = 0x7f0a0319;

    public static final int label_sf_profile = 0x7f0a031a;

    public static final int label_signed_in_as = 0x7f0a031b;

    public static final int last_name_divider = 0x7f0a031d;

    public static final int last_name_label = 0x7f0a031e;

    public static final int last_name_value = 0x7f0a031f;

    public static final int layout_next_video = 0x7f0a0321;

    public static final int lg_root = 0x7f0a0326;

    public static final int line_bottom = 0x7f0a0335;

    public static final int linked_accounts_header = 0x7f0a0338;

    public static final int list_attractions = 0x7f0a033a;

    public static final int list_blocks = 0x7f0a033b;

    public static final int list_downloads = 0x7f0a033c;

    public static final int list_episodes = 0x7f0a033d;

    public static final int list_events = 0x7f0a033e;

    public static final int list_home = 0x7f0a033f;

    public static final int list_links = 0x7f0a0341;

    public static final int list_menu = 0x7f0a0342;

    public static final int list_news = 0x7f0a0343;

    public static final int list_recs = 0x7f0a0344;

    public static final int list_roster = 0x7f0a0345;

    public static final int list_schedules = 0x7f0a0346;

    public static final int list_search = 0x7f0a0347;

    public static final int list_shop = 0x7f0a0348;

    public static final int list_side_menu = 0x7f0a0349;

    public static final int list_sports = 0x7f0a034a;

    public static final int list_teams = 0x7f0a034b;

    public static final int list_twitter = 0x7f0a034c;

    public static final int list_videos = 0x7f0a034d;

    public static final int liveAudioFragment = 0x7f0a034e;

    public static final int loading_container = 0x7f0a0350;

    public static final int myTeamsFragment = 0x7f0a03a9;

    public static final int nav_graph = 0x7f0a03ac;

    public static final int nav_host_fragment = 0x7f0a03ae;

    public static final int nav_view = 0x7f0a03b2;

    public static final int navigation = 0x7f0a03b3;

    public static final int navigationPaid = 0x7f0a03b4;

    public static final int newReleasesFragment = 0x7f0a03c1;

    public static final int newsFragment = 0x7f0a03c2;

    public static final int news_root = 0x7f0a03c3;

    public static final int option_all = 0x7f0a03e1;

    public static final int option_my_teams = 0x7f0a03e2;

    public static final int option_off = 0x7f0a03e3;

    public static final int option_on = 0x7f0a03e4;

    public static final int option_wifi_only = 0x7f0a03e5;

    public static final int pageFragment = 0x7f0a03ea;

    public static final int paidProfileFragment = 0x7f0a03eb;

    public static final int phone_divider = 0x7f0a03fa;

    public static final int phone_label = 0x7f0a03fb;

    public static final int phone_value = 0x7f0a03fc;

    public static final int player_view = 0x7f0a0401;

    public static final int plusEpisodeFragment = 0x7f0a0402;

    public static final int plusPlayerFragment = 0x7f0a0403;

    public static final int plus_bottom_navigation = 0x7f0a0404;

    public static final int plus_nav_graph = 0x7f0a0405;

    public static final int podcastFragment = 0x7f0a0406;

    public static final int podcastPlayerFragment = 0x7f0a0407;

    public static final int progress = 0x7f0a041a;

    public static final int progress_audio = 0x7f0a041c;

    public static final int progress_bar = 0x7f0a041d;

    public static final int progress_bottom = 0x7f0a041e;

    public static final int progress_buffering = 0x7f0a041f;

    public static final int progress_container = 0x7f0a0421;

    public static final int progress_download = 0x7f0a0422;

    public static final int progress_layout = 0x7f0a0424;

    public static final int progress_loading = 0x7f0a0425;

    public static final int progress_loading_account = 0x7f0a0426;

    public static final int progress_loading_bottom = 0x7f0a0427;

    public static final int progress_loading_center = 0x7f0a0428;

    public static final int progress_loading_pdf = 0x7f0a0429;

    public static final int progress_more = 0x7f0a042a;

    public static final int progress_top = 0x7f0a042b;

    public static final int rg_options = 0x7f0a043f;

    public static final int rosterFragment = 0x7f0a0445;

    public static final int roster_item_root = 0x7f0a0446;

    public static final int salesforce_extensions_actions = 0x7f0a0452;

    public static final int sc_tab_id = 0x7f0a047e;

    public static final int scheduleFragment = 0x7f0a0481;

    public static final int score_center_block = 0x7f0a0482;

    public static final int score_detailed_block = 0x7f0a0483;

    public static final int screen_container = 0x7f0a0486;

    public static final int settingsFragment = 0x7f0a04ab;

    public static final int settings_header = 0x7f0a04ac;

    public static final int settings_root_view = 0x7f0a04ad;

    public static final int spinner_seasons = 0x7f0a04c6;

    public static final int spinner_sort = 0x7f0a04c7;

    public static final int spinner_sports = 0x7f0a04c8;

    public static final int spinners = 0x7f0a04c9;

    public static final int splashFragment = 0x7f0a04ca;

    public static final int sponsor_container = 0x7f0a04cd;

    public static final int sportPageFragment = 0x7f0a04cf;

    public static final int sportScheduleFragment = 0x7f0a04d0;

    public static final int sportsFragment = 0x7f0a04d1;

    public static final int streamFragment = 0x7f0a04e2;

    public static final int streamPlayerFragment = 0x7f0a04e3;

    public static final int stub_center = 0x7f0a04e5;

    public static final int stub_left = 0x7f0a04e6;

    public static final int stub_right = 0x7f0a04e7;

    public static final int sw = 0x7f0a04ed;

    public static final int sw_gameday = 0x7f0a04ee;

    public static final int sw_location_services = 0x7f0a04ef;

    public static final int sw_notifications = 0x7f0a04f0;

    public static final int sw_root = 0x7f0a04f1;

    public static final int sw_sport = 0x7f0a04f2;

    public static final int swipe_refresh_layout = 0x7f0a04f5;

    public static final int tabs = 0x7f0a04f7;

    public static final int text_view_configuring = 0x7f0a0515;

    public static final int ticketsFragment = 0x7f0a0520;

    public static final int tickets_sdk_view = 0x7f0a0607;

    public static final int tmEventsFragment = 0x7f0a075b;

    public static final int tm_host_container = 0x7f0a075c;

    public static final int tm_team_container = 0x7f0a075d;

    public static final int toolbar = 0x7f0a075f;

    public static final int topEventsFragment = 0x7f0a0764;

    public static final int top_gradient = 0x7f0a0766;

    public static final int top_inset = 0x7f0a0767;

    public static final int tv_account_name = 0x7f0a077d;

    public static final int tv_autoplay_label = 0x7f0a077e;

    public static final int tv_block_title = 0x7f0a0780;

    public static final int tv_class = 0x7f0a0781;

    public static final int tv_clock = 0x7f0a0782;

    public static final int tv_date = 0x7f0a0783;

    public static final int tv_desc = 0x7f0a0784;

    public static final int tv_description = 0x7f0a0785;

    public static final int tv_duration = 0x7f0a0786;

    public static final int tv_empty = 0x7f0a0787;

    public static final int tv_error = 0x7f0a0788;

    public static final int tv_excerpt = 0x7f0a0789;

    public static final int tv_fcm = 0x7f0a078a;

    public static final int tv_filter_label = 0x7f0a078b;

    public static final int tv_header = 0x7f0a078d;

    public static final int tv_header_title = 0x7f0a078e;

    public static final int tv_height = 0x7f0a078f;

    public static final int tv_home_score = 0x7f0a0791;

    public static final int tv_list_title = 0x7f0a0792;

    public static final int tv_loading = 0x7f0a0793;

    public static final int tv_location = 0x7f0a0794;

    public static final int tv_login_hint = 0x7f0a0795;

    public static final int tv_name = 0x7f0a0796;

    public static final int tv_news = 0x7f0a0798;

    public static final int tv_next_playing = 0x7f0a0799;

    public static final int tv_opp_score = 0x7f0a079a;

    public static final int tv_opponent_name = 0x7f0a079b;

    public static final int tv_period = 0x7f0a079c;

    public static final int tv_position = 0x7f0a079d;

    public static final int tv_post_datetime = 0x7f0a079e;

    public static final int tv_price = 0x7f0a079f;

    public static final int tv_prices = 0x7f0a07a0;

    public static final int tv_roster = 0x7f0a07a1;

    public static final int tv_schedule = 0x7f0a07a2;

    public static final int tv_score = 0x7f0a07a3;

    public static final int tv_score_bottom = 0x7f0a07a4;

    public static final int tv_score_one_line = 0x7f0a07a5;

    public static final int tv_score_top = 0x7f0a07a6;

    public static final int tv_season_stats = 0x7f0a07a7;

    public static final int tv_seconds = 0x7f0a07aa;

    public static final int tv_see_all = 0x7f0a07ab;

    public static final int tv_short_status = 0x7f0a07ac;

    public static final int tv_spinner_item = 0x7f0a07ad;

    public static final int tv_sport = 0x7f0a07ae;

    public static final int tv_sport_name = 0x7f0a07af;

    public static final int tv_sport_title = 0x7f0a07b0;

    public static final int tv_stats = 0x7f0a07b1;

    public static final int tv_status = 0x7f0a07b2;

    public static final int tv_subtitle = 0x7f0a07b3;

    public static final int tv_text = 0x7f0a07b4;

    public static final int tv_time = 0x7f0a07b5;

    public static final int tv_time_location = 0x7f0a07b6;

    public static final int tv_time_score = 0x7f0a07b7;

    public static final int tv_title = 0x7f0a07b8;

    public static final int tv_title_bottom = 0x7f0a07b9;

    public static final int tv_title_left = 0x7f0a07ba;

    public static final int tv_title_right = 0x7f0a07bb;

    public static final int tv_title_top = 0x7f0a07bc;

    public static final int tv_twit_text = 0x7f0a07bd;

    public static final int tv_weekday = 0x7f0a07bf;

    public static final int tv_welcome = 0x7f0a07c0;

    public static final int ui_container = 0x7f0a07c1;

    public static final int videoActivity = 0x7f0a07cb;

    public static final int video_player = 0x7f0a07ce;

    public static final int video_webview = 0x7f0a07cf;

    public static final int videosFragment = 0x7f0a07d0;

    public static final int videos_container = 0x7f0a07d1;

    public static final int view_background = 0x7f0a07d2;

    public static final int view_foreground = 0x7f0a07d4;

    public static final int viewpager = 0x7f0a07db;

    public static final int webViewFragment = 0x7f0a07e0;

    public static final int web_container = 0x7f0a07e2;

    public static final int webview = 0x7f0a07e4;

    public static final int wmtPaidHomeFragment = 0x7f0a07eb;

    public static final int wmtPaidMoreFragment = 0x7f0a07ec;

    public static final int wmtPaidPageFragment = 0x7f0a07ed;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0d001c;

    public static final int activity_plus_main = 0x7f0d001d;

    public static final int activity_psdk_host = 0x7f0d001f;

    public static final int activity_video = 0x7f0d0020;

    public static final int audio_control_panel = 0x7f0d0022;

    public static final int block_ad = 0x7f0d0023;

    public static final int block_featured_event = 0x7f0d0024;

    public static final int block_live_game_sb = 0x7f0d0025;

    public static final int block_live_game_sb_v2 = 0x7f0d0026;

    public static final int block_nearest_events = 0x7f0d0027;

    public static final int block_news = 0x7f0d0028;

    public static final int block_recent_events = 0x7f0d0029;

    public static final int block_schedules = 0x7f0d002a;

    public static final int block_shop = 0x7f0d002b;

    public static final int block_sport_section = 0x7f0d002c;

    public static final int block_stub = 0x7f0d002d;

    public static final int block_top_events = 0x7f0d002e;

    public static final int block_top_videos = 0x7f0d002f;

    public static final int dialog_deeplink = 0x7f0d008f;

    public static final int event_tab_details = 0x7f0d0091;

    public static final int event_tab_stub = 0x7f0d0092;

    public static final int event_tab_twitter = 0x7f0d0093;

    public static final int fragment_attractions = 0x7f0d00a0;

    public static final int fragment_downloads = 0x7f0d00a2;

    public static final int fragment_event = 0x7f0d00a3;

    public static final int fragment_home = 0x7f0d00a4;

    public static final int fragment_home_plus = 0x7f0d00a5;

    public static final int fragment_live_audio = 0x7f0d00a6;

    public static final int fragment_my_teams = 0x7f0d00a7;

    public static final int fragment_news = 0x7f0d00a8;

    public static final int fragment_paid_new_releases = 0x7f0d00a9;

    public static final int fragment_plus_episode = 0x7f0d00aa;

    public static final int fragment_plus_login = 0x7f0d00ab;

    public static final int fragment_plus_more = 0x7f0d00ac;

    public static final int fragment_plus_page = 0x7f0d00ad;

    public static final int fragment_plus_player = 0x7f0d00ae;

    public static final int fragment_plus_profile = 0x7f0d00af;

    public static final int fragment_plus_search = 0x7f0d00b0;

    public static final int fragment_plus_start = 0x7f0d00b1;

    public static final int fragment_plus_stream = 0x7f0d00b2;

    public static final int fragment_plus_stream_player = 0x7f0d00b3;

    public static final int fragment_podcast = 0x7f0d00b4;

    public static final int fragment_podcast_player = 0x7f0d00b5;

    public static final int fragment_roster = 0x7f0d00b6;

    public static final int fragment_schedule = 0x7f0d00b7;

    public static final int fragment_settings = 0x7f0d00b8;

    public static final int fragment_splash = 0x7f0d00b9;

    public static final int fragment_sport_page = 0x7f0d00ba;

    public static final int fragment_sport_schedule = 0x7f0d00bb;

    public static final int fragment_sports = 0x7f0d00bc;

    public static final int fragment_tickets = 0x7f0d00bd;

    public static final int fragment_tm_events = 0x7f0d00bf;

    public static final int fragment_top_events = 0x7f0d00c1;

    public static final int fragment_videos = 0x7f0d00c2;

    public static final int fragment_webview = 0x7f0d00c4;

    public static final int fragment_wmtpaid_webpage = 0x7f0d00c5;

    public static final int item_drawer = 0x7f0d00ca;

    public static final int item_event_link = 0x7f0d00cb;

    public static final int item_h_download_swipeable = 0x7f0d00cc;

    public static final int item_home_section_links = 0x7f0d00cd;

    public static final int item_link = 0x7f0d00ce;

    public static final int item_live_audio = 0x7f0d00cf;

    public static final int item_nearest_event = 0x7f0d00d0;

    public static final int item_news = 0x7f0d00d1;

    public static final int item_news_dark = 0x7f0d00d2;

    public static final int item_news_with_ad = 0x7f0d00d3;

    public static final int item_plus_recommendation = 0x7f0d00d4;

    public static final int item_recent_event = 0x7f0d00d5;

    public static final int item_roster = 0x7f0d00d6;

    public static final int item_roster_section = 0x7f0d00d7;

    public static final int item_salesforce_action = 0x7f0d00d8;

    public static final int item_schedule = 0x7f0d00d9;

    public static final int item_schedule_event = 0x7f0d00da;

    public static final int item_season_spinner = 0x7f0d00db;

    public static final int item_shop = 0x7f0d00dc;

    public static final int item_social_twitter = 0x7f0d00dd;

    public static final int item_spinner = 0x7f0d00de;

    public static final int item_sport_compact = 0x7f0d00df;

    public static final int item_sport_expandable = 0x7f0d00e0;

    public static final int item_team = 0x7f0d00e1;

    public static final int item_team_header = 0x7f0d00e2;

    public static final int item_tickets_menu = 0x7f0d00e3;

    public static final int item_tm_attraction = 0x7f0d00e4;

    public static final int item_tm_event = 0x7f0d00e5;

    public static final int item_top_event = 0x7f0d00e6;

    public static final int item_top_event_big = 0x7f0d00e7;

    public static final int item_top_video = 0x7f0d00e8;

    public static final int item_video_rec = 0x7f0d00e9;

    public static final int layout_loading_view = 0x7f0d00ea;

    public static final int layout_next_video = 0x7f0d00eb;

    public static final int paid_item_card_slide_single = 0x7f0d014a;

    public static final int paid_item_card_slider = 0x7f0d014b;

    public static final int paid_item_cover_video = 0x7f0d014c;

    public static final int paid_item_episode = 0x7f0d014d;

    public static final int paid_item_menu = 0x7f0d014e;

    public static final int paid_item_single_video = 0x7f0d014f;

    public static final int paid_item_stub = 0x7f0d0150;

    public static final int paid_item_video = 0x7f0d0151;

    public static final int paid_item_videorow = 0x7f0d0152;

    public static final int player_navigation = 0x7f0d0155;

    public static final int plus_player_navigation = 0x7f0d0156;

    public static final int sheet_home_filter = 0x7f0d0175;

    public static final int sheet_video_autoplay = 0x7f0d0176;

    public static final int tmp_layout = 0x7f0d01f1;

    public static final int view_video_fullscreen = 0x7f0d01f2;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0f0000;

    public static final int live_audio_menu = 0x7f0f0003;

    public static final int my_teams_menu = 0x7f0f0005;

    public static final int plus_tab_menu = 0x7f0f0006;

    public static final int tab_menu = 0x7f0f0008;

    public static final int ticket_master_menu = 0x7f0f0009;

    public static final int tm_menu = 0x7f0f000b;

    public static final int videoview_menu = 0x7f0f000d;

    public static final int webview_menu = 0x7f0f000e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_dev = 0x7f100001;

    public static final int ic_launcher_foreground = 0x7f100002;

    public static final int ic_launcher_round = 0x7f100003;

    public static final int ic_launcher_round_dev = 0x7f100004;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f110000;

    public static final int plus_nav_graph = 0x7f110001;
  }

  public static final class string {
    private string() {}

    public static final int _class = 0x7f14000f;

    public static final int access_error_msg = 0x7f14002c;

    public static final int androidPushNotificationClientId = 0x7f140033;

    public static final int app_name = 0x7f140035;

    public static final int app_name_plus = 0x7f140036;

    public static final int back_to_browse = 0x7f14003b;

    public static final int btn_download = 0x7f140043;

    public static final int btn_info = 0x7f140044;

    public static final int btn_my_list = 0x7f140045;

    public static final int close_navigation_drawer = 0x7f140095;

    public static final int create_account = 0x7f1400c1;

    public static final int cue_client_api_key = 0x7f1400c7;

    public static final int default_notification_channel_id = 0x7f140139;

    public static final int default_web_client_id = 0x7f14013b;

    public static final int enter_email_plus = 0x7f140149;

    public static final int enter_password_plus = 0x7f14014b;

    public static final int exoplayer_download_channel_desc = 0x7f14018b;

    public static final int exoplayer_download_channel_name = 0x7f14018c;

    public static final int gamecock_club_member_dashboard = 0x7f1401a0;

    public static final int gamecocks_plus = 0x7f1401a1;

    public static final int gcm_defaultSenderId = 0x7f1401a2;

    public static final int go_back = 0x7f1401a6;

    public static final int google_api_key = 0x7f1401a7;

    public static final int google_app_id = 0x7f1401a8;

    public static final int google_crash_reporting_api_key = 0x7f1401a9;

    public static final int google_storage_bucket = 0x7f1401ac;

    public static final int height = 0x7f1401ad;

    public static final int home = 0x7f1401b2;

    public static final int home_clemson = 0x7f1401b3;

    public static final int home_filter_all_label = 0x7f1401b4;

    public static final int home_filter_my_teams_label = 0x7f1401b5;

    public static final int latest_news = 0x7f14021f;

    public static final int light_show_menu_label = 0x7f140220;

    public static final int linked_accounts = 0x7f140222;

    public static final int loading = 0x7f140224;

    public static final int location_access_desc = 0x7f140225;

    public static final int location_access_guide1 = 0x7f140226;

    public static final int location_access_guide2 = 0x7f140227;

    public static final int login_to_your_account = 0x7f140229;

    public static final int login_your_existing_plus_account = 0x7f14022a;

    public static final int menu_chat = 0x7f140292;

    public static final int menu_done = 0x7f140293;

    public static final int menu_menu = 0x7f140298;

    public static final int menu_search = 0x7f140299;

    public static final int menu_settings = 0x7f14029a;

    public static final int menu_share = 0x7f14029b;

    public static final int more_plus = 0x7f14029d;

    public static final int my_account = 0x7f1402dc;

    public static final int my_list = 0x7f1402dd;

    public static final int my_teams = 0x7f1402de;

    public static final int my_teams_empty_text = 0x7f1402df;

    public static final int new_releases = 0x7f1402e7;

    public static final int news_block_see_all = 0x7f1402e9;

    public static final int news_block_title = 0x7f1402ea;

    public static final int next_episode_playing_in = 0x7f1402eb;

    public static final int no_available_events = 0x7f1402ec;

    public static final int no_downloaded_videos = 0x7f1402ed;

    public static final int no_more_items = 0x7f1402ef;

    public static final int no_results = 0x7f1402f0;

    public static final int no_scheduled_events = 0x7f1402f1;

    public static final int no_videos = 0x7f1402f2;

    public static final int pick_teams = 0x7f1402ff;

    public static final int play = 0x7f140301;

    public static final int plus_affiliation = 0x7f140302;

    public static final int plus_downloads = 0x7f140303;

    public static final int plus_email_address = 0x7f140304;

    public static final int plus_first_name = 0x7f140305;

    public static final int plus_last_name = 0x7f140306;

    public static final int plus_phone = 0x7f140307;

    public static final int plus_profile = 0x7f140308;

    public static final int plus_sign_out = 0x7f140309;

    public static final int plus_watch_now = 0x7f14030a;

    public static final int podcasts_episodes = 0x7f14030b;

    public static final int podcasts_play_all = 0x7f14030c;

    public static final int position = 0x7f14030d;

    public static final int powered_by = 0x7f14030e;

    public static final int powered_by_wmt = 0x7f140310;

    public static final int privacy_policy = 0x7f140319;

    public static final int project_id = 0x7f14031a;

    public static final int recent_events_block_title = 0x7f140324;

    public static final int schedule = 0x7f14032e;

    public static final int schedules_block_title = 0x7f14032f;

    public static final int search = 0x7f140334;

    public static final int setting_home_filter = 0x7f140349;

    public static final int setting_location_services = 0x7f14034a;

    public static final int setting_notifications = 0x7f14034b;

    public static final int setting_video_autoplay = 0x7f14034c;

    public static final int settings_header = 0x7f14034d;

    public static final int settings_title = 0x7f14034e;

    public static final int shop_block_title = 0x7f140350;

    public static final int sign_in = 0x7f140354;

    public static final int sign_out = 0x7f140359;

    public static final int sports = 0x7f14035d;

    public static final int terms = 0x7f140369;

    public static final int tickets = 0x7f14036c;

    public static final int tm_consumer_key = 0x7f140610;

    public static final int top_events_block_title = 0x7f14066f;

    public static final int top_search = 0x7f140670;

    public static final int top_videos_block_title = 0x7f140671;

    public static final int user_agent = 0x7f1406a3;

    public static final int video_ap_off = 0x7f1406a6;

    public static final int video_ap_on = 0x7f1406a7;

    public static final int video_ap_wifi = 0x7f1406a8;

    public static final int weight = 0x7f1406aa;

    public static final int welcome_to_plus = 0x7f1406ab;

    public static final int you_may_also_like = 0x7f1406ac;
  }

  public static final class style {
    private style() {}

    public static final int EventTabTextAppearance = 0x7f150155;

    public static final int Plus_Material_Dialog = 0x7f1501c5;

    public static final int SportSectionBtn = 0x7f150271;

    public static final int SwitchText = 0x7f150272;

    public static final int ThemeOverlay_AppTheme_TextInputEditText_Outlined = 0x7f150387;

    public static final int Theme_SouthCarolinaGamecocks = 0x7f150379;

    public static final int Theme_WMTPaidPlus = 0x7f15037b;

    public static final int Tm2Theme = 0x7f1503f9;

    public static final int TmTheme = 0x7f1503fa;

    public static final int ToolbarMenuTextStyle = 0x7f1503fe;

    public static final int ToolbarTextStyle = 0x7f1503ff;

    public static final int ToolbarTheme = 0x7f150400;

    public static final int shapeForLink = 0x7f150593;

    public static final int shapeForNewsCover = 0x7f150594;

    public static final int shapeForPaidVideo = 0x7f150595;

    public static final int shapeForRosterCover = 0x7f150596;

    public static final int shapeForShopCover = 0x7f150597;

    public static final int shapeForSmallVideoCover = 0x7f150598;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170003;

    public static final int event_details_scene = 0x7f170004;

    public static final int file_paths = 0x7f170005;

    public static final int network_security_config = 0x7f170008;

    public static final int remote_config_defaults = 0x7f17000a;
  }
}
