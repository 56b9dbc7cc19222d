package calendar;

import app.consent.navigation.CalendarCellTouchHandler;
import app.resources.ColorRes2;

import app.resources2.Drawables;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import calendarui.CalendarColors;
import calendarui.CalendarIds;

import com.teldevo.shared.common.model.AvailabilityStatus;
import com.teldevo.ui.screens.calendar.AvailabilityCalendarViewModel;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.c_2;

import java.util.Date;

public class AvailabilityCellRenderer extends CalendarCellTouchHandler {

    private final AvailabilityCalendarViewModel viewModel;

    public AvailabilityCellRenderer(AvailabilityCalendarViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void decorate(CalendarCellView cell, Date date) {
        boolean isAvailable;
        boolean isUnavailable;
        boolean isNotSelectable;
        boolean isInBookableRange;
        boolean hasRangeAttached;
        // A null date leaves every flag false, so it gets the default colors and background and no
        // strike-through.
        if (date != null) {
            AvailabilityStatus availability = this.viewModel.getAvailability(date);
            isAvailable = availability.isAvailable();
            isUnavailable = availability.isUnavailable();
            isNotSelectable = availability.isNotSelectable();
            isInBookableRange = this.viewModel.isInBookableRange(date);
            hasRangeAttached = cell.getRangeState() != c_2.a_2.NONE;
        } else {
            isNotSelectable = false;
            isAvailable = false;
            isUnavailable = false;
            isInBookableRange = false;
            hasRangeAttached = false;
        }
        // 4 = View.INVISIBLE, 0 = View.VISIBLE
        cell.setVisibility(!cell.a() ? 4 : 0);
        // The cell and its text are both enabled only when the date is available.
        cell.setEnabled(isAvailable);
        TextView textView = cell.getDayOfMonthTextView();
        textView.setEnabled(isAvailable);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        textView.setTypeface(textView.getTypeface(), cell.c() ? 1 : 0);
        // This branch is checked first, so an unavailable date in range never gets the success
        // color.
        if (isUnavailable && isInBookableRange) {
            textView.setTextColor(ContextCompat.getColorStateList(cell.getContext(), CalendarColors.selector_color_calendar_day_unavailable_text));
        } else if (isNotSelectable && isInBookableRange && !hasRangeAttached) {
            textView.setTextColor(ContextCompat.getColor(cell.getContext(), ColorRes2.success_normal));
        } else {
            textView.setTextColor(ContextCompat.getColorStateList(cell.getContext(), CalendarColors.selector_color_availability_calendar_day_text));
        }
        // 16 = Paint.STRIKE_THRU_TEXT_FLAG
        if (isUnavailable && isInBookableRange && !hasRangeAttached) {
            // Strike-through applies only when the date is outside any selected range, unlike the
            // text color and background.
            textView.setPaintFlags(textView.getPaintFlags() | 16);
        } else {
            // -17 is ~16, so only the strike-through bit is cleared and other paint flags stay.
            textView.setPaintFlags(textView.getPaintFlags() & -17);
        }
        // The background ignores the range state, and unavailable in range is enough.
        if (isUnavailable && isInBookableRange) {
            cell.setBackgroundResource(Drawables.selector_bg_calendar_day_unavailable);
        } else {
            cell.setBackgroundResource(Drawables.selector_bg_availability_calendar_day);
        }
        // The dot is always hidden (4 = View.INVISIBLE) before the base decoration runs.
        cell.findViewById(CalendarIds.iv_dot).setVisibility(4);
        // The base class runs last, so it can override anything set above.
        super.decorate(cell, date);
    }
}
