package androidx.fragment;

public final class R {
  private R() {}

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001c;

    private anim() {}
  }

  public static final class animator {
    public static int fragment_close_enter = 0x7f020003;

    public static int fragment_close_exit = 0x7f020004;

    public static int fragment_fade_enter = 0x7f020005;

    public static int fragment_fade_exit = 0x7f020006;

    public static int fragment_open_enter = 0x7f020007;

    public static int fragment_open_exit = 0x7f020008;

    private animator() {}
  }

  public static final class attr {
    public static int alpha = 0x7f04002e;

    public static int font = 0x7f040211;

    public static int fontProviderAuthority = 0x7f040213;

    public static int fontProviderCerts = 0x7f040214;

    public static int fontProviderFetchStrategy = 0x7f040215;

    public static int fontProviderFetchTimeout = 0x7f040216;

    public static int fontProviderPackage = 0x7f040217;

    public static int fontProviderQuery = 0x7f040218;

    public static int fontStyle = 0x7f04021a;

    public static int fontVariationSettings = 0x7f04021b;

    public static int fontWeight = 0x7f04021c;

    public static int ttcIndex = 0x7f0404e3;

    private attr() {}
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f0602fc;

    public static int notification_icon_bg_color = 0x7f0602fd;

    public static int ripple_material_light = 0x7f060307;

    public static int secondary_text_default_material_light = 0x7f06030c;

    private color() {}
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f070057;

    public static int compat_button_inset_vertical_material = 0x7f070058;

    public static int compat_button_padding_horizontal_material = 0x7f070059;

    public static int compat_button_padding_vertical_material = 0x7f07005a;

    public static int compat_control_corner_material = 0x7f07005b;

    public static int compat_notification_large_icon_max_height = 0x7f07005c;

    public static int compat_notification_large_icon_max_width = 0x7f07005d;

    public static int notification_action_icon_size = 0x7f07048f;

    public static int notification_action_text_size = 0x7f070490;

    public static int notification_big_circle_margin = 0x7f070491;

    public static int notification_content_margin_start = 0x7f070492;

    public static int notification_large_icon_height = 0x7f070493;

    public static int notification_large_icon_width = 0x7f070494;

    public static int notification_main_column_padding_top = 0x7f070495;

    public static int notification_media_narrow_margin = 0x7f070496;

    public static int notification_right_icon_size = 0x7f070497;

    public static int notification_right_side_padding_top = 0x7f070498;

    public static int notification_small_icon_background_padding = 0x7f070499;

    public static int notification_small_icon_size_as_large = 0x7f07049a;

    public static int notification_subtext_size = 0x7f07049b;

    public static int notification_top_pad = 0x7f07049c;

    public static int notification_top_pad_large_text = 0x7f07049d;

    private dimen() {}
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f0800dd;

    public static int notification_bg = 0x7f0800de;

    public static int notification_bg_low = 0x7f0800df;

    public static int notification_bg_low_normal = 0x7f0800e0;

    public static int notification_bg_low_pressed = 0x7f0800e1;

    public static int notification_bg_normal = 0x7f0800e2;

    public static int notification_bg_normal_pressed = 0x7f0800e3;

    public static int notification_icon_background = 0x7f0800e4;

    public static int notification_template_icon_bg = 0x7f0800e6;

    public static int notification_template_icon_low_bg = 0x7f0800e7;

    public static int notification_tile_bg = 0x7f0800e8;

    public static int notify_panel_notification_icon_bg = 0x7f0800e9;

    private drawable() {}
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f0a0047;

    public static int accessibility_custom_action_0 = 0x7f0a0048;

    public static int accessibility_custom_action_1 = 0x7f0a0049;

    public static int accessibility_custom_action_10 = 0x7f0a004a;

    public static int accessibility_custom_action_11 = 0x7f0a004b;

    public static int accessibility_custom_action_12 = 0x7f0a004c;

    public static int accessibility_custom_action_13 = 0x7f0a004d;

    public static int accessibility_custom_action_14 = 0x7f0a004e;

    public static int accessibility_custom_action_15 = 0x7f0a004f;

    public static int accessibility_custom_action_16 = 0x7f0a0050;

    public static int accessibility_custom_action_17 = 0x7f0a0051;

    public static int accessibility_custom_action_18 = 0x7f0a0052;

    public static int accessibility_custom_action_19 = 0x7f0a0053;

    public static int accessibility_custom_action_2 = 0x7f0a0054;

    public static int accessibility_custom_action_20 = 0x7f0a0055;

    public static int accessibility_custom_action_21 = 0x7f0a0056;

    public static int accessibility_custom_action_22 = 0x7f0a0057;

    public static int accessibility_custom_action_23 = 0x7f0a0058;

    public static int accessibility_custom_action_24 = 0x7f0a0059;

    public static int accessibility_custom_action_25 = 0x7f0a005a;

    public static int accessibility_custom_action_26 = 0x7f0a005b;

    public static int accessibility_custom_action_27 = 0x7f0a005c;

    public static int accessibility_custom_action_28 = 0x7f0a005d;

    public static int accessibility_custom_action_29 = 0x7f0a005e;

    public static int accessibility_custom_action_3 = 0x7f0a005f;

    public static int accessibility_custom_action_30 = 0x7f0a0060;

    public static int accessibility_custom_action_31 = 0x7f0a0061;

    public static int accessibility_custom_action_4 = 0x7f0a0062;

    public static int accessibility_custom_action_5 = 0x7f0a0063;

    public static int accessibility_custom_action_6 = 0x7f0a0064;

    public static int accessibility_custom_action_7 = 0x7f0a0065;

    public static int accessibility_custom_action_8 = 0x7f0a0066;

    public static int accessibility_custom_action_9 = 0x7f0a0067;

    public static int action_container = 0x7f0a0072;

    public static int action_divider = 0x7f0a0074;

    public static int action_image = 0x7f0a0075;

    public static int action_text = 0x7f0a007b;

    public static int actions = 0x7f0a007c;

    public static int async = 0x7f0a008a;

    public static int blocking = 0x7f0a0094;

    public static int chronometer = 0x7f0a00a9;

    public static int dialog_button = 0x7f0a00d3;

    public static int forever = 0x7f0a0105;

    public static int fragment_container_view_tag = 0x7f0a0106;

    public static int icon = 0x7f0a0118;

    public static int icon_group = 0x7f0a0119;

    public static int info = 0x7f0a012b;

    public static int italic = 0x7f0a012e;

    public static int line1 = 0x7f0a0137;

    public static int line3 = 0x7f0a0138;

    public static int normal = 0x7f0a0185;

    public static int notification_background = 0x7f0a0187;

    public static int notification_main_column = 0x7f0a0188;

    public static int notification_main_column_container = 0x7f0a0189;

    public static int right_icon = 0x7f0a01ba;

    public static int right_side = 0x7f0a01bb;

    public static int special_effects_controller_view_tag = 0x7f0a01e7;

    public static int tag_accessibility_actions = 0x7f0a020f;

    public static int tag_accessibility_clickable_spans = 0x7f0a0210;

    public static int tag_accessibility_heading = 0x7f0a0211;

    public static int tag_accessibility_pane_title = 0x7f0a0212;

    public static int tag_screen_reader_focusable = 0x7f0a0216;

    public static int tag_transition_group = 0x7f0a0218;

    public static int tag_unhandled_key_event_manager = 0x7f0a0219;

    public static int tag_unhandled_key_listeners = 0x7f0a021a;

    public static int text = 0x7f0a021c;

    public static int text2 = 0x7f0a021d;

    public static int time = 0x7f0a022d;

    public static int title = 0x7f0a022e;

    public static int view_tree_lifecycle_owner = 0x7f0a028a;

    public static int view_tree_saved_state_registry_owner = 0x7f0a028c;

    public static int view_tree_view_model_store_owner = 0x7f0a028d;

    public static int visible_removing_fragment_view_tag = 0x7f0a0290;

    private id() {}
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0b0044;

    private integer() {}
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0d001e;

    public static int notification_action = 0x7f0d006d;

    public static int notification_action_tombstone = 0x7f0d006e;

    public static int notification_template_custom_big = 0x7f0d006f;

    public static int notification_template_icon_group = 0x7f0d0070;

    public static int notification_template_part_chronometer = 0x7f0d0071;

    public static int notification_template_part_time = 0x7f0d0072;

    private layout() {}
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f110103;

    private string() {}
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f1201c4;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1201c5;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1201c6;

    public static int TextAppearance_Compat_Notification_Time = 0x7f1201c7;

    public static int TextAppearance_Compat_Notification_Title = 0x7f1201c8;

    public static int Widget_Compat_NotificationActionContainer = 0x7f12032e;

    public static int Widget_Compat_NotificationActionText = 0x7f12032f;

    private style() {}
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 0x00000003;

    public static int ColorStateListItem_android_alpha = 0x00000001;

    public static int ColorStateListItem_android_color = 0x00000000;

    public static int ColorStateListItem_android_lStar = 0x00000002;

    public static int ColorStateListItem_lStar = 0x00000004;

    public static int FontFamilyFont_android_font = 0x00000000;

    public static int FontFamilyFont_android_fontStyle = 0x00000002;

    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static int FontFamilyFont_android_fontWeight = 0x00000001;

    public static int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static int FontFamilyFont_font = 0x00000005;

    public static int FontFamilyFont_fontStyle = 0x00000006;

    public static int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static int FontFamilyFont_fontWeight = 0x00000008;

    public static int FontFamilyFont_ttcIndex = 0x00000009;

    public static int FontFamily_fontProviderAuthority = 0x00000000;

    public static int FontFamily_fontProviderCerts = 0x00000001;

    public static int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static int FontFamily_fontProviderPackage = 0x00000004;

    public static int FontFamily_fontProviderQuery = 0x00000005;

    public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;

    public static int FragmentContainerView_android_name = 0x00000000;

    public static int FragmentContainerView_android_tag = 0x00000001;

    public static int Fragment_android_id = 0x00000001;

    public static int Fragment_android_name = 0x00000000;

    public static int Fragment_android_tag = 0x00000002;

    public static int GradientColorItem_android_color = 0x00000000;

    public static int GradientColorItem_android_offset = 0x00000001;

    public static int GradientColor_android_centerColor = 0x00000007;

    public static int GradientColor_android_centerX = 0x00000003;

    public static int GradientColor_android_centerY = 0x00000004;

    public static int GradientColor_android_endColor = 0x00000001;

    public static int GradientColor_android_endX = 0x0000000a;

    public static int GradientColor_android_endY = 0x0000000b;

    public static int GradientColor_android_gradientRadius = 0x00000005;

    public static int GradientColor_android_startColor = 0x00000000;

    public static int GradientColor_android_startX = 0x00000008;

    public static int GradientColor_android_startY = 0x00000009;

    public static int GradientColor_android_tileMode = 0x00000006;

    public static int GradientColor_android_type = 0x00000002;

    public static int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f04002e, 0x7f040279
    };

    public static int[] FontFamily = {
      0x7f040213, 0x7f040214, 0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218,
      0x7f040219
    };

    public static int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040211,
      0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f0404e3
    };

    public static int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    public static int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    public static int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    private styleable() {}
  }
}
