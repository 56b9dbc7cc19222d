package com.teldevo.data.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldevo.shared.common.model.AvailabilityStatus;

import app.search.util.DateUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Class that contains all available dates.
 */
public class AvailabilityCalendar {
    /**
     * Message of the calendar.
     */
    private String message;

    /**
     * Map whit all days and their availability.
     * key: day, value: status.
     */
    @Nullable
    private Map<Date, Integer> days;

    /**
     * Map whit all check in available days and their information.
     * key: day, value: allowed stay durations in days.
     */
    @Nullable
    private Map<Date, List<Integer>> checkInDays;

    /**
     * Earliest date of availableDates.
     */
    private Date nearestArrivalDate;

    /**
     * When true, any day not before nearestArrivalDate counts as available, and the days and
     * checkInDays maps are not consulted.
     */
    private boolean allDaysAvailable;

    /**
     * Determines the availability status for a given check-in and check-out date.
     * <p>
     * This method evaluates whether a selected check-out date is valid based on the available check-in dates.
     * It performs the following checks:
     * <ul>
     *   <li>If no check-in dates are available, the status is unavailable.</li>
     *   <li>If the given check-in date does not match any of the available check-in dates, the status is unavailable.</li>
     *   <li>If the check-out date is the same as the check-in date, the status is available.</li>
     *   <li>If the duration between check-in and check-out is one of the allowed durations,
     *       the status is available.</li>
     *   <li>If the duration is positive and less than the maximum allowed stay, the status is invalid check-in.</li>
     *   <li>Otherwise the status is not allowed.</li>
     * </ul>
     *
     * @param checkIn  The selected check-in date.
     * @param checkOut The selected check-out date.
     * @return The determined {@link AvailabilityStatus} based on the duration between the dates.
     */
    @NonNull
    private AvailabilityStatus determineCheckOutAvailability(@NonNull Date checkIn, @NonNull Date checkOut) {
        // Lookup uses Date.equals, which compares exact milliseconds, so checkIn must carry the
        // same time of day as the map keys.
        if (!hasCheckInData() || !checkInDays.containsKey(checkIn)) {
            return AvailabilityStatus.unavailable();
        }

        // Selecting the check-in day itself as check-out is available, before any duration rules
        // apply.
        if (checkIn.equals(checkOut)) {
            return AvailabilityStatus.available();
        }

        // Example with allowed durations [3, 7]: a duration of 3 or 7 is available, 5 is
        // invalidCheckIn, and 8, 0 or a negative value is notAllowed.
        int duration = DateUtils.daysBetween(checkIn, checkOut);
        // This list holds the allowed stay lengths for this check-in.
        List<Integer> weekDays = checkInDays.get(checkIn);

        // This guard also protects Collections.max, which throws on an empty list.
        if (weekDays == null || weekDays.isEmpty()) {
            return AvailabilityStatus.notAllowed();
        }

        int maxDays = Collections.max(weekDays);

        if (weekDays.contains(duration)) {
            return AvailabilityStatus.available();
        } else if (duration > 0 && duration < maxDays) {
            return AvailabilityStatus.invalidCheckIn();
        } else {
            return AvailabilityStatus.notAllowed();
        }
    }

    /**
     * Determines the availability status for a given check-in and check-out date.
     * The availability status is determined in the next way:
     * If the selected day is before nearest arrival date - unavailable.
     * If all days are available - then available.
     * If the {@link #days} map contains the selected day - status from the map.
     * If not - unavailable.
     * If not unavailable and if check-in is selected and check-out is not - determines status based on nights period.
     *
     * @param checkIn  The selected check-in date.
     * @param checkOut The selected check-out date.
     * @return The determined {@link AvailabilityStatus} based on the duration between the dates.
     */
    @NonNull
    public AvailabilityStatus determineAvailability(
            @Nullable Date checkIn,
            @Nullable Date checkOut,
            @NonNull Date dayToCheck
    ) {
        // This check comes first, so dates before nearestArrivalDate stay unavailable even when
        // allDaysAvailable is set.
        if (isBeforeNearestArrivalDate(dayToCheck)) {
            return AvailabilityStatus.unavailable();
        }

        if (allDaysAvailable) {
            return AvailabilityStatus.available();
        }

        // A null days map or a missing day both give unavailable.
        AvailabilityStatus status = (days != null && days.containsKey(dayToCheck))
                ? new AvailabilityStatus(days.get(dayToCheck))
                : AvailabilityStatus.unavailable();

        // An unavailable day is final; the check-out rules below never turn it into available.
        if (status.isUnavailable()) {
            return status;
        }

        // Only while check-in is chosen and check-out is not, the day is judged as a candidate
        // check-out, and the status from the days map is discarded.
        return (checkIn != null && checkOut == null)
                ? determineCheckOutAvailability(checkIn, dayToCheck) : status;
    }

