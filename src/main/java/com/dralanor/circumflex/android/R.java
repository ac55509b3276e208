package com.dralanor.circumflex.android;

public final class R {
    public static final class attr {
        public static final int font = 2130903268;
        public static final int fontProviderAuthority = 2130903270;
        public static final int fontProviderCerts = 2130903271;
        public static final int fontProviderFetchStrategy = 2130903272;
        public static final int fontProviderFetchTimeout = 2130903273;
        public static final int fontProviderPackage = 2130903274;
        public static final int fontProviderQuery = 2130903275;
        public static final int fontStyle = 2130903276;
        public static final int fontWeight = 2130903278;

        private attr() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {}
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131034244;
        public static final int notification_icon_bg_color = 2131034245;
        public static final int notification_material_background_media_default_color = 2131034246;
        public static final int primary_text_default_material_dark = 2131034251;
        public static final int ripple_material_light = 2131034257;
        public static final int secondary_text_default_material_dark = 2131034259;
        public static final int secondary_text_default_material_light = 2131034260;

        private color() {}
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099729;
        public static final int compat_button_inset_vertical_material = 2131099730;
        public static final int compat_button_padding_horizontal_material = 2131099731;
        public static final int compat_button_padding_vertical_material = 2131099732;
        public static final int compat_control_corner_material = 2131099733;
        public static final int notification_action_icon_size = 2131099857;
        public static final int notification_action_text_size = 2131099858;
        public static final int notification_big_circle_margin = 2131099859;
        public static final int notification_content_margin_start = 2131099860;
        public static final int notification_large_icon_height = 2131099861;
        public static final int notification_large_icon_width = 2131099862;
        public static final int notification_main_column_padding_top = 2131099863;
        public static final int notification_media_narrow_margin = 2131099864;
        public static final int notification_right_icon_size = 2131099865;
        public static final int notification_right_side_padding_top = 2131099866;
        public static final int notification_small_icon_background_padding = 2131099867;
        public static final int notification_small_icon_size_as_large = 2131099868;
        public static final int notification_subtext_size = 2131099869;
        public static final int notification_top_pad = 2131099870;
        public static final int notification_top_pad_large_text = 2131099871;

        private dimen() {}
    }
    public static final class drawable {
        public static final int notification_action_background = 2131165392;
        public static final int notification_bg = 2131165393;
        public static final int notification_bg_low = 2131165394;
        public static final int notification_bg_low_normal = 2131165395;
        public static final int notification_bg_low_pressed = 2131165396;
        public static final int notification_bg_normal = 2131165397;
        public static final int notification_bg_normal_pressed = 2131165398;
        public static final int notification_icon_background = 2131165399;
        public static final int notification_template_icon_bg = 2131165400;
        public static final int notification_template_icon_low_bg = 2131165401;
        public static final int notification_tile_bg = 2131165402;
        public static final int notify_panel_notification_icon_bg = 2131165403;

        private drawable() {}
    }
    public static final class id {
        public static final int action0 = 2131230728;
        public static final int action_container = 2131230737;
        public static final int action_divider = 2131230739;
        public static final int action_image = 2131230740;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230764;
        public static final int blocking = 2131230782;
        public static final int cancel_action = 2131230785;
        public static final int chronometer = 2131230792;
        public static final int dataBinding = 2131230826;
        public static final int end_padder = 2131230853;
        public static final int forever = 2131230881;
        public static final int icon = 2131230887;
        public static final int icon_group = 2131230889;
        public static final int info = 2131230893;
        public static final int italic = 2131230895;
        public static final int line1 = 2131230902;
        public static final int line3 = 2131230903;
        public static final int media_actions = 2131230922;
        public static final int normal = 2131230954;
        public static final int notification_background = 2131230956;
        public static final int notification_main_column = 2131230957;
        public static final int notification_main_column_container = 2131230958;
        public static final int onAttachStateChangeListener = 2131230959;
        public static final int onDateChanged = 2131230960;
        public static final int right_icon = 2131231031;
        public static final int right_side = 2131231032;
        public static final int status_bar_latest_event_content = 2131231149;
        public static final int tag_transition_group = 2131231158;
        public static final int text = 2131231162;
        public static final int text2 = 2131231163;
        public static final int textWatcher = 2131231167;
        public static final int time = 2131231173;
        public static final int title = 2131231175;

        private id() {}
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296260;
        public static final int status_bar_notification_info_maxnum = 2131296273;

        private integer() {}
    }
    public static final class layout {
        public static final int notification_action = 2131427413;
        public static final int notification_action_tombstone = 2131427414;
        public static final int notification_media_action = 2131427415;
        public static final int notification_media_cancel_action = 2131427416;
        public static final int notification_template_big_media = 2131427417;
        public static final int notification_template_big_media_custom = 2131427418;
        public static final int notification_template_big_media_narrow = 2131427419;
        public static final int notification_template_big_media_narrow_custom = 2131427420;
        public static final int notification_template_custom_big = 2131427421;
        public static final int notification_template_icon_group = 2131427422;
        public static final int notification_template_lines_media = 2131427423;
        public static final int notification_template_media = 2131427424;
        public static final int notification_template_media_custom = 2131427425;
        public static final int notification_template_part_chronometer = 2131427426;
        public static final int notification_template_part_time = 2131427427;

        private layout() {}
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689564;

        private string() {}
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755299;
        public static final int TextAppearance_Compat_Notification_Info = 2131755300;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755301;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755302;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755303;
        public static final int TextAppearance_Compat_Notification_Media = 2131755304;
        public static final int TextAppearance_Compat_Notification_Time = 2131755305;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755306;
        public static final int TextAppearance_Compat_Notification_Title = 2131755307;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755308;
        public static final int Widget_Compat_NotificationActionContainer = 2131755475;
        public static final int Widget_Compat_NotificationActionText = 2131755476;

        private style() {}
    }
    public static final class styleable {
        public static final int[] FontFamily = { 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275 };
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903268, 2130903276, 2130903277, 2130903278, 2130903621 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }

    private R() {}
}
