/*
 * Menu resource keys, one int per screen that shows a menu, with values rising in declaration
 * order. The fields are public, static and not final, so any code can reassign them, and a read
 * sees the current value.
 */
package app.resources;

/**
 * Twelve keys starting at 2131623936. The value 2131623942 between details_map_activity and
 * in_app_browser_activity is not assigned.
 */
public abstract class MenuRes{

    public static int availability_calendar_activity = 2131623936;

    public static int calendar_activity = 2131623937;

    public static int comparison_fragment = 2131623938;

    public static int details_fragment = 2131623939;

    public static int details_help_activity = 2131623940;

    public static int details_map_activity = 2131623941;

    public static int in_app_browser_activity = 2131623943;

    public static int jm_browser_activity = 2131623944;

    public static int location_activity = 2131623945;

    /**
     * order_activity and orders_fragment are separate keys one apart, so code must use the one it
     * means.
     */
    public static int order_activity = 2131623946;

    public static int orders_fragment = 2131623947;

    public static int single_wishlist_fragment = 2131623948;
}
