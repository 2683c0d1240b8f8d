package com.draridex.gp2;

public final class R {
    public static final class xml {
        public static final int jpush_file_paths = 2131165184;
        public static final int network_security_config = 2131165185;
        public static final int quick_file_paths = 2131165186;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int BaseUnityTheme = 2131099650;
        public static final int JPushTheme = 2131099651;
        public static final int MyDialogStyle = 2131099652;
        public static final int UnityStatusBarTheme = 2131099653;
        public static final int UnityThemeSelector = 2131099654;
        public static final int UnityThemeSelector_Translucent = 2131099655;
        public static final int UnityTransparentStatusBarTheme = 2131099656;
        public static final int nano_progress_dialog_style = 2131099657;
        public static final int qk_game_style_loading = 2131099658;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int game_view_content_description = 2131034113;
        public static final int jg_channel_name_p_default = 2131034114;
        public static final int jg_channel_name_p_high = 2131034115;
        public static final int jg_channel_name_p_low = 2131034116;
        public static final int jg_channel_name_p_min = 2131034117;
    }

    public static final class mipmap {
        public static final int app_icon = 2130968576;
        public static final int app_icon_round = 2130968577;
    }

    public static final class layout {
        public static final int jpush_inapp_banner = 2130903040;
        public static final int jpush_popwin_layout = 2130903041;
        public static final int jpush_webview_layout = 2130903042;
        public static final int nano_progress_dialog = 2130903047;
        public static final int push_download_notification_layout = 2130903043;
        public static final int push_notification = 2130903044;
        public static final int push_notification_large = 2130903045;
        public static final int push_notification_middle = 2130903046;
        public static final int qk_game_view_loading = 2130903048;
    }

    public static final class id {
        public static final int actionbarLayoutId = 2130837504;
        public static final int banner_body = 2130837505;
        public static final int banner_content_root = 2130837506;
        public static final int banner_image = 2130837507;
        public static final int banner_image_only = 2130837508;
        public static final int banner_root = 2130837509;
        public static final int banner_text_container = 2130837510;
        public static final int banner_title = 2130837511;
        public static final int download_success_size = 2130837512;
        public static final int imgRichpushBtnBack = 2130837513;
        public static final int imgView = 2130837514;
        public static final int jad_action = 2130837515;
        public static final int jad_desc = 2130837516;
        public static final int jad_download_size = 2130837517;
        public static final int jad_download_status = 2130837518;
        public static final int jad_download_success = 2130837519;
        public static final int jad_download_success_status = 2130837520;
        public static final int jad_download_text = 2130837521;
        public static final int jad_icon = 2130837522;
        public static final int jad_root_view = 2130837523;
        public static final int layout_version_2 = 2130837524;
        public static final int nano_progress_msg = 2130837565;
        public static final int popLayoutId = 2130837525;
        public static final int pushPrograssBar = 2130837526;
        public static final int push_notification_banner_icon = 2130837527;
        public static final int push_notification_banner_img = 2130837528;
        public static final int push_notification_banner_layout = 2130837529;
        public static final int push_notification_big_icon = 2130837530;
        public static final int push_notification_content = 2130837531;
        public static final int push_notification_content_one_line = 2130837532;
        public static final int push_notification_date = 2130837533;
        public static final int push_notification_dot = 2130837534;
        public static final int push_notification_fb_content = 2130837535;
        public static final int push_notification_fb_content_no_like1 = 2130837536;
        public static final int push_notification_fb_content_no_like2 = 2130837537;
        public static final int push_notification_fb_content_no_like3 = 2130837538;
        public static final int push_notification_fb_content_no_like4 = 2130837539;
        public static final int push_notification_for_bottom_margin = 2130837540;
        public static final int push_notification_header_expand = 2130837541;
        public static final int push_notification_header_neg_fb = 2130837542;
        public static final int push_notification_layout_lefttop = 2130837543;
        public static final int push_notification_layout_time = 2130837544;
        public static final int push_notification_main_layout = 2130837545;
        public static final int push_notification_null = 2130837546;
        public static final int push_notification_small_icon = 2130837547;
        public static final int push_notification_style_1 = 2130837548;
        public static final int push_notification_style_1_banner_icon = 2130837549;
        public static final int push_notification_style_1_big_icon = 2130837550;
        public static final int push_notification_style_1_content = 2130837551;
        public static final int push_notification_style_1_date = 2130837552;
        public static final int push_notification_style_1_main_layout = 2130837553;
        public static final int push_notification_style_1_title = 2130837554;
        public static final int push_notification_style_default = 2130837555;
        public static final int push_notification_sub_title = 2130837556;
        public static final int push_notification_title = 2130837557;
        public static final int push_root_view = 2130837558;
        public static final int qk_img_loading = 2130837566;
        public static final int rlRichpushTitleBar = 2130837559;
        public static final int tvRichpushTitle = 2130837560;
        public static final int unitySurfaceView = 2130837561;
        public static final int v = 2130837562;
        public static final int v21 = 2130837563;
        public static final int wvPopwin = 2130837564;
    }

    public static final class drawable {
        public static final int ic_launcher = 2130771968;
        public static final int jpush_btn_bg_green_playable = 2130771969;
        public static final int jpush_ic_action_cancle = 2130771970;
        public static final int jpush_ic_action_close = 2130771971;
        public static final int jpush_ic_action_close2 = 2130771972;
        public static final int jpush_ic_richpush_actionbar_back = 2130771973;
        public static final int jpush_ic_richpush_actionbar_divider = 2130771974;
        public static final int jpush_notification_icon = 2130771977;
        public static final int jpush_richpush_btn_selector = 2130771975;
        public static final int jpush_richpush_progressbar = 2130771976;
        public static final int nano_ic_loading = 2130771978;
        public static final int nano_ic_loading_bg = 2130771979;
        public static final int nano_progress_bar_drawable = 2130771980;
        public static final int qk_game_load01 = 2130771981;
        public static final int qk_game_load02 = 2130771982;
        public static final int qk_game_load03 = 2130771983;
        public static final int qk_game_load04 = 2130771984;
        public static final int qk_game_load05 = 2130771985;
        public static final int qk_game_load06 = 2130771986;
        public static final int qk_game_load07 = 2130771987;
        public static final int qk_game_load08 = 2130771988;
        public static final int qk_game_loadbg = 2130771989;
        public static final int qk_game_loading = 2130771990;
    }

    public static final class attr {
    }
}
