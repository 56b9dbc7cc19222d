/*
 * Decides which dates the calendar picker lets the user select. A date outside the view model's
 * bookable range is refused. If a start date exists without an end date, the date is checked as a
 * check-out for that start; in every other case it is checked as a check-in.
 */
package calendar;

import com.teldevo.data.models.AvailabilityCalendar;
import com.teldevo.ui.screens.calendar.AvailabilityCalendarViewModel;

import java.util.Date;

public class DateSelectableChecker implements com.squareup.timessquare.CalendarPickerView.DateSelectableFilter {

    private final Date endDate;
    private final Date startDate;

    private final AvailabilityCalendar calendar;

    private final AvailabilityCalendarViewModel viewModel;

    public DateSelectableChecker(AvailabilityCalendar calendar, AvailabilityCalendarViewModel viewModel) {
        this.calendar = calendar;
        this.viewModel = viewModel;
        // Start and end are read once here, so later changes in the view model are not seen by
        // this filter.
        this.startDate = (Date) viewModel.getStartDate().get();
        this.endDate = (Date) viewModel.getEndDate().get();
    }

    @Override
    public boolean isDateSelectable(Date newDate) {
        if (!this.viewModel.isInBookableRange(newDate)) {
            return false;
        }
        Date start = this.startDate;
        if (start == null || this.endDate != null) {
            return this.calendar.isCheckInDateSelectable(newDate);
        }
        return this.calendar.isCheckOutDateSelectable(start, newDate);
    }
}
