/*
 * Gathers named int constants so other code can refer to each value by name. The fields are public
 * static but not final, so any code may reassign them and every reader sees the latest value.
 * Because they are not compile-time constants, they are not inlined into callers and cannot serve
 * as switch case labels. Values are distinct and ascend in declaration order.
 */
package app.resources;

public abstract class IdRes{

    public static int cfMenuClear = 2131296483;

    public static int compare = 2131296633;

    public static int dark = 2131296694;

    public static int details = 2131296714;

    public static int light = 2131297056;

    public static int menu_add_to_calendar = 2131297097;

    public static int menu_calendar_cancel = 2131297098;

    public static int menu_cancel = 2131297099;

    public static int menu_clear = 2131297100;

    public static int menu_clear_query = 2131297101;

    public static int menu_delete = 2131297102;

    public static int menu_directions = 2131297103;

    public static int menu_download = 2131297104;

    /**
     * The run skips 2131297105 between menu_download and menu_help, so a field's value can't be
     * derived by adding a fixed offset to a neighbour.
     */
    public static int menu_help = 2131297106;

    public static int menu_help_chat = 2131297107;

    public static int menu_help_email = 2131297108;

    public static int menu_open_in_browser = 2131297109;

    public static int menu_refresh = 2131297110;

    public static int menu_rename = 2131297111;

    public static int menu_share = 2131297112;

    public static int other = 2131297276;

    public static int recyclerview_visibility_tracker = 2131297340;

    public static int ripple = 2131297349;

    public static int s_c_base = 2131297412;

    public static int s_lg_base = 2131297413;

    public static int s_rg_a = 2131297415;

    public static int s_rg_b = 2131297416;

    public static int s_rg_darken = 2131297417;

    public static int s_rg_highlight = 2131297418;

    public static int s_rg_primary = 2131297419;

    public static int s_rg_secondary = 2131297420;

    public static int s_rg_tertiary = 2131297421;

    public static int serp = 2131297475;

    public static int view_pager_item_position = 2131297779;
}
