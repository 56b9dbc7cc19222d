package app.availability;

import com.teldevo.data.models.AvailabilityCalendar;

import io.reactivex.Single;

import java.time.LocalDate;

public interface AvailabilitySource {

    /**
     * Returns the offer's availability calendar between the two dates.
     */
    Single<AvailabilityCalendar> fetchAvailability(String offerId, LocalDate from, LocalDate to);
}
