package com.dralanor.coffeeshop.view;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int char_representation = 0x7f030068;

    public static final int image_disabled_tint = 0x7f03010c;

    public static final int image_pressed_tint = 0x7f03010d;

    public static final int image_selected_tint = 0x7f03010e;

    public static final int image_size = 0x7f03010f;

    public static final int image_src = 0x7f030110;

    public static final int image_tint = 0x7f030111;

    public static final int loadingBtnAutoAlphaEnabled = 0x7f030171;

    public static final int loadingBtnBackground = 0x7f030172;

    public static final int loadingBtnText = 0x7f030173;

    public static final int loadingBtnTextAllCaps = 0x7f030174;

    public static final int loadingBtnTextColor = 0x7f030175;

    public static final int loadingBtnTextSize = 0x7f030176;

    public static final int mask = 0x7f030185;

    public static final int mask_type = 0x7f030186;

    public static final int maxLines = 0x7f03018d;

    public static final int normalAlpha = 0x7f030196;

    public static final int pattern = 0x7f0301a5;

    public static final int pressedAlpha = 0x7f0301aa;

    public static final int ratio_height = 0x7f0301b8;

    public static final int ratio_width = 0x7f0301b9;

    public static final int selected_id = 0x7f0301c7;

    public static final int textChecked = 0x7f03021f;

    public static final int textUnchecked = 0x7f030225;
  }

  public static final class dimen {
    private dimen() {}

    public static final int navigation_bar_height_fallback = 0x7f0600d0;

    public static final int status_bar_height_fallback = 0x7f0600f5;
  }

  public static final class id {
    private id() {}

    public static final int loading_button_button = 0x7f0800ba;

    public static final int loading_button_spinner = 0x7f0800bb;

    public static final int tinted_button_image = 0x7f0801c6;
  }

  public static final class layout {
    private layout() {}

    public static final int barista_tinted_state_button = 0x7f0b002b;

    public static final int view_loading_button = 0x7f0b006c;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AutoAlphaImageView = { 0x7f030196, 0x7f0301aa };

    public static final int AutoAlphaImageView_normalAlpha = 0;

    public static final int AutoAlphaImageView_pressedAlpha = 1;

    public static final int[] AutoSizeTextView = { 0x7f03018d };

    public static final int AutoSizeTextView_maxLines = 0;

    public static final int[] CheckableTextView = { 0x7f03021f, 0x7f030225 };

    public static final int CheckableTextView_textChecked = 0;

    public static final int CheckableTextView_textUnchecked = 1;

    public static final int[] ImageViewWithRatio = { 0x7f0301b8, 0x7f0301b9 };

    public static final int ImageViewWithRatio_ratio_height = 0;

    public static final int ImageViewWithRatio_ratio_width = 1;

    public static final int[] LoadingButton = { 0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176 };

    public static final int LoadingButton_loadingBtnAutoAlphaEnabled = 0;

    public static final int LoadingButton_loadingBtnBackground = 1;

    public static final int LoadingButton_loadingBtnText = 2;

    public static final int LoadingButton_loadingBtnTextAllCaps = 3;

    public static final int LoadingButton_loadingBtnTextColor = 4;

    public static final int LoadingButton_loadingBtnTextSize = 5;

    public static final int[] MaskedEditText = { 0x7f030068, 0x7f030185, 0x7f030186, 0x7f0301a5 };

    public static final int MaskedEditText_char_representation = 0;

    public static final int MaskedEditText_mask = 1;

    public static final int MaskedEditText_mask_type = 2;

    public static final int MaskedEditText_pattern = 3;

    public static final int[] TintedStateButton = { 0x7f03010c, 0x7f03010d, 0x7f03010e, 0x7f03010f, 0x7f030110, 0x7f030111 };

    public static final int TintedStateButton_image_disabled_tint = 0;

    public static final int TintedStateButton_image_pressed_tint = 1;

    public static final int TintedStateButton_image_selected_tint = 2;

    public static final int TintedStateButton_image_size = 3;

    public static final int TintedStateButton_image_src = 4;

    public static final int TintedStateButton_image_tint = 5;

    public static final int[] ViewSelector = { 0x7f0301c7 };

    public static final int ViewSelector_selected_id = 0;
  }
}
