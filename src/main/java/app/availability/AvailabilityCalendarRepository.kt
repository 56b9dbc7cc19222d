package app.availability

import app.booking.util.AvailabilityCalendar2
import app.network.ApiService
import app.offer.price.UnavailableOfferCache
import com.teldevo.data.models.AvailabilityCalendar
import com.teldevo.data.models.AvailabilityCalendarResult
import io.reactivex.Single
import java.time.LocalDate
import java.time.Period
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Date

class AvailabilityCalendarRepository(
    private val mainApi: ApiService,
    private val offerAvailabilityCache: UnavailableOfferCache
) : AvailabilitySource {

    override fun fetchAvailability(
        offerId: String,
        from: LocalDate,
        to: LocalDate,
    ): Single<AvailabilityCalendar>{
        // Counted by calendar month, so partial months are included. For example, from the 15th of
        // one month to the 10th two months later gives 2. If to is before from, the value is negative.
        val monthToLoad = ChronoUnit.MONTHS.between(YearMonth.from(from), YearMonth.from(to)).toInt()
        val monthNumber = from.monthValue
        val year = from.year

        return mainApi.getAvailabilityCalendar(
            offerId,
            monthToLoad,
            monthNumber,
            year
        ).map {
            unwrapCalendar(it)
        }.map { calendar ->
            if(!calendar.isAllDaysAvailable && calendar.hasCheckInData()){
                calendar.setDays(AvailabilityCalendar2.buildAvailability(
                    removeUnavailableDurations(offerId, checkInDays = calendar.checkInDays!!) ,
                    from,
                    to
                ))
            }
            calendar
        }
    }

    private fun unwrapCalendar(result: AvailabilityCalendarResult): AvailabilityCalendar {
        // Throwing here inside map turns the returned Single into an error.
        return if (!result.isHasErrors && result.availabilityCalendar != null) {
            result.availabilityCalendar
        } else if (result.isHasErrors) {
            throw IllegalArgumentException(result.errorMessage.toString())
        } else{
            throw IllegalArgumentException("No data returned from the API: the content and error fields are empty.")
        }
    }

    private fun removeUnavailableDurations(
        offerId: String,
        checkInDays: MutableMap<Date, MutableList<Int>>
    )
    : MutableMap<Date, MutableList<Int>> {

        // Removes the cached unavailable offer durations from the check-in days
        // and drops dates that have no durations left.

        // Ideally availability calendar should be represented and returned in a more "semantic" way.
        // Something like: offer starts on (date) with potential durations of (list of numbers)

        checkInDays.keys.toSet().forEach {  date ->
            val unavailableDurations = offerAvailabilityCache.getUnavailableDurations(offerId, date)
            if(!unavailableDurations.isEmpty()){
                // The date is dropped once its last duration is removed, so no date keeps an empty
                // list.
                checkInDays[date]?.removeAll(unavailableDurations)?.also {
                    if (checkInDays[date]?.isEmpty() == true) {
                        checkInDays.remove(date)
                    }
                }
            }
        }
        // The same map instance is returned after being changed in place.
        return checkInDays;
    }
}
