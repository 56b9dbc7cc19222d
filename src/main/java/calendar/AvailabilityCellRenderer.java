/*
 * Styles each day cell of a calendar picker from availability data held in a view model. For a
 * non-null date it reads the day's status and bookable-range flag from the view model and the
 * range state from the cell's own drawable state. It then sets visibility, enabled state, text
 * weight, text colour, strike-through and background, hides the dot, and hands the cell to the
 * base decoration. A null date leaves every flag false, so the cell is disabled and gets the
 * default colour and background.
 */
package calendar;

import app.consent.navigation.CalendarCellTouchHandler;
import app.resources.ColorRes2;

import com.teldevo.R;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.teldevo.shared.common.model.AvailabilityStatus;
import com.teldevo.ui.screens.calendar.AvailabilityCalendarViewModel;
import com.squareup.timessquare.CalendarCellView;

import java.util.Date;

public class AvailabilityCellRenderer extends CalendarCellTouchHandler {

    private final AvailabilityCalendarViewModel viewModel;

    public AvailabilityCellRenderer(AvailabilityCalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The cell keeps its range state only in its drawable state, so that is where it is read.
     */
    private static boolean isInRange(CalendarCellView cell) {
        for (int state : cell.getDrawableState()) {
            if (state == com.squareup.timessquare.R.attr.tsquare_state_range_first
                    || state == com.squareup.timessquare.R.attr.tsquare_state_range_middle
                    || state == com.squareup.timessquare.R.attr.tsquare_state_range_last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(CalendarCellView cell, Date date) {
        boolean isAvailable;
        boolean isUnavailable;
        boolean isNotSelectable;
        boolean isInBookableRange;
        boolean hasRangeAttached;
        if (date != null) {
            AvailabilityStatus availability = this.viewModel.getAvailability(date);
            isAvailable = availability.isAvailable();
            isUnavailable = availability.isUnavailable();
            isNotSelectable = availability.isNotSelectable();
            isInBookableRange = this.viewModel.isInBookableRange(date);
            hasRangeAttached = isInRange(cell);
        } else {
            isNotSelectable = false;
            isAvailable = false;
            isUnavailable = false;
            isInBookableRange = false;
            hasRangeAttached = false;
        }
        // Days outside the shown month become invisible but keep their layout space, since
        // INVISIBLE does not collapse the view.
        cell.setVisibility(!cell.isCurrentMonth() ? View.INVISIBLE : View.VISIBLE);
        // Only available days accept touches; unavailable and not-selectable days are disabled
        // alike.
        cell.setEnabled(isAvailable);
        TextView textView = cell.getDayOfMonthTextView();
        textView.setEnabled(isAvailable);
        textView.setTypeface(textView.getTypeface(), cell.isToday() ? Typeface.BOLD : Typeface.NORMAL);
        // Text colour has three cases: an unavailable day in the bookable range gets the
        // unavailable selector, a not-selectable in-range day outside any drawn range gets a flat
        // success colour, and every other day gets the default selector. For example, an in-range
        // unavailable day inside a drawn range still takes the first branch, because range state
        // is not checked there.
        if (isUnavailable && isInBookableRange) {
            textView.setTextColor(ContextCompat.getColorStateList(cell.getContext(), R.color.selector_color_calendar_day_unavailable_text));
        } else if (isNotSelectable && isInBookableRange && !hasRangeAttached) {
            textView.setTextColor(ContextCompat.getColor(cell.getContext(), ColorRes2.success_normal));
        } else {
            textView.setTextColor(ContextCompat.getColorStateList(cell.getContext(), R.color.selector_color_availability_calendar_day_text));
        }
        // Strike-through marks an unavailable in-range day only when no range is drawn across it;
        // the flag is always set or cleared because otherwise it would carry over from the cell's
        // previous decoration.
        if (isUnavailable && isInBookableRange && !hasRangeAttached) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Only the strike-through bit is cleared and other paint flags stay.
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Unlike the strike-through, the background choice ignores range state.
        if (isUnavailable && isInBookableRange) {
            cell.setBackgroundResource(R.drawable.selector_bg_calendar_day_unavailable);
        } else {
            cell.setBackgroundResource(R.drawable.selector_bg_availability_calendar_day);
        }
        // The dot is always hidden before the base decoration runs.
        cell.findViewById(ViewIds.iv_dot).setVisibility(View.INVISIBLE);
        // The base decoration runs last, so anything it sets can override the values chosen above.
        super.decorate(cell, date);
    }
}
