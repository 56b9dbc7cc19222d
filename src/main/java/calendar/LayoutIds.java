/*
 * Copies the calendar screens' layout resource ids from the app's generated R class into static
 * fields of this abstract class. The fields are not final, so their values are read when the class
 * loads rather than inlined as constants.
 */
package calendar;

import com.teldevo.R;

/**
 * Layout ids of the calendar screens.
 */
public abstract class LayoutIds {

    public static int calendar_activity = R.layout.calendar_activity;

    public static int calendar_bottom_sheet = R.layout.calendar_bottom_sheet;

    public static int calendar_bottom_sheet_without_padding = R.layout.calendar_bottom_sheet_without_padding;

    public static int calendar_day_item = R.layout.calendar_day_item;

    public static int calendar_tabs_fragment = R.layout.calendar_tabs_fragment;

    public static int pill_view = R.layout.pill_view;
}
