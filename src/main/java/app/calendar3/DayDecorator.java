/*
 * Callback contract for customizing a calendar cell view, given a Date.
 */
package app.calendar3;

import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

public interface DayDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
