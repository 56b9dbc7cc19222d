/*
 * Copies the view ids used by the calendar screens from the app's generated R class into static
 * int fields of this abstract class, assigned when the class is first loaded. Because the fields
 * are plain statics rather than final constants, each use reads the value through this class at
 * run time.
 */
package calendar;

import com.teldevo.R;

/**
 * View ids of the calendar screens.
 */
public abstract class ViewIds {

    public static int bottom_sheet = R.id.bottom_sheet;

    public static int calendar = R.id.calendar;

    public static int container_day = R.id.container_day;

    public static int ctf_apply_button = R.id.ctf_apply_button;

    public static int ctf_pager = R.id.ctf_pager;

    public static int ctf_tabs = R.id.ctf_tabs;

    public static int ctf_toolbar = R.id.ctf_toolbar;

    public static int info_text = R.id.info_text;

    public static int iv_dot = R.id.iv_dot;

    public static int label = R.id.label;

    public static int pill_list = R.id.pill_list;

    public static int shadow_info = R.id.shadow_info;

    public static int tv_day = R.id.tv_day;
}
