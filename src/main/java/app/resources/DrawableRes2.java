/*
 * A table of named int values in one abstract Java class, used as DrawableRes2.<name> without ever
 * creating an instance. It has no methods, only public static int fields holding the values. The
 * values come in runs of consecutive numbers separated by gaps of unused ones. The fields are
 * static but not final, so each one is read at run time and can be reassigned by any code that
 * sees it.
 */
package app.resources;

/**
 * Each field holds an int key, one per name. Values rise with the alphabetical order of the names
 * and no two are equal, so any one of them can be used as a switch label or map key alongside the
 * rest. A new entry needs a value not already used here.
 */
public abstract class DrawableRes2{

    /**
     * The first entry and the lowest value in the table. The bg_ entries run with no gaps from
     * 2131165328 through 2131165375: 48 fields for 48 values.
     */
    public static int bg_availability_calendar_day_enabled = 2131165328;

    public static int bg_availability_calendar_day_pressed = 2131165329;

    public static int bg_availability_calendar_day_range_middle = 2131165330;

    public static int bg_availability_calendar_day_selected = 2131165331;

    public static int bg_avatar = 2131165332;

    public static int bg_booking_rating = 2131165333;

    public static int bg_btn_disabled = 2131165334;

    public static int bg_btn_raised = 2131165335;

    public static int bg_bubble_mask = 2131165336;

    public static int bg_bubble_shadow = 2131165337;

    public static int bg_calendar_day_disabled = 2131165338;

    public static int bg_calendar_day_enabled = 2131165339;

    public static int bg_calendar_day_pressed = 2131165340;

    public static int bg_calendar_day_range_middle = 2131165341;

    public static int bg_calendar_day_selected = 2131165342;

    public static int bg_calendar_day_unavailable = 2131165343;

    public static int bg_calendar_day_unavailable_range_middle = 2131165344;

    public static int bg_calendar_day_unavailable_selected = 2131165345;

    public static int bg_circular_dark = 2131165346;

    public static int bg_circular_light = 2131165347;

    public static int bg_count_btn_circle = 2131165348;

    public static int bg_details_sidebar_border = 2131165349;

    public static int bg_discount_info_rounded = 2131165350;

    public static int bg_discount_rounded = 2131165351;

    public static int bg_fd_cm_v2_inspiration_gradient = 2131165352;

    public static int bg_fd_content_gradient = 2131165353;

    public static int bg_fd_inspiration_gradient = 2131165354;

    public static int bg_fd_logo_gradient = 2131165355;

    public static int bg_fd_logo_gradient_native = 2131165356;

    public static int bg_green_rounded = 2131165357;

    public static int bg_header_gradient = 2131165358;

    public static int bg_indeterminate_progress = 2131165359;

    public static int bg_offer_blank_image = 2131165360;

    public static int bg_publisher_name = 2131165361;

    public static int bg_rating_text = 2131165362;

    public static int bg_review_icon_border = 2131165363;

    public static int bg_rounded_corners = 2131165364;

    public static int bg_shadow_horizontal = 2131165365;

    public static int bg_shadow_horizontal_small = 2131165366;

    public static int bg_splash_screen_logo = 2131165367;

    public static int bg_splash_screen_logo_with_background = 2131165368;

    public static int bg_status_badge_error = 2131165369;

    public static int bg_status_badge_success = 2131165370;

    public static int bg_status_badge_warning = 2131165371;

    public static int bg_tab_notification = 2131165372;

    public static int bg_white_72_rounded = 2131165373;

    public static int bg_white_rounded = 2131165374;

    public static int bg_white_rounded_green_border = 2131165375;

    /**
     * The numbering jumps here from 2131165375 to 2131165444. No field in this table uses the 68
     * values in between, so a lookup by one of them finds nothing here.
     */
    public static int composition_offer_not_found = 2131165444;

    /**
     * The composition_ entries occupy 2131165444 to 2131165447, and contact_form_radio_divider
     * follows at 2131165448 with no gap.
     */
    public static int composition_picture_placeholder = 2131165445;

    public static int composition_slider_thumb = 2131165446;

    public static int composition_slider_thumb_selected = 2131165447;

    public static int contact_form_radio_divider = 2131165448;

    /**
     * The numbering skips from 2131165448 to 2131165454, leaving five unused values.
     */
    public static int divider_dark = 2131165454;

    /**
     * The divider_ entries are consecutive from 2131165454 to 2131165461, eight fields for eight
     * values.
     */
    public static int divider_dark_light = 2131165455;

    public static int divider_dark_thicker = 2131165456;

    public static int divider_flex_icons = 2131165457;

    public static int divider_space_2dp = 2131165458;

    public static int divider_space_4dp = 2131165459;

    public static int divider_very_dark = 2131165460;

    public static int divider_white = 2131165461;

    /**
     * The numbering skips from 2131165461 to 2131165469. From here on the gaps between neighbours
     * vary, so a value cannot be derived from its position in the list.
     */
    public static int ic_add_dark_24dp = 2131165469;

