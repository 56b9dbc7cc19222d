/*
 * Names eighteen mutable int constants whose values ascend with declaration order, from 2131820544
 * to 2131820563.
 */
package app.resources;

public abstract class RawRes{

    public static int add_to_wishlist = 2131820544;

    public static int booking_completed_confetti = 2131820545;

    public static int bookings = 2131820546;

    public static int compass_explore = 2131820547;

    public static int dotties = 2131820548;

    /**
     * Values 2131820549 and 2131820550 are skipped before this field, so from here on each value
     * is two more than its position after add_to_wishlist would give.
     */
    public static int googlemap_style_night = 2131820551;

    public static int hands_up = 2131820552;

    public static int profile = 2131820553;

    public static int profile_house_empty_state = 2131820554;

    public static int robot = 2131820555;

    public static int search = 2131820556;

    public static int stars = 2131820557;

    public static int stars1 = 2131820558;

    public static int stars2 = 2131820559;

    public static int stars3 = 2131820560;

    public static int stars4 = 2131820561;

    public static int stars5 = 2131820562;

    public static int wishlist = 2131820563;
}
