/*
 * Maps fixed names to int identifiers held in public static fields. Names appear in alphabetical
 * order and values rise strictly with that order, so no value repeats and ids sort the same way as
 * names. The fields are not final, so they are not compile-time constants. Reads are therefore not
 * inlined into other classes, and any code can reassign a field, which every later reader then
 * sees.
 */
package app.resources.ids;

public abstract class DimenIds {
    /**
     * From here the abc_ entries take every value from 0x7F060000 through 0x7F06003A, one step per
     * name, 59 values in all.
     */
    public static int abc_action_bar_content_inset_material = 0x7F060000;
    public static int abc_action_bar_content_inset_with_nav = 0x7F060001;
    public static int abc_action_bar_default_height_material = 0x7F060002;
    public static int abc_action_bar_default_padding_end_material = 0x7F060003;
    public static int abc_action_bar_default_padding_start_material = 0x7F060004;
    public static int abc_action_bar_elevation_material = 0x7F060005;
    public static int abc_action_bar_icon_vertical_padding_material = 0x7F060006;
    public static int abc_action_bar_overflow_padding_end_material = 0x7F060007;
    public static int abc_action_bar_overflow_padding_start_material = 0x7F060008;
    public static int abc_action_bar_stacked_max_height = 0x7F060009;
    public static int abc_action_bar_stacked_tab_max_width = 0x7F06000A;
    public static int abc_action_bar_subtitle_bottom_margin_material = 0x7F06000B;
    public static int abc_action_bar_subtitle_top_margin_material = 0x7F06000C;
    public static int abc_action_button_min_height_material = 0x7F06000D;
    public static int abc_action_button_min_width_material = 0x7F06000E;
    public static int abc_action_button_min_width_overflow_material = 0x7F06000F;
    public static int abc_alert_dialog_button_bar_height = 0x7F060010;
    public static int abc_alert_dialog_button_dimen = 0x7F060011;
    public static int abc_button_inset_horizontal_material = 0x7F060012;
    public static int abc_button_inset_vertical_material = 0x7F060013;
    public static int abc_button_padding_horizontal_material = 0x7F060014;
    public static int abc_button_padding_vertical_material = 0x7F060015;
    public static int abc_cascading_menus_min_smallest_width = 0x7F060016;
    public static int abc_config_prefDialogWidth = 0x7F060017;
    public static int abc_control_corner_material = 0x7F060018;
    public static int abc_control_inset_material = 0x7F060019;
    public static int abc_control_padding_material = 0x7F06001A;
    public static int abc_dialog_corner_radius_material = 0x7F06001B;
    public static int abc_dialog_fixed_height_major = 0x7F06001C;
    public static int abc_dialog_fixed_height_minor = 0x7F06001D;
    public static int abc_dialog_fixed_width_major = 0x7F06001E;
    public static int abc_dialog_fixed_width_minor = 0x7F06001F;
    public static int abc_dialog_list_padding_bottom_no_buttons = 0x7F060020;
    public static int abc_dialog_list_padding_top_no_title = 0x7F060021;
    public static int abc_dialog_min_width_major = 0x7F060022;
    public static int abc_dialog_min_width_minor = 0x7F060023;
    public static int abc_dialog_padding_material = 0x7F060024;
    public static int abc_dialog_padding_top_material = 0x7F060025;
    public static int abc_dialog_title_divider_material = 0x7F060026;
    public static int abc_disabled_alpha_material_dark = 0x7F060027;
    public static int abc_disabled_alpha_material_light = 0x7F060028;
    public static int abc_dropdownitem_icon_width = 0x7F060029;
    public static int abc_dropdownitem_text_padding_left = 0x7F06002A;
    public static int abc_dropdownitem_text_padding_right = 0x7F06002B;
    public static int abc_edit_text_inset_bottom_material = 0x7F06002C;
    public static int abc_edit_text_inset_horizontal_material = 0x7F06002D;
    public static int abc_edit_text_inset_top_material = 0x7F06002E;
    public static int abc_floating_window_z = 0x7F06002F;
    public static int abc_list_item_height_large_material = 0x7F060030;
    public static int abc_list_item_height_material = 0x7F060031;
    public static int abc_list_item_height_small_material = 0x7F060032;
    public static int abc_list_item_padding_horizontal_material = 0x7F060033;
    public static int abc_panel_menu_list_width = 0x7F060034;
    public static int abc_progress_bar_height_material = 0x7F060035;
    public static int abc_search_view_preferred_height = 0x7F060036;
    public static int abc_search_view_preferred_width = 0x7F060037;
    public static int abc_seekbar_track_background_height_material = 0x7F060038;
    public static int abc_seekbar_track_progress_height_material = 0x7F060039;
    public static int abc_select_dialog_padding_start_material = 0x7F06003A;
    /**
     * The sequence skips from 0x7F06003A to 0x7F06003E, so 0x7F06003B to 0x7F06003D belong to no
     * field here. From this entry it again rises by one, through 0x7F060050.
     */
    public static int abc_switch_padding = 0x7F06003E;
    public static int abc_text_size_body_1_material = 0x7F06003F;
    public static int abc_text_size_body_2_material = 0x7F060040;
    public static int abc_text_size_button_material = 0x7F060041;
    public static int abc_text_size_caption_material = 0x7F060042;
    public static int abc_text_size_display_1_material = 0x7F060043;
    public static int abc_text_size_display_2_material = 0x7F060044;
    public static int abc_text_size_display_3_material = 0x7F060045;
    public static int abc_text_size_display_4_material = 0x7F060046;
    public static int abc_text_size_headline_material = 0x7F060047;
    public static int abc_text_size_large_material = 0x7F060048;
    public static int abc_text_size_medium_material = 0x7F060049;
    public static int abc_text_size_menu_header_material = 0x7F06004A;
    public static int abc_text_size_menu_material = 0x7F06004B;
    public static int abc_text_size_small_material = 0x7F06004C;
    public static int abc_text_size_subhead_material = 0x7F06004D;
    public static int abc_text_size_subtitle_material_toolbar = 0x7F06004E;
    public static int abc_text_size_title_material = 0x7F06004F;
    public static int abc_text_size_title_material_toolbar = 0x7F060050;
    /**
     * After a gap from 0x7F060050, the two bubble_thumb entries take 0x7F060055 and 0x7F060056.
     * They are separate from thumb_height and thumb_width further down, which hold other values.
     */
    public static int bubble_thumb_height = 0x7F060055;
    public static int bubble_thumb_width = 0x7F060056;
    /**
     * The compat_ entries are consecutive from 0x7F060094 to 0x7F06009A; the values in the gaps on
     * either side have no field in this class.
     */
    public static int compat_button_inset_horizontal_material = 0x7F060094;
    public static int compat_button_inset_vertical_material = 0x7F060095;
    public static int compat_button_padding_horizontal_material = 0x7F060096;
    public static int compat_button_padding_vertical_material = 0x7F060097;
    public static int compat_control_corner_material = 0x7F060098;
    public static int compat_notification_large_icon_max_height = 0x7F060099;
    public static int compat_notification_large_icon_max_width = 0x7F06009A;
    /**
     * disabled_alpha_material_dark and _light hold values distinct from the abc_disabled_alpha
     * pair near the top, so the two name sets are not interchangeable.
     */
    public static int disabled_alpha_material_dark = 0x7F0600CD;
    public static int disabled_alpha_material_light = 0x7F0600CE;
    /**
     * The highlight_ and hint_ entries form one unbroken run from 0x7F0600F2 to 0x7F0600F8.
     */
    public static int highlight_alpha_material_colored = 0x7F0600F2;
    public static int highlight_alpha_material_dark = 0x7F0600F3;
    public static int highlight_alpha_material_light = 0x7F0600F4;
    public static int hint_alpha_material_dark = 0x7F0600F5;
    public static int hint_alpha_material_light = 0x7F0600F6;
    public static int hint_pressed_alpha_material_dark = 0x7F0600F7;
    public static int hint_pressed_alpha_material_light = 0x7F0600F8;
    /**
     * The notification_ entries run without gaps from 0x7F060399 to 0x7F0603A7, fifteen values for
     * fifteen names.
     */
    public static int notification_action_icon_size = 0x7F060399;
    public static int notification_action_text_size = 0x7F06039A;
    public static int notification_big_circle_margin = 0x7F06039B;
    public static int notification_content_margin_start = 0x7F06039C;
    public static int notification_large_icon_height = 0x7F06039D;
    public static int notification_large_icon_width = 0x7F06039E;
    public static int notification_main_column_padding_top = 0x7F06039F;
    public static int notification_media_narrow_margin = 0x7F0603A0;
    public static int notification_right_icon_size = 0x7F0603A1;
    public static int notification_right_side_padding_top = 0x7F0603A2;
    public static int notification_small_icon_background_padding = 0x7F0603A3;
    public static int notification_small_icon_size_as_large = 0x7F0603A4;
    public static int notification_subtext_size = 0x7F0603A5;
    public static int notification_top_pad = 0x7F0603A6;
    public static int notification_top_pad_large_text = 0x7F0603A7;
    /**
     * The last run, the thumb_ and tooltip_ entries, covers 0x7F060411 to 0x7F06041A, which is the
     * largest value in the class. A name added out of alphabetical order would break the rise of
     * values with name order.
     */
    public static int thumb_height = 0x7F060411;
    public static int thumb_width = 0x7F060412;
    public static int tooltip_corner_radius = 0x7F060413;
    public static int tooltip_horizontal_padding = 0x7F060414;
    public static int tooltip_margin = 0x7F060415;
    public static int tooltip_precise_anchor_extra_offset = 0x7F060416;
    public static int tooltip_precise_anchor_threshold = 0x7F060417;
    public static int tooltip_vertical_padding = 0x7F060418;
    public static int tooltip_y_offset_non_touch = 0x7F060419;
    public static int tooltip_y_offset_touch = 0x7F06041A;
}
