/*
 * Maps each Duration kind to numbers for the flexible-date search. Only DefaultDuration has
 * weekend start and end values, 5 and 6, and a length of 2. Nights and Weeks have no weekend
 * values and give their own night counts.
 */
package com.teldevo.calendar.flexible

import com.teldevo.calendar.flexible.FlexibleDatesViewModel.Duration

fun Duration.getWeekendStartOrNull(): Int? {
    return when (this) {
        is Duration.Nights -> null
        is Duration.Weeks -> null
        Duration.DefaultDuration -> 5
    }
}

fun Duration.getWeekendEndOrNull(): Int? {
    return when (this) {
        is Duration.Nights -> null
        is Duration.Weeks -> null
        Duration.DefaultDuration -> 6
    }
}

fun Duration.getDuration(): Int {
    return when (this) {
        is Duration.Nights -> count
        is Duration.Weeks -> nights
        Duration.DefaultDuration -> 2
    }
}
