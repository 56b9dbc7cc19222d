/*
 * Callback contract for customizing a single calendar cell view.
 */
package app.calendar3;

import com.squareup.timessquare.CalendarCellView;

public interface CellDecorator {
    void decorate(CalendarCellView cellView);
}
