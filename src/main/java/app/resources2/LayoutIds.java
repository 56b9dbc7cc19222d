/*
 * Holds only public static int fields, one value per name, with no methods or logic. Because the
 * fields are not final, they are not compile-time constants: callers read the current value at run
 * time rather than having it copied into their own code. Any code may also reassign one, and every
 * later read anywhere then sees the new value; if code sets LayoutIds.main_activity to 5, every
 * later read of it returns 5. The class is abstract, so it is used only through its static fields.
 * No two fields here share a value, but the values do not form one dense range.
 */
package app.resources2;

public abstract class LayoutIds {
  /**
   * account_deletion_fragment through bottom_nav_item take ten consecutive values, 2131492892 to
   * 2131492901, so within this run each field is one more than the field above it.
   */
  public static int account_deletion_fragment = 2131492892;

  public static int account_deletion_result_fragment = 2131492893;

  public static int account_deletion_selection_item = 2131492894;

  public static int account_deletion_survey_fragment = 2131492895;

  public static int alternative_search_item = 2131492896;

  public static int availability_calendar_activity = 2131492897;

  public static int basic_browser_activity = 2131492898;

  public static int bookable_services_fragment = 2131492899;

  public static int booking_feedback_view = 2131492900;

  public static int bottom_nav_item = 2131492901;

  /**
   * Values jump here from 2131492901 to 2131492909, a gap of eight, so a value cannot be worked
   * out from a field's position in the list and must always be read by name.
   */
  public static int cancellation_activity = 2131492909;

  public static int cancellation_date_item = 2131492910;

  public static int cancellation_reason_item = 2131492911;

  public static int cancellation_reason_step_fragment = 2131492912;

  public static int cancellation_review_step_fragment = 2131492913;

  public static int cancellation_sent_step_fragment = 2131492914;

  /**
   * comparison_fragment sits at 2131492950, thirty-six above cancellation_sent_step_fragment,
   * which is another gap between runs of consecutive values.
   */
  public static int comparison_fragment = 2131492950;

  public static int costs_activity = 2131492960;

  public static int costs_cancellation_item = 2131492961;

  public static int costs_paid_item = 2131492962;

  public static int costs_text_item = 2131492963;

  public static int costs_text_with_price_item = 2131492964;

  public static int costs_total_price_item = 2131492965;

  public static int customer_support_activity = 2131492967;

  public static int customer_support_button_item = 2131492968;

  public static int customer_support_contact_item = 2131492969;

  public static int customer_support_text_item = 2131492970;

  /**
   * details_description_view through details_not_found_item form the longest unbroken run in this
   * class: thirty fields, from 2131492986 to 2131493015.
   */
  public static int details_description_view = 2131492986;

  public static int details_fragment = 2131492987;

  public static int details_free_cancellation_view = 2131492988;

  public static int details_help_activity = 2131492989;

  public static int details_help_info_activity = 2131492990;

  public static int details_help_info_item = 2131492991;

  public static int details_help_question_item = 2131492992;

  public static int details_infogroup_summary_view = 2131492993;

  public static int details_item_availability = 2131492994;

  public static int details_item_availability_guests = 2131492995;

  public static int details_item_booking_rating = 2131492996;

  public static int details_item_booking_view = 2131492997;

  public static int details_item_cost_breakdown = 2131492998;

  public static int details_item_divider = 2131492999;

  public static int details_item_house_rules = 2131493000;

  public static int details_item_included_services = 2131493001;

  public static int details_item_legal_info = 2131493002;

  public static int details_item_map = 2131493003;

  public static int details_item_optional_extras = 2131493004;

  public static int details_item_owner_info = 2131493005;

  public static int details_item_property_address = 2131493006;

  public static int details_item_property_id = 2131493007;

  public static int details_item_ratings_view = 2131493008;

  public static int details_item_rooms = 2131493009;

  public static int details_item_terms_and_conditions = 2131493010;

  public static int details_item_units = 2131493011;

  public static int details_list_item = 2131493012;

  public static int details_loading_item = 2131493013;

  public static int details_map_fragment = 2131493014;

  public static int details_not_found_item = 2131493015;

  /**
   * empty_item is 2131493017, which skips 2131493016; no field in this class uses that value.
   */
  public static int empty_item = 2131493017;

