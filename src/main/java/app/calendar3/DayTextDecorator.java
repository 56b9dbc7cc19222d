/*
 * Gives a calendar cell its own day-of-month TextView, styled through a themed context wrapper.
 */
package app.calendar3;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellView;

public class DayTextDecorator implements CellDecorator {
    @Override
    public void decorate(CalendarCellView cell) {
        TextView _tv = new TextView(new ContextThemeWrapper(cell.getContext(), ThemeStyle.CalendarCell_CalendarDate));
        // Lets the text follow the cell's pressed, selected and other drawable states.
        _tv.setDuplicateParentStateEnabled(true);
        cell.addView(_tv);
        cell.setDayOfMonthTextView(_tv);
    }
}