    /**
     * @return {@link #checkInDays}.
     */
    @Nullable
    public Map<Date, List<Integer>> getCheckInDays() {
        return checkInDays;
    }

    /**
     * @return {@link #days}.
     */
    @Nullable
    public Map<Date, Integer> getDays() {
        return days;
    }

    /**
     * @return {@link #message}.
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * Retrieves the minimum allowed duration of stay for a given check-in date.
     * This method looks for the check-in date in the available check-in days
     * and returns the first day value associated with it.
     *
     * @param checkIn The check-in date for which to find the minimum duration.
     * @return The minimum duration of stay (number of days) for the given check-in date,
     * or {@code null} if no minimum duration is listed for that date.
     */
    @Nullable
    public Integer getMinDuration(@NonNull Date checkIn) {
        // Returns the first listed value, which is the minimum only if the list is kept in
        // ascending order; nothing here sorts it.
        if (checkInDays != null) {
            List<Integer> weekdays = checkInDays.get(checkIn);
            if (weekdays != null && !weekdays.isEmpty()) {
                return weekdays.iterator().next();
            }
        }
        return null;
    }

    /**
     * Checks whether the object has any data available for check-in days.
     * This method verifies that {@code checkInDays} is not null
     * and contains at least one entry, returning {@code true} if so, or {@code false} otherwise.
     *
     * @return {@code true} if {@code checkInDays} is not null and contains data; {@code false} otherwise.
     */
    public boolean hasCheckInData() {
        return checkInDays != null && !checkInDays.isEmpty();
    }

    /**
     * @return {@link #allDaysAvailable}.
     */
    public boolean isAllDaysAvailable() {
        return allDaysAvailable;
    }

    /**
     * Check where selected day is before nearest arrival date.
     */
    public boolean isBeforeNearestArrivalDate(@NonNull Date selectedDay) {
        // A null nearestArrivalDate means no date counts as too early.
        return nearestArrivalDate != null && selectedDay.before(nearestArrivalDate);
    }

    /**
     * Checks if a check-in date is selectable based on nearest arrival rules.
     * A check-in date can be selected if it is not before the nearest arrival date,
     * all days are available, or there is a specific check-in day available.
     *
     * @param checkIn The date to be checked.
     * @return True if the check-in date is selectable, false otherwise.
     */
    public boolean isCheckInDateSelectable(@NonNull Date checkIn) {
        // Any date on or after nearestArrivalDate is selectable without other checks; the last two
        // terms only decide for earlier dates.
        return !isBeforeNearestArrivalDate(checkIn) || allDaysAvailable
                || (hasCheckInData() && checkInDays.containsKey(checkIn));
    }

    /**
     * Checks if a check-out date is selectable based on nearest arrival rules and availability status.
     * A check-out date can be selected if it is not before the nearest arrival date,
     * all days are available, or it meets the availability criteria.
     *
     * @param checkIn  The check-in date.
     * @param checkOut The date to be checked as the check-out date.
     * @return True if the check-out date is selectable, false otherwise.
     */
    public boolean isCheckOutDateSelectable(@NonNull Date checkIn, @NonNull Date checkOut) {
        // The status is computed on every call, but it only matters for a check-out before
        // nearestArrivalDate when not all days are available.
        AvailabilityStatus status = determineCheckOutAvailability(checkIn, checkOut);
        return !isBeforeNearestArrivalDate(checkOut) || allDaysAvailable
                || (checkOut.after(checkIn) && (status.isAvailable() || status.isInvalidCheckIn()));
    }

    /**
     * Sets map {@link #days}.
     */
    public void setDays(@NonNull Map<Date, Integer> days) {
        // The caller's map itself is stored, so later changes made by the caller show up here.
        this.days = days;
    }
}
