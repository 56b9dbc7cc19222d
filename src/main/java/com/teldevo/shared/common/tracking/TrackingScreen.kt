/*
 * Defines the closed set of screen identifiers used for tracking, each pairing a Kotlin constant
 * with a lowercase, underscore-separated friendlyName. Because toString returns friendlyName, any
 * place that turns a constant into text gets that string rather than the constant name. Each
 * constant also carries a mutable screenId that starts null. Since enum constants are single
 * instances, a screenId set on a constant is visible to every holder of that constant for as long
 * as the process runs.
 */
package com.teldevo.shared.common.tracking

/**
 * friendlyName is fixed per constant at declaration and cannot change afterwards. Declaration
 * order sets each constant's ordinal and the order of entries, so inserting or moving constants
 * shifts the ordinals of those that follow.
 */
enum class TrackingScreen constructor(
    val friendlyName: String,
) {

    /**
     * UNKNOWN is declared first, so its ordinal is 0.
     */
    UNKNOWN("unknown"),
    AUTOCOMPLETER("autocompleter"),
    BOOKABLE_SERVICES("bookable_services"),
    BOOKABLE_SERVICES_INFO("bookable_services_info"),
    BOOKABLE_SERVICES_OPTIONS("bookable_services_options"),
    BOOKING_CANCELLATION_INPUT("booking_cancellation_input"),
    BOOKING_CANCELLATION_POLICY("booking_cancellation_policy"),
    BOOKING_CANCELLATION_REQUEST("booking_cancellation_request"),
    BOOKING_CANCELLATION_REQUEST_SENT("booking_cancellation_request_sent"),
    BOOKING_CANCELLATION_REVIEW("booking_cancellation_review"),
    BOOKING_CONFIRMATION("booking_confirmation"),
    BOOKING_COST_BREAKDOWN("booking_cost_breakdown"),
    BOOKING_DETAILS("booking_details"),
    BOOKING_DETAILS_PAYMENT_RECEIPT("booking_details_payment_receipt"),
    BOOKING_OFFER_DETAILS("booking_offer_details"),
    BOOKING_PAYMENT_POLICY("booking_payment_policy"),
    BOOKING_PREVIOUS("booking_previous"),
    BOOKING_PROPERTY_REVIEW("booking_review"),
    BOOKING_PROVIDER_POLICY("booking_provider_policy"),
    BOOKING_REQUEST_SIGN_IN("booking_request_sign_in"),
    BOOKING_SIGN_IN("booking_sign_in"),
    BOOKING_UPCOMING("booking_upcoming"),
    BOOKING_USER("booking_user"),
    /**
     * A friendlyName need not echo its constant name. CALENDAR reports "date_picker", SEARCH
     * reports "serp_list" and PROFILE_EXPIRED reports "session_expired". Code that maps incoming
     * text back to a constant therefore has to compare against friendlyName, because valueOf only
     * accepts the constant name, such as "CALENDAR".
     */
    CALENDAR("date_picker"),
    CALENDAR_AVAILABILITY("offer_availability_calendar"),
    CONFIGURATION("configuration"),
    COUNTRY_SELECTION("settings_countries"),
    CURRENCY_SELECTION("settings_currencies"),
    CUSTOMER_SUPPORT("customer_support"),
    DEEPLINK_RESOLVE("deeplink_resolve"),
    DETAILS("serp_details"),
    DETAILS_MAP("offer_map"),
    DETAILS_ROOM_INFORMATION("details_room_information"),
    FAQ("faq"),
    FD_SURVEY("fd_survey"),
    FEEDBACK("feedback"),
    FILTERS("serp_filters"),
    FORTUNE("fortune"),
    FRONT_DOOR("frontdoor"),
    GALLERY("offer_gallery"),
    GALLERY_OVERVIEW("offer_vertical_gallery"),
    GOOGLE_API_ERROR("google_api_error"),
    HELP_BOOKING_NOT_FOUND_AUTH("help_booking_not_found_auth"),
    HELP_BOOKING_NOT_FOUND_NO_AUTH("help_booking_not_found_no_auth"),
    HELP_CHAT("help_chat"),
    HELP_ENTRY("help_entry"),
    HELP_NO_CONFIRMATION("help_no_confirmation"),
    HELP_WRONG_EMAIL("help_wrong_email"),
    HTG_BROWSER("htg_browser"),
    HTML_CONTENT("html_content"),
    INTERSTITIAL("interstitial"),
    JM_PERSONS_FILTERS("jm_persons_filter"),
    LANGUAGE_SELECTION("settings_languages"),
    LEGAL("legal"),
    LEGAL_RANKING("legal_ranking"),
    LIST_YOUR_PROPERTY("list_your_property"),
    MAP("serp_map"),
    NOTIFICATION_SETTINGS("notification_settings"),
    NOT_AVAILABLE("not_available"),
    OFFER_CANCELLATION_POLICY("offer_cancellation_policy"),
    OFFER_CLICKOUT_JM("offer_clickout_jm"),
    OFFER_DESCRIPTION("offer_description"),
    OFFER_ABOUT_PROPERTY("offer_about_property"),
    OFFER_DISCOUNT("offer_discount"),
    OFFER_HELP("offer_help"),
    OFFER_HELP_QUESTION("offer_help_question"),
    OFFER_HELP_QUESTION_LINK("offer_help_question_link"),
    OFFER_INFO_GROUP("offer_info_group"),
    OFFER_PROVIDERS("offer_providers"),
    ONSITE_INQUIRY("onsite_inquiry"),
    ONSITE_INQUIRY_THANK_YOU("onsite_inquiry_thank_you"),
    PERSONS_FILTERS("persons_filter"),
    POPULAR_DETAILS("popular_details"),
    PROFILE("profile"),
    PROFILE_EXPIRED("session_expired"),
    PROFILE_ADMIN_SETTINGS("profile_admin_settings"),
    PROVIDER_CUSTOMER_SUPPORT("provider_customer_support"),
    RECAPTCHA("recaptcha"),
    RECENT_DETAILS("recent_details"),
    REVIEWS("offer_reviews"),
    SALES_ARGUMENT_TOOLTIP("sales_argument_tooltip"),
    SEARCH("serp_list"),
    SETTINGS("settings"),
    SIGN_UP("signup"),
    SIGN_UP_EMAIL("signup_email"),
    SIGN_UP_EMAIL_SENT("signup_email_sent"),
    SIGN_UP_FAILURE("signup_failure"),
    SIGN_UP_PROMOTION("signup_promotion"),
    SIGN_UP_SUCCESS("signup_success"),
    TAB_BAR("tab_bar"),
    WISHLIST("wishlist"),
    WISHLIST_CATALOGUES("wishlist_catalogues"),
    WISHLIST_DETAILS("wishlist_details"),
    WISHLIST_EDIT("wishlist_edit"),
    WISHLIST_MAP("wishlist_map"),
    WISHLIST_RENAME("wishlist_rename"),
    HELP_CONTACTFORM("help_contactform"),
    REVIEW_TOOLTIP("review_tooltip"),
    SETTINGS_APPEARANCE("settings_appearance"),
    FLOATING_CONSOLE_PERMISSIONS("floating_console_permissions"),
    ACCOUNT_DELETION_SURVEY("account_deletion_survey"),
    ACCOUNT_DELETION_ARE_YOU_SURE("account_deletion_are_you_sure"),
    ACCOUNT_DELETION_LOADING("account_deletion_loading"),
    ACCOUNT_DELETION_PROCESS_COMPLETE("account_deletion_process_complete"),
    ACCOUNT_DELETION_PROCESS_FAILED("account_deletion_process_failed"),
    LOCATION_PERMISSION("location_permission"),
    NOTIFICATION_PERMISSION("notification_permission"),
    OFFER_COMPARISON("offer_comparison"),
    OFFER_COMPARISON_DETAILS("serp_comparison_details"),
    OFFER_COST_BREAKDOWN("offer_cost_breakdown"),
    STORY("story"),

    /**
     * The constants from here on are split into blank-line groups by flow. Grouping has no effect
     * on behaviour; only the declaration order matters, through the ordinals.
     */
    JM_PERSONAL_DETAILS("jm_personal_details"),
    JM_PAYMENT_SELECTION("jm_payment_selection"),
    JM_PAYMENT("jm_payment"),
    JM_PAYMENT_ERROR("jm_payment_error"),
    JM_BOOKING("jm_booking"),
    JM_COST_BREAKDOWN("jm_cost_breakdown"),
    JM_COMPLETED("jm_completed"),

    CONVERSATION("conversational_ai"),
    CONVERSATION_FEEDBACK("conversational_ai_feedback"),

    REWARDS_LIST("rewards_list"),
    REWARDS_INVITE_FRIENDS("referral_program"),
    REWARDS_INVITE_FRIENDS_QR("referral_program_share"),
    REWARDS_REDEEM_VOUCHER("rewards_redeem_voucher"),
    REWARDS_FAQ("rewards_faq"),
    REWARDS_REDEEM_SUCCESS("rewards_redeem_success"),

    ADDONS_CHECKOUT("add_ons_checkout"),
    ADDONS_PAYMENT_SELECTION("add_ons_payment_selection"),
    ADDONS_PAYMENT_DETAILS("add_ons_payment_details"),
    ADDONS_CONFIRMATION("add_ons_confirmation"),

    CONSENT_LANDING("welcome_consent"),
    CONSENT_PREFERENCES("consent_manage"),

    DETAILS_INFO_SHEET("details_info_sheet"),

    TERMS_OF_USE("terms_of_use"),
    PRIVACY_POLICY("privacy_policy"),
    SUPPORT_CHAT("support_chat"),
    /**
     * This semicolon ends the constant list. Kotlin requires it before the screenId and toString
     * members that follow.
     */
    ;

    /**
     * The field is declared in the enum body rather than the constructor, so it is one mutable
     * slot per constant that is shared by all code. Nothing here resets it, so a value written
     * once stays until another write replaces it, and readers must handle null.
     */
    var screenId: String? = null

    /**
     * With this override, string templates and concatenation produce the tracking name: "$SEARCH"
     * gives "serp_list", not "SEARCH". The constant name is still available through name.
     */
    override fun toString(): String {
        return friendlyName
    }
}
