/*
 * Lists named int constants, one per field, with no repeats and ascending in declaration order. As
 * public static non-final fields they are read at run time rather than inlined, may be reassigned
 * by any code, and cannot be switch case labels. Names ending in a unit such as _sec, _millis or
 * _in_bytes still store a number from the same ascending run, such as 2131361814 for
 * cfg_connection_timeout_sec.
 */
package app.resources;

public abstract class IntegerRes{

    public static int anim_duration_blink = 2131361794;

    public static int anim_duration_brief = 2131361795;

    public static int anim_duration_extra_long = 2131361796;

    public static int anim_duration_long = 2131361797;

    public static int anim_duration_medium = 2131361798;

    public static int anim_duration_short = 2131361799;

    /**
     * The app_ fields run consecutively from 2131361800 to 2131361810, eleven in all, between
     * anim_duration_short and the cfg_ group.
     */
    public static int app_1545314440174 = 2131361800;

    public static int app_1545314446944 = 2131361801;

    public static int app_1654589969074 = 2131361802;

    public static int app_1660806011093 = 2131361803;

    public static int app_1661150556101 = 2131361804;

    public static int app_1720440700839 = 2131361805;

    public static int app_1720440909917 = 2131361806;

    public static int app_1720517093884 = 2131361807;

    public static int app_1720517121371 = 2131361808;

    public static int app_1720517129414 = 2131361809;

    public static int app_1720517140507 = 2131361810;

    /**
     * Three values, 2131361811 to 2131361813, are skipped before this one, so neighbours here
     * differ by more than one.
     */
    public static int cfg_connection_timeout_sec = 2131361814;

    public static int cfg_fragments_animation_duration = 2131361815;

    public static int cfg_image_cache_size_in_bytes = 2131361816;

    public static int cfg_price_polling_interval_millis = 2131361817;

    public static int cfg_price_polling_max_request_count = 2131361818;

    public static int cfg_rating_view_silence_in_hours = 2131361819;

    public static int cfg_recent_searches_capacity = 2131361820;

    public static int cfg_recent_searches_in_fd_size = 2131361821;

    public static int cfg_recent_viewed_offers_capacity = 2131361822;

    public static int cfg_recent_viewed_offers_visible_size = 2131361823;

    public static int cfg_request_timeout_sec = 2131361824;

    public static int cfg_search_list_impression_delay_millis = 2131361825;

    public static int cfg_search_list_rating_view_position = 2131361826;

    public static int cfg_sign_up_promotion_silence_in_hours = 2131361827;

    public static int cfg_signup_promotion_card_silence_in_hours = 2131361828;

    public static int cfg_update_promotion_card_silence_in_hours = 2131361829;

    public static int columns_offer_highlights = 2131361830;

    /**
     * The run jumps from 2131361830 to 2131361897 here, so a field's position in the class doesn't
     * give its value.
     */
    public static int snap_velocity_fast = 2131361897;

    public static int snap_velocity_medium = 2131361898;

    public static int snap_velocity_slow = 2131361899;

    /**
     * 2131361900 is skipped between snap_velocity_slow and this field.
     */
    public static int throttle_error_duration = 2131361901;

    public static int throttle_generic_event_duration = 2131361902;

    public static int throttle_touch_event_duration = 2131361903;
}
