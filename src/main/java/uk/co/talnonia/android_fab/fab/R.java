package uk.co.talnonia.android_fab.fab;

public final class R {
    public static final class styleable {
        private styleable() {
        }

        public static final int[] CardView = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        public static final int[] FloatingActionButton = {0x7f030036, 0x7f030037, 0x7f030041, R.attr.buttonBackgroundColour, R.attr.buttonIcon, R.attr.buttonPosition, 0x7f0300c6, 0x7f0300da, 0x7f0300dc, 0x7f0300f7, 0x7f0300ff, 0x7f03018c, 0x7f0301ab, 0x7f0301bb, 0x7f0301cb, 0x7f030246};
        public static final int FloatingActionButton_backgroundTint = 0;
        public static final int FloatingActionButton_backgroundTintMode = 1;
        public static final int FloatingActionButton_borderWidth = 2;
        public static final int FloatingActionButton_buttonBackgroundColour = 3;
        public static final int FloatingActionButton_buttonIcon = 4;
        public static final int FloatingActionButton_buttonPosition = 5;
        public static final int FloatingActionButton_elevation = 6;
        public static final int FloatingActionButton_fabCustomSize = 7;
        public static final int FloatingActionButton_fabSize = 8;
        public static final int FloatingActionButton_hideMotionSpec = 9;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10;
        public static final int FloatingActionButton_maxImageSize = 11;
        public static final int FloatingActionButton_pressedTranslationZ = 12;
        public static final int FloatingActionButton_rippleColor = 13;
        public static final int FloatingActionButton_showMotionSpec = 14;
        public static final int FloatingActionButton_useCompatPadding = 15;
    }

    public static final class style {
        private style() {
        }

        public static final int Base_CardView = 0x7f10000d;
        public static final int CardView = 0x7f1000c4;
        public static final int CardView_Dark = 0x7f1000c5;
        public static final int CardView_Light = 0x7f1000c6;
        public static final int fab_card = 0x7f100204;
        public static final int speed_dial_item_card = 0x7f100206;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fab_container = 0x7f0b003b;
        public static final int floating_action_button = 0x7f0b003c;
        public static final int menu_item = 0x7f0b0051;
        public static final int menu_item_icon = 0x7f0b0052;
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 0x7f08003f;
        public static final int container = 0x7f080057;
        public static final int content_cover = 0x7f08005a;
        public static final int end = 0x7f080084;
        public static final int fab_card = 0x7f080094;
        public static final int fab_icon_wrapper = 0x7f080095;
        public static final int left = 0x7f0800b3;
        public static final int menu_item_card = 0x7f0800cb;
        public static final int menu_item_icon_wrapper = 0x7f0800cc;
        public static final int menu_item_label = 0x7f0800cd;
        public static final int right = 0x7f080136;
        public static final int start = 0x7f0801ab;
        public static final int top = 0x7f0801ca;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int content_cover_circle = 0x7f07007c;
        public static final int fab_background = 0x7f070083;
        public static final int menu_item_card_background = 0x7f0700cc;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int cardview_compat_inset_shadow = 0x7f06004e;
        public static final int cardview_default_elevation = 0x7f06004f;
        public static final int cardview_default_radius = 0x7f060050;
        public static final int fab_icon_margin = 0x7f060088;
        public static final int fab_icon_size = 0x7f060089;
        public static final int fab_offset = 0x7f06008a;
        public static final int fab_padding = 0x7f06008b;
        public static final int fab_radius = 0x7f06008c;
        public static final int fab_size = 0x7f06008d;
        public static final int speed_dial_disc_icon_margin = 0x7f0600ee;
        public static final int speed_dial_disc_icon_size = 0x7f0600ef;
        public static final int speed_dial_disc_offset = 0x7f0600f0;
        public static final int speed_dial_disc_padding = 0x7f0600f1;
        public static final int speed_dial_disc_radius = 0x7f0600f2;
        public static final int speed_dial_disc_size = 0x7f0600f3;
    }

    public static final class color {
        private color() {
        }

        public static final int cardview_dark_background = 0x7f050027;
        public static final int cardview_light_background = 0x7f050028;
        public static final int cardview_shadow_end_color = 0x7f050029;
        public static final int cardview_shadow_start_color = 0x7f05002a;
    }

    public static final class bool {
        private bool() {
        }

        public static final int is_right_to_left = 0x7f040005;
    }

    public static final class attr {
        private attr() {
        }

        public static final int buttonBackgroundColour = 0x7f030050;
        public static final int buttonIcon = 0x7f030057;
        public static final int buttonPosition = 0x7f03005a;
        public static final int cardBackgroundColor = 0x7f030060;
        public static final int cardCornerRadius = 0x7f030061;
        public static final int cardElevation = 0x7f030062;
        public static final int cardMaxElevation = 0x7f030063;
        public static final int cardPreventCornerOverlap = 0x7f030064;
        public static final int cardUseCompatPadding = 0x7f030065;
        public static final int contentPadding = 0x7f0300a6;
        public static final int contentPaddingBottom = 0x7f0300a7;
        public static final int contentPaddingLeft = 0x7f0300a8;
        public static final int contentPaddingRight = 0x7f0300a9;
        public static final int contentPaddingTop = 0x7f0300aa;
    }
}