  public static int empty_orders_not_signed_view = 2131493018;

  public static int empty_search_item = 2131493019;

  public static int empty_single_wishlist_item = 2131493020;

  /**
   * This filters_fragment is 2131493023, while FiltersIds declares a field with the same name and
   * the value 2131623942. They are separate fields, so the class that qualifies the name decides
   * which value is read.
   */
  public static int filters_fragment = 2131493023;

  public static int filters_free_cancellation_view = 2131493024;

  public static int filters_price_type_spinner_dropdown_item = 2131493025;

  public static int filters_price_type_spinner_item = 2131493026;

  public static int filters_property_item = 2131493027;

  public static int filters_rating_item = 2131493028;

  public static int filters_sale_type_item = 2131493029;

  public static int filters_type_item = 2131493030;

  public static int floating_log_view = 2131493031;

  public static int floating_permission_activity = 2131493032;

  public static int front_door_fragment = 2131493034;

  public static int gallery_activity = 2131493035;

  public static int gallery_overview_fragment = 2131493036;

  public static int gallery_overview_image_item = 2131493037;

  public static int guests_fragment = 2131493038;

  public static int guests_selectors_view = 2131493039;

  public static int help_activity = 2131493040;

  public static int help_no_booking_step_fragment = 2131493041;

  public static int help_no_confirmation_step_fragment = 2131493042;

  public static int help_question_item = 2131493043;

  public static int help_questions_step_fragment = 2131493044;

  public static int help_wrong_email_step_fragment = 2131493045;

  public static int highlight_item = 2131493046;

  public static int house_rooms_list_item = 2131493047;

  public static int house_rules_list_item = 2131493048;

  public static int htg_front_door_fragment = 2131493049;

  public static int html_content_activity = 2131493050;

  public static int image_inside_text_view = 2131493052;

  /**
   * info_list_item is declared before infogroup_activity yet holds the higher value, 2131493055
   * against 2131493054. Field order here follows the names, not the values.
   */
  public static int info_list_item = 2131493055;

  public static int infogroup_activity = 2131493054;

  public static int inline_filters_item = 2131493056;

  public static int inline_filters_values_item = 2131493057;

  public static int inline_offers_item = 2131493058;

  /**
   * interstitial_activity holds 2131493053, which is below the fields declared just above it, so
   * reading the fields in declaration order does not give rising values.
   */
  public static int interstitial_activity = 2131493053;

  public static int legal_info_description_item = 2131493059;

  public static int loading_view = 2131493060;

  public static int log_item = 2131493061;

  /**
   * main_activity jumps to 2131493067 from log_item's 2131493061; no field in this class uses the
   * five values in between.
   */
  public static int main_activity = 2131493067;

  public static int map_empty_item = 2131493068;

  public static int map_fragment = 2131493069;

  public static int map_list_item = 2131493070;

  public static int map_loading_item = 2131493071;

  public static int meta_review_item = 2131493086;

  public static int multi_wishlist_fragment = 2131493120;

  public static int multi_wishlist_list_item = 2131493121;

  public static int network_status_view = 2131493129;

  public static int notification_list_header = 2131493132;

  public static int notification_list_item = 2131493133;

  /**
   * offer_card_comparison through payment_option_list_item run unbroken for twenty-four values,
   * from 2131493147 to 2131493170, across the offer, onsite, order, orders and owner fields.
   */
  public static int offer_card_comparison = 2131493147;

  public static int offer_card_comparison_header = 2131493148;

  public static int offer_card_gallery_view = 2131493149;

  public static int offer_card_info_details_view = 2131493150;

  public static int offer_card_info_serp_view = 2131493151;

  public static int offer_card_info_view = 2131493152;

  public static int offer_card_media_view = 2131493153;

  public static int offer_card_ratings_view = 2131493154;

  public static int offer_unit_card_info_description_view = 2131493155;

  public static int offer_unit_card_info_view = 2131493156;

  public static int offer_unit_list_item = 2131493157;

  public static int offer_unit_list_label_item = 2131493158;

  public static int onsite_inquiry_activity = 2131493159;

  public static int order_card_image_view = 2131493160;