    /**
     * This value is three above ic_add_dark_24dp (2131165469), so 2131165470 and 2131165471 belong
     * to no field.
     */
    public static int ic_ai_bot = 2131165472;

    public static int ic_angle_right_16dp = 2131165483;

    public static int ic_angle_right_circle = 2131165484;

    public static int ic_arrow_down_black = 2131165493;

    public static int ic_arrow_down_white_16dp = 2131165496;

    public static int ic_arrow_left_dark_24dp = 2131165499;

    public static int ic_arrow_left_light_24dp = 2131165500;

    public static int ic_avatar_default = 2131165509;

    public static int ic_bookingcom_logo = 2131165535;

    public static int ic_browser_secure = 2131165544;

    public static int ic_calendar_16dp = 2131165550;

    public static int ic_calendar_today = 2131165552;

    /**
     * From ic_cancellation_circle_checkin through ic_cancellation_line_primary_normal, ten fields
     * take the ten values 2131165562 to 2131165571 without a gap.
     */
    public static int ic_cancellation_circle_checkin = 2131165562;

    public static int ic_cancellation_circle_gray_normal = 2131165563;

    public static int ic_cancellation_circle_primary_dark = 2131165564;

    public static int ic_cancellation_circle_primary_light = 2131165565;

    public static int ic_cancellation_circle_primary_normal = 2131165566;

    /**
     * The trailing underscore is part of the name, and references must spell it that way.
     */
    public static int ic_cancellation_house_ = 2131165567;

    public static int ic_cancellation_line_gray_normal = 2131165568;

    public static int ic_cancellation_line_primary_dark = 2131165569;

    public static int ic_cancellation_line_primary_light = 2131165570;

    public static int ic_cancellation_line_primary_normal = 2131165571;

    public static int ic_center_16dp = 2131165581;

    public static int ic_chat = 2131165584;

    public static int ic_check_inbox = 2131165587;

    public static int ic_checkbox_green = 2131165592;

    public static int ic_checkmark_filled = 2131165595;

    public static int ic_chevron_left_dark_24dp = 2131165598;

    public static int ic_chevron_right_dark_24dp = 2131165599;

    /**
     * The next entry, ic_close_white_24dp, is 2131165621, so 2131165620 lies unused between the
     * two.
     */
    public static int ic_close_24dp = 2131165619;

    public static int ic_close_white_24dp = 2131165621;

    public static int ic_directions_24dp = 2131165644;

    public static int ic_dislike = 2131165647;

    public static int ic_dislike_filled = 2131165648;

    public static int ic_explore_dark_24dp = 2131165676;

    public static int ic_explore_outlined_dark_24px = 2131165677;

    public static int ic_facebook_colored = 2131165683;

    public static int ic_favorite_red_16dp = 2131165690;

    public static int ic_favorite_white_16dp = 2131165691;

    /**
     * Six entries in a row, 2131165697 to 2131165702. In the ordering, ic_filter_ sorts before
     * ic_filters_ because '_' precedes 's', and ic_filters_16dp sorts before ic_filters_bathrooms
     * because '1' precedes 'b'.
     */
    public static int ic_filter_children = 2131165697;

    public static int ic_filter_guests = 2131165698;

    public static int ic_filters_16dp = 2131165699;

    public static int ic_filters_bathrooms = 2131165700;

    public static int ic_filters_bedrooms = 2131165701;

    public static int ic_filters_pets = 2131165702;

    public static int ic_fortune_banner = 2131165712;

    public static int ic_google_colored = 2131165730;

    public static int ic_htg_rebranding = 2131165761;

    public static int ic_info_16dp = 2131165768;

    public static int ic_komoot_logo = 2131165802;

    /**
     * The launcher background and foreground take neighbouring values, 2131165805 and 2131165806.
     */
    public static int ic_launcher_background = 2131165805;

    public static int ic_launcher_foreground = 2131165806;

    public static int ic_like = 2131165810;

    public static int ic_like_filled = 2131165811;

    public static int ic_list_16dp = 2131165817;

    public static int ic_location = 2131165818;

    public static int ic_lock_dark_24dp = 2131165819;

    public static int ic_mail = 2131165827;

    public static int ic_map_16dp = 2131165830;

    public static int ic_menu_add_to_calendar = 2131165833;

    public static int ic_minus_dark_24dp = 2131165841;

    public static int ic_mobility_car = 2131165846;

    public static int ic_more_vert_dark_24dp = 2131165847;

    public static int ic_more_vert_white_24dp = 2131165848;

    public static int ic_no_bookings = 2131165864;

    public static int ic_no_login = 2131165866;

    public static int ic_notifications_disabled = 2131165868;

    public static int ic_open_in_browser_dark_24dp = 2131165873;

    public static int ic_open_location_16dp = 2131165874;

    public static int ic_past_trips = 2131165882;

    public static int ic_picture = 2131165896;

