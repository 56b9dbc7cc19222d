package app.availability;

import io.reactivex.Single;

import java.time.LocalDate;

public interface AvailabilitySource {

    /**
     * Returns a raw Single for the given string and two dates.
     */
    Single fetchAvailability(String str, LocalDate localDate, LocalDate localDate2);
}
