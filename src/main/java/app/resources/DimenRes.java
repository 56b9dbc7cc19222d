/*
 * Collects dimension ids as static int fields of an abstract holder, grouped by name prefix:
 * elevation, height, margin, match, padding, radius, size, text_size and width, plus a few
 * standalone names. Names run alphabetically and ids climb with them, so each prefix group forms
 * one unbroken run of ids while gaps open between some groups. Every value is an opaque id, not a
 * length, so code that needs the measurement must resolve the id first; using the field itself as
 * a pixel or dp count would give a number above two billion.
 */
package app.resources;

public abstract class DimenRes {
    /**
     * base stands alone: its id 2131099730 is 125 below elevation_all_cards, so it shares no run
     * with its neighbours.
     */
    public static int base = 2131099730;
    /**
     * The three elevation_ ids run 2131099855 to 2131099857, and the height_ run then starts four
     * higher at 2131099861.
     */
    public static int elevation_all_cards = 2131099855;
    public static int elevation_dialog_holder_fragment = 2131099856;
    public static int elevation_media_card = 2131099857;
    /**
     * The 29 height_ entries occupy 2131099861 through 2131099889 with no gaps; the min variants
     * sort among the other height_ names, e.g. height_min_large_button at 2131099874, rather than
     * forming a block of their own.
     */
    public static int height_all_button = 2131099861;
    public static int height_base_divider = 2131099862;
    public static int height_bottom_sheet_peek = 2131099863;
    public static int height_calendar_button_container = 2131099864;
    public static int height_details_item_divider = 2131099865;
    public static int height_details_unit_card = 2131099866;
    public static int height_dialog_holder_fragment = 2131099867;
    public static int height_fd_card_info = 2131099868;
    public static int height_fd_inspiration_logo = 2131099869;
    public static int height_floating_window = 2131099870;
    public static int height_map_card = 2131099871;
    public static int height_map_loader_card = 2131099872;
    public static int height_min_fd_inspiration_image = 2131099873;
    public static int height_min_large_button = 2131099874;
    public static int height_min_narrative = 2131099875;
    public static int height_min_small_button = 2131099876;
    public static int height_offer_rating_bar = 2131099877;
    public static int height_orders_tabs = 2131099878;
    public static int height_other_map_cards = 2131099879;
    public static int height_price_histogram = 2131099880;
    public static int height_profile_image = 2131099881;
    public static int height_provider_app_logo = 2131099882;
    public static int height_provider_app_logo_vertical = 2131099883;
    public static int height_related_story_carousel = 2131099884;
    public static int height_related_story_teaser = 2131099885;
    public static int height_review_partner_logo = 2131099886;
    public static int height_sales_argument_card = 2131099887;
    public static int height_serp_card_info = 2131099888;
    public static int height_serp_collapsed_toolbar = 2131099889;
    public static int l = 2131099900;
    public static int m = 2131099901;
    /**
     * The margin_ run holds 37 ids, 2131100290 to 2131100326, and continues without a break into
     * the match_ entries; it begins 401 ids after height_serp_collapsed_toolbar, so position in
     * the file says nothing about numeric distance.
     */
    public static int margin_all_action_button_bottom = 2131100290;
    public static int margin_all_content_horizontal = 2131100291;
    public static int margin_all_content_vertical = 2131100292;
    public static int margin_all_narrative_backdrop_content = 2131100293;
    public static int margin_all_settings_content = 2131100294;
    /**
     * margin_all_settings_content and margin_all_settings_content_mvi are distinct fields with ids
     * 2131100294 and 2131100295; swapping one for the other selects a different dimension.
     */
    public static int margin_all_settings_content_mvi = 2131100295;
    public static int margin_calendar_activity_horizontal = 2131100296;
    public static int margin_calendar_activity_vertical = 2131100297;
    public static int margin_calendar_day = 2131100298;
    public static int margin_customer_support_button_horizontal = 2131100299;
    public static int margin_customer_support_horizontal = 2131100300;
    public static int margin_details_list_item_book_now_horizontal = 2131100301;
    public static int margin_details_list_item_horizontal = 2131100302;
    public static int margin_details_list_left_side_horizontal = 2131100303;
    public static int margin_details_list_units_horizontal = 2131100304;
    public static int margin_details_page_horizontal = 2131100305;
    public static int margin_fd_fragment_horizontal = 2131100306;
    public static int margin_fd_inspiration_logo = 2131100307;
    public static int margin_filter_activity_horizontal = 2131100308;
    public static int margin_filter_activity_vertical = 2131100309;
    public static int margin_large_center_image = 2131100310;
    public static int margin_offer_card_gallery_sales_argument_bottom = 2131100311;
    public static int margin_offer_card_media_sales_argument_bottom = 2131100312;
    public static int margin_offer_units_selection = 2131100313;
    public static int margin_order_details_horizontal = 2131100314;
    public static int margin_popular_location_horizontal = 2131100315;
    public static int margin_price_filter_horizontal = 2131100316;
    public static int margin_profile_fragment_content = 2131100317;
    public static int margin_profile_image = 2131100318;
    public static int margin_serp_card_horizontal = 2131100319;
    public static int margin_serp_card_vertical = 2131100320;
    public static int margin_serp_offer_card_horizontal = 2131100321;
    public static int margin_serp_offer_card_vertical = 2131100322;
    public static int margin_serp_recycler_view_horizontal = 2131100323;
    public static int margin_serp_toolbar_horizontal = 2131100324;
    public static int margin_welcome_view_message = 2131100325;
    public static int margin_with_offset_details_page_horizontal = 2131100326;
    /**
     * The match_ entries are ids 2131100327 to 2131100333; each _inverse name is a separate field
     * whose id is one above its partner, e.g. match_proportions 2131100330 and
     * match_proportions_inverse 2131100331.
     */
    public static int match_height_proportions = 2131100327;
    public static int match_height_proportions_inverse = 2131100328;
    /**
     * match_parent is an ordinary id with value 2131100329, not the platform's negative layout
     * constant of the same name; passing it as a layout width or height would be read as a size
     * above two billion rather than as fill-the-parent.
     */
    public static int match_parent = 2131100329;
    public static int match_proportions = 2131100330;
    public static int match_proportions_inverse = 2131100331;
    public static int match_width_proportions = 2131100332;
    public static int match_width_proportions_inverse = 2131100333;
    /**
     * The 48 padding_ ids run 2131100584 to 2131100631 without gaps; paired _horizontal and
     * _vertical names are separate entries, e.g. padding_large_button_horizontal 2131100606 and
     * padding_large_button_vertical 2131100607.
     */
    public static int padding_all_location_horizontal = 2131100584;
    public static int padding_all_rv_offers_bottom = 2131100585;
    public static int padding_all_rv_offers_top = 2131100586;
    public static int padding_cancellation_activity = 2131100587;
    public static int padding_comparison_list = 2131100588;
    public static int padding_content_with_bottom_button_bar_bottom = 2131100589;
    public static int padding_costs_activity = 2131100590;
    public static int padding_customer_support_icon = 2131100591;
    public static int padding_description_activity = 2131100592;
    public static int padding_details_list_item_horizontal = 2131100593;
    public static int padding_details_page_horizontal = 2131100594;
    public static int padding_empty_orders_horizontal = 2131100595;
    public static int padding_empty_orders_vertical = 2131100596;
    public static int padding_empty_view_vertical = 2131100597;
    public static int padding_fd_rv_horizontal = 2131100598;
    public static int padding_fd_story_horizontal = 2131100599;
    public static int padding_filters_for_result = 2131100600;
    public static int padding_floating_logs = 2131100601;
    public static int padding_generic_horizontal = 2131100602;
    public static int padding_generic_vertical = 2131100603;
    public static int padding_info_list_item = 2131100604;
    public static int padding_infogroup_activity = 2131100605;
    public static int padding_large_button_horizontal = 2131100606;
    public static int padding_large_button_vertical = 2131100607;
    public static int padding_marker_horizontal = 2131100608;
    public static int padding_marker_vertical = 2131100609;
    public static int padding_orders_empty_view_bottom = 2131100610;
    public static int padding_orders_empty_view_top = 2131100611;
    public static int padding_other_cards_content = 2131100612;
    public static int padding_other_cards_content_top = 2131100613;
    public static int padding_pill = 2131100614;
    public static int padding_policy_activity = 2131100615;
    public static int padding_popular_location_horizontal = 2131100616;
    public static int padding_reviews_activity = 2131100617;
    public static int padding_rv_horizontal = 2131100618;
    public static int padding_rv_vertical = 2131100619;
    public static int padding_sales_argument_horizontal = 2131100620;
    public static int padding_sales_argument_vertical = 2131100621;
    public static int padding_serp_app_bar = 2131100622;
    public static int padding_serp_cards_content = 2131100623;
    public static int padding_serp_key_filters_horizontal = 2131100624;
    public static int padding_sign_up_horizontal = 2131100625;
    public static int padding_sign_up_vertical = 2131100626;
    public static int padding_small_button_horizontal = 2131100627;
    public static int padding_small_button_vertical = 2131100628;
    public static int padding_wish_list_pills_horizontal = 2131100629;
    public static int padding_wishlist_edit_horizontal = 2131100630;
    public static int padding_wishlist_edit_vertical = 2131100631;
    /**
     * The radius_ ids run 2131100639 to 2131100643, and the size_ run continues two ids later from
     * 2131100645 to 2131100660.
     */
    public static int radius_all_card_view = 2131100639;
    public static int radius_all_components = 2131100640;
    public static int radius_all_image_view = 2131100641;
    public static int radius_all_pills = 2131100642;
    public static int radius_calendar_day = 2131100643;
    public static int s = 2131100644;
    public static int size_all_avatar = 2131100645;
    public static int size_all_avatar_compact = 2131100646;
    /**
     * size_all_map_marker and size_map_marker are different fields with ids 2131100647 and
     * 2131100654; the all_ part belongs to the name, so check which one a layout expects before
     * replacing either.
     */
    public static int size_all_map_marker = 2131100647;
    public static int size_all_progress_bar = 2131100648;
    public static int size_all_progress_bar_small = 2131100649;
    public static int size_bottom_navigation_icon = 2131100650;
    public static int size_bottom_navigation_notification = 2131100651;
    public static int size_costs_info_icon = 2131100652;
    public static int size_floating_logs_close_button = 2131100653;
    public static int size_map_marker = 2131100654;
    public static int size_map_marker_collision = 2131100655;
    public static int size_order_confirmation_check_mark = 2131100656;
    public static int size_reasons_to_book_icon = 2131100657;
    public static int size_sales_argument_icon = 2131100658;
    public static int size_sales_argument_info_icon = 2131100659;
    public static int size_serp_weather_item = 2131100660;
    /**
     * The 17 text_size_ ids span 2131100672 to 2131100688; text_size_line_spacing_extra shares the
     * prefix and sits inside the run at 2131100679, so a name starting with text_size_ is not
     * enough to tell what an entry is used for.
     */
    public static int text_size_body = 2131100672;
    public static int text_size_button = 2131100673;
    public static int text_size_button_large = 2131100674;
    public static int text_size_caption = 2131100675;
    public static int text_size_floating_log_message = 2131100676;
    public static int text_size_headline = 2131100677;
    public static int text_size_headline_large = 2131100678;
    public static int text_size_line_spacing_extra = 2131100679;
    public static int text_size_map_marker = 2131100680;
    public static int text_size_nav_bar = 2131100681;
    public static int text_size_new_headline_large = 2131100682;
    public static int text_size_offer_short_info = 2131100683;
    public static int text_size_subheading = 2131100684;
    public static int text_size_subtitle = 2131100685;
    public static int text_size_title = 2131100686;
    public static int text_size_toolbar_subtitle = 2131100687;
    public static int text_size_toolbar_title = 2131100688;
    /**
     * The 23 width_ ids 2131100699 to 2131100721 start a run that continues unbroken through zero
     * at 2131100729, the highest id in the class.
     */
    public static int width_cancellation_property_image = 2131100699;
    public static int width_details_unit_card = 2131100700;
    public static int width_dialog_holder_fragment = 2131100701;
    public static int width_floating_window = 2131100702;
    public static int width_map_card = 2131100703;
    public static int width_map_loader_card = 2131100704;
    /**
     * width_max_ and width_min_ names sort inside the width_ run, e.g.
     * width_max_recent_search_title 2131100705 and width_min_center_title 2131100707, rather than
     * under separate max or min blocks.
     */
    public static int width_max_recent_search_title = 2131100705;
    public static int width_max_snackbar_action_inline = 2131100706;
    public static int width_min_center_title = 2131100707;
    public static int width_min_large_button = 2131100708;
    public static int width_min_primary_button = 2131100709;
    public static int width_min_small_button = 2131100710;
    public static int width_popular_location_card = 2131100711;
    public static int width_promotion_property_image = 2131100712;
    public static int width_rate_card_view = 2131100713;
    public static int width_related_story_carousel = 2131100714;
    public static int width_related_story_teaser = 2131100715;
    public static int width_review_partner_logo = 2131100716;
    public static int width_serp_bar_action = 2131100717;
    public static int width_serp_card = 2131100718;
    public static int width_sign_in_view = 2131100719;
    public static int width_unit_selection_stroke = 2131100720;
    public static int width_welcome_view_content = 2131100721;
    /**
     * wrap_content, like match_parent, is an id (2131100722) and not the negative layout constant
     * of the same name.
     */
    public static int wrap_content = 2131100722;
    public static int xl = 2131100723;
    public static int xs = 2131100724;
    public static int xxl = 2131100725;
    public static int xxs = 2131100726;
    public static int xxxl = 2131100727;
    public static int xxxs = 2131100728;
    /**
     * zero holds id 2131100729, not the number 0; code wanting an actual zero length must resolve
     * this id, and code wanting the integer 0 must not use this field.
     */
    public static int zero = 2131100729;
}