  public static int order_card_info_details_view = 2131493161;

  public static int order_card_info_view = 2131493162;

  public static int order_fragment = 2131493163;

  public static int order_list_item = 2131493164;

  public static int order_status_badge = 2131493165;

  public static int orders_fragment = 2131493166;

  public static int orders_loading_item = 2131493167;

  public static int orders_tab_page_fragment = 2131493168;

  public static int owner_login_layout = 2131493169;

  public static int payment_option_list_item = 2131493170;

  /**
   * pill_view_with_count is 2131493172, which leaves 2131493171 unused after
   * payment_option_list_item.
   */
  public static int pill_view_with_count = 2131493172;

  public static int policy_activity = 2131493173;

  public static int policy_item = 2131493174;

  public static int previous_filter_item = 2131493191;

  public static int profile_parent_fragment = 2131493192;

  public static int promotion_card_text_with_icon = 2131493193;

  public static int promotion_card_text_with_image = 2131493194;

  public static int reason_to_book_item = 2131493196;

  public static int reasons_to_book_view = 2131493197;

  public static int recent_searches_item = 2131493198;

  public static int review_booking_empty_item = 2131493200;

  public static int review_booking_footer_item = 2131493201;

  public static int review_booking_header_item = 2131493202;

  public static int review_booking_list_item = 2131493203;

  public static int review_list_item = 2131493204;

  public static int review_list_ratings_view = 2131493205;

  public static int reviews_activity = 2131493206;

  public static int room_info_activity = 2131493207;

  public static int sales_argument_view = 2131493208;

  public static int search_card_layout = 2131493209;

  public static int search_fragment = 2131493210;

  public static int search_legal_info_item = 2131493211;

  public static int search_list_csat_item = 2131493212;

  public static int search_list_not_found_item = 2131493213;

  public static int search_list_offer_item = 2131493214;

  public static int search_loading_item = 2131493215;

  public static int search_popular_locations_item = 2131493216;

  public static int services_activity = 2131493220;

  public static int services_add_item = 2131493221;

  public static int services_optional_item = 2131493222;

  public static int services_options_element_item = 2131493223;

  public static int services_options_item = 2131493224;

  public static int services_plus_minus_item = 2131493225;

  public static int settings_fragment = 2131493226;

  public static int settings_selection_list_mvi_item = 2131493227;

  public static int sign_in_bottom_sheet_fragment = 2131493228;

  public static int sign_in_email_activity = 2131493229;

  public static int sign_in_email_input_view = 2131493230;

  public static int sign_in_email_sent_view = 2131493231;

  public static int sign_in_predefined_email_view = 2131493232;

  public static int sign_out_activity = 2131493233;

  public static int sign_up_failure_activity = 2131493234;

  public static int single_selection_item = 2131493235;

  public static int single_wishlist_fragment = 2131493236;

  /**
   * tabs_fragment is 2131493241, which leaves four values, 2131493237 to 2131493240, unused after
   * single_wishlist_fragment.
   */
  public static int tabs_fragment = 2131493241;

  public static int top_location_item = 2131493242;

  public static int view_date_selection = 2131493243;

  public static int view_error = 2131493244;

  public static int view_error_minimal = 2131493245;

  public static int view_filters_button = 2131493246;

  public static int view_gallery_progress_indicator = 2131493247;

  /**
   * view_map_marker is 2131493249, which skips 2131493248 after view_gallery_progress_indicator.
   */
  public static int view_map_marker = 2131493249;

  public static int view_map_marker_tooltip = 2131493250;

  public static int view_sign_up_buttons = 2131493251;

  public static int view_spinner_item = 2131493252;

  public static int view_spinner_list_item = 2131493253;

  public static int view_two_state_toggle = 2131493254;

  public static int view_value_spinner = 2131493255;

  public static int view_value_stepper = 2131493256;

  public static int wishlist_create_list_item = 2131493258;

  public static int wishlist_edit_activity = 2131493259;

  public static int wishlist_edit_list_item = 2131493260;

  public static int wishlist_map_activity = 2131493261;

  /**
   * wishlist_save_activity, the last field, also holds the highest value in this class,
   * 2131493262.
   */
  public static int wishlist_save_activity = 2131493262;
}