    public static int ic_picture_32 = 2131165897;

    public static int ic_plus_dark_24dp = 2131165908;

    public static int ic_profile_24dp = 2131165917;

    public static int ic_push_notification = 2131165918;

    public static int ic_ratings = 2131165930;

    public static int ic_refresh_dark_24dp = 2131165933;

    public static int ic_remove_red = 2131165936;

    public static int ic_satellite_black_24dp = 2131165950;

    public static int ic_search_solid_24dp = 2131165957;

    public static int ic_share_card = 2131165966;

    /**
     * The three ic_share_ entries are consecutive, from 2131165966 to 2131165968.
     */
    public static int ic_share_dark_24dp = 2131165967;

    public static int ic_share_white_34dp = 2131165968;

    /**
     * The numbering jumps here from 2131165968 to 2131166022.
     */
    public static int ic_subtract_24dp = 2131166022;

    public static int ic_success_booking = 2131166023;

    public static int ic_survey = 2131166030;

    public static int ic_temp_high = 2131166036;

    public static int ic_temp_low = 2131166037;

    public static int ic_union = 2131166062;

    public static int ic_upcoming_trips = 2131166064;

    public static int ic_water_24dp = 2131166087;

    public static int ic_wishlist_24dp = 2131166094;

    /**
     * After this entry, 2131166101 is unused. The img_ entries from img_emoji_hate on run
     * consecutively from 2131166102 to 2131166112, eleven fields in all.
     */
    public static int img_calendar_dot = 2131166100;

    public static int img_emoji_hate = 2131166102;

    public static int img_emoji_love = 2131166103;

    public static int img_emoji_neutral = 2131166104;

    public static int img_error = 2131166105;

    public static int img_failure = 2131166106;

    /**
     * The digits are part of the name as it stands. Refer to the field only by this exact name.
     */
    public static int img_fd_1623851193 = 2131166107;

    /**
     * Takes the value right after img_fd_1623851193, continuing the same run.
     */
    public static int img_sad_face = 2131166108;

    public static int img_success = 2131166109;

    public static int img_unavailable_offer = 2131166110;

    public static int img_wishlist_empty = 2131166111;

    public static int img_wishlist_empty_heart = 2131166112;

    /**
     * The value 2131166113 between the two neighbours is not assigned to any field.
     */
    public static int logo = 2131166114;

    public static int logo_welcome_pickups = 2131166115;

    public static int logo_white = 2131166116;

    /**
     * The eleven values 2131166117 to 2131166127 after logo_white go unused. The map_marker
     * entries then take 2131166128 to 2131166132 in a row.
     */
    public static int map_marker = 2131166128;

    public static int map_marker_active = 2131166129;

    public static int map_marker_alt = 2131166130;

    public static int map_marker_alt_legend = 2131166131;

    public static int map_marker_wishlist = 2131166132;

    /**
     * The numbering jumps here from 2131166132 to 2131166194. The selector_ entries that follow
     * are numbered consecutively up to 2131166225.
     */
    public static int pattern_calendar_day_unavailable = 2131166194;

    /**
     * At 2131166197 this entry leaves 2131166195 and 2131166196 unused after the pattern entry.
     * The next field starts at 2131166200, leaving 2131166198 and 2131166199 unused too.
     */
    public static int selector_bg_booking_view = 2131166197;

    /**
     * From here to the end of the table, every selector_ entry takes the next value, 2131166200
     * through 2131166225.
     */
    public static int selector_bg_choose_dates_view = 2131166200;

    public static int selector_bg_date_selection = 2131166201;

    public static int selector_bg_date_selection_error = 2131166202;

    public static int selector_bg_promotion_card = 2131166203;

    public static int selector_bg_stepper = 2131166204;

    public static int selector_btn_accent = 2131166205;

    public static int selector_btn_fd_search = 2131166206;

    public static int selector_btn_map = 2131166207;

    public static int selector_btn_map_action = 2131166208;

    public static int selector_btn_outlined_white = 2131166209;

    public static int selector_btn_oval_border = 2131166210;

    public static int selector_btn_oval_border_disabled = 2131166211;

    public static int selector_btn_oval_border_enabled = 2131166212;

    public static int selector_btn_raised = 2131166213;

    public static int selector_btn_raised_light = 2131166214;

    public static int selector_btn_rectangle_border = 2131166215;

    public static int selector_btn_round_left = 2131166216;

    public static int selector_btn_round_right = 2131166217;

    public static int selector_btn_serp_search = 2131166218;

    public static int selector_btn_sign_in = 2131166219;

    public static int selector_card_actions = 2131166220;

    public static int selector_card_round_action = 2131166221;

    public static int selector_card_wishlist_action = 2131166222;

    public static int selector_circular_map = 2131166223;

    public static int selector_default = 2131166224;

    /**
     * The last entry and the highest value in the table. A name sorting after this one would need
     * a value above 2131166225 to keep the values rising.
     */
    public static int selector_default_inset = 2131166225;
}
