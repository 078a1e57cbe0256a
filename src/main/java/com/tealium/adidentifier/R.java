package com.tealium.adidentifier;

public final class R {

    public static final class attr {
        public static final int adSize = 2130968620;
        public static final int adSizes = 2130968621;
        public static final int adUnitId = 2130968622;
        public static final int buttonSize = 2130968686;
        public static final int circleCrop = 2130968734;
        public static final int colorScheme = 2130968757;
        public static final int imageAspectRatio = 2130968919;
        public static final int imageAspectRatioAdjust = 2130968920;
        public static final int scopeUris = 2130969158;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099784;
        public static final int common_google_signin_btn_text_dark_default = 2131099785;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099786;
        public static final int common_google_signin_btn_text_dark_focused = 2131099787;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099788;
        public static final int common_google_signin_btn_text_light = 2131099789;
        public static final int common_google_signin_btn_text_light_default = 2131099790;
        public static final int common_google_signin_btn_text_light_disabled = 2131099791;
        public static final int common_google_signin_btn_text_light_focused = 2131099792;
        public static final int common_google_signin_btn_text_light_pressed = 2131099793;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230933;
        public static final int common_google_signin_btn_icon_dark = 2131230934;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230935;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230936;
        public static final int common_google_signin_btn_icon_light = 2131230939;
        public static final int common_google_signin_btn_icon_light_focused = 2131230940;
        public static final int common_google_signin_btn_icon_light_normal = 2131230941;
        public static final int common_google_signin_btn_text_dark = 2131230943;
        public static final int common_google_signin_btn_text_dark_focused = 2131230944;
        public static final int common_google_signin_btn_text_dark_normal = 2131230945;
        public static final int common_google_signin_btn_text_light = 2131230948;
        public static final int common_google_signin_btn_text_light_focused = 2131230949;
        public static final int common_google_signin_btn_text_light_normal = 2131230950;
    }

    public static final class id {
        public static final int adjust_height = 2131296305;
        public static final int adjust_width = 2131296306;
        public static final int auto = 2131296341;
        public static final int dark = 2131296557;
        public static final int icon_only = 2131296705;
        public static final int light = 2131296817;
        public static final int none = 2131296999;
        public static final int standard = 2131297218;
        public static final int wide = 2131297561;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361801;
    }

    public static final class string {
        public static final int activity_observer_warn_api_too_low = 2131820605;
        public static final int app_name = 2131820618;
        public static final int common_google_play_services_enable_button = 2131820810;
        public static final int common_google_play_services_enable_text = 2131820811;
        public static final int common_google_play_services_enable_title = 2131820812;
        public static final int common_google_play_services_install_button = 2131820813;
        public static final int common_google_play_services_install_text = 2131820814;
        public static final int common_google_play_services_install_title = 2131820815;
        public static final int common_google_play_services_notification_ticker = 2131820817;
        public static final int common_google_play_services_unknown_issue = 2131820818;
        public static final int common_google_play_services_unsupported_text = 2131820819;
        public static final int common_google_play_services_update_button = 2131820820;
        public static final int common_google_play_services_update_text = 2131820821;
        public static final int common_google_play_services_update_title = 2131820822;
        public static final int common_google_play_services_updating_text = 2131820823;
        public static final int common_google_play_services_wear_update_text = 2131820824;
        public static final int common_open_on_phone = 2131820825;
        public static final int common_signin_button_text = 2131820826;
        public static final int common_signin_button_text_long = 2131820827;
        public static final int config_account_name = 2131820828;
        public static final int config_cookie_manager_enabled = 2131820829;
        public static final int config_datasource_id = 2131820830;
        public static final int config_dispatch_validators = 2131820831;
        public static final int config_environment_name = 2131820832;
        public static final int config_event_listeners = 2131820833;
        public static final int config_force_override_loglevel = 2131820834;
        public static final int config_https_enabled = 2131820835;
        public static final int config_override_debug_queue_max_limit = 2131820836;
        public static final int config_override_dispatch_url = 2131820837;
        public static final int config_override_publish_settings_url = 2131820838;
        public static final int config_override_publish_url = 2131820839;
        public static final int config_override_s2s_legacy_url = 2131820840;
        public static final int config_profile_name = 2131820841;
        public static final int config_publish_settings = 2131820842;
        public static final int config_remote_command_enabled = 2131820843;
        public static final int config_remote_commands = 2131820844;
        public static final int disabled = 2131821089;
        public static final int dispatch_queue_debug_format_suppressed_by = 2131821090;
        public static final int dispatch_queue_debug_queued_batch = 2131821091;
        public static final int dispatch_queue_debug_queued_battery_low = 2131821092;
        public static final int dispatch_queue_debug_queued_by_request = 2131821093;
        public static final int dispatch_queue_debug_queued_dispatcher_not_ready = 2131821094;
        public static final int dispatch_queue_debug_queued_no_network = 2131821095;
        public static final int dispatch_queue_debug_queued_no_wifi = 2131821096;
        public static final int dispatch_router_join_trace = 2131821097;
        public static final int dispatch_router_leave_trace = 2131821098;
        public static final int dispatch_router_update_trace = 2131821099;
        public static final int enabled = 2131821102;
        public static final int logger_dispatch_send = 2131823458;
        public static final int logger_error_caught_exception = 2131823459;
        public static final int logger_rcvd_publish_settings = 2131823460;
        public static final int profile_retriever_debug_profile_match = 2131823614;
        public static final int profile_retriever_error_bad_profile = 2131823615;
        public static final int profile_retriever_error_http = 2131823616;
        public static final int publish_settings_retriever_disabled = 2131823617;
        public static final int publish_settings_retriever_fetching = 2131823618;
        public static final int publish_settings_retriever_malformed_json = 2131823619;
        public static final int publish_settings_retriever_no_change = 2131823620;
        public static final int publish_settings_retriever_no_mps = 2131823621;
        public static final int tagbridge_detected_command = 2131823821;
        public static final int tagbridge_no_command_found = 2131823822;
        public static final int tealium_error_init = 2131823825;
        public static final int tealium_init_with = 2131823826;
        public static final int vdata_dispatcher_sending = 2131823974;
        public static final int visitor_profile_retriever_fetching = 2131823976;
        public static final int webview_dispatcher_debug_mps_update = 2131823991;
        public static final int webview_dispatcher_error_creating_webview = 2131823992;
        public static final int webview_dispatcher_error_loading_url = 2131823993;
        public static final int webview_dispatcher_error_remote_command_not_allowed = 2131823994;
        public static final int webview_dispatcher_rcvd_error = 2131823995;
        public static final int webview_dispatcher_rcvd_favicon_error = 2131823996;
        public static final int webview_dispatcher_rcvd_http_error = 2131823997;
        public static final int webview_dispatcher_rcvd_ssl_error = 2131823998;
        public static final int webview_dispatcher_warn_override_url_loading = 2131823999;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131886471;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { 2130968620, 2130968621, 2130968622 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 2130968734, 2130968919, 2130968920 };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = { 2130968686, 2130968757, 2130969158 };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
