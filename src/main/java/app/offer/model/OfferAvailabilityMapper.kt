/*
 * Decides whether the stay in a loaded offer's current price matches the searched dates and, if
 * so, builds its availability aggregate. It returns null when arrival or duration is missing or
 * when the stay does not match. It also returns null when there are no booking details and the
 * detail load is not yet complete. A mismatch therefore gives null, not an aggregate with
 * available set to false.
 */
@file:JvmName("OfferAvailabilityMapper")

package app.offer.model

import app.data2.plusDays
import app.data2.toEpochDay
import app.filter3.isDefaultDateRange
import app.listing.LoaderOffer as LoaderOffer2
import app.search.filter2.findDurationFilter
import app.search.filter2.parseArrival
import app.search.filter2.parseDateRangeFilterValue

fun OfferAvailabilityAggregate.Companion.toAvailabilityAggregate(loaderOffer: LoaderOffer2): OfferAvailabilityAggregate? {
    val searchParameters = loaderOffer.searchParameters
    val currentPrice = loaderOffer.searchDetailsOfferContainer?.searchDetailsOffer?.prices?.current
    val arrival = currentPrice?.arrival
    val duration = currentPrice?.duration
    return when {
        // Every later check and the result need both arrival and duration, so missing either ends
        // here.
        arrival == null -> null
        duration == null -> null
        // The offer's stay must match the searched dates: inside the date range if one is set,
        // otherwise equal to the default arrival/duration filters
        else -> searchParameters.parseDateRangeFilterValue()?.dateRange
            .let { dateRange ->
                when (dateRange) {
                    // With no explicit range, the stay is checked only when isDefaultDateRange
                    // holds: both filters must exist and match arrival and duration exactly.
                    // Otherwise the stay is accepted unchecked.
                    null -> when {
                        searchParameters.isDefaultDateRange() -> searchParameters.parseArrival()?.date
                            .let { arrivalFilterValue ->
                                searchParameters.findDurationFilter()?.duration
                                    .let {
                                        when {
                                            arrivalFilterValue == null -> null
                                            it == null -> null
                                            arrival != arrivalFilterValue -> null
                                            duration != it -> null
                                            else -> true
                                        }
                                    }
                            }

                        else -> true
                    }

                    else -> when {
                        // The comparison is by epoch day. With range days 10 to 17 and arrival on
                        // day 12, a duration of 5 ends on day 17 and passes, while 6 ends on day
                        // 18 and returns null.
                        dateRange.from.toEpochDay() > arrival.toEpochDay() -> null
                        dateRange.to.toEpochDay() < arrival.plusDays(duration).toEpochDay() -> null
                        else -> true
                    }
                }
            }.let {
                // When booking details exist, availability is their price details' isAvailable flag,
                // or false when the price details are missing.
                when (it) {
                    null -> null
                    else -> loaderOffer.jmDetails.let { payLaterDetails ->
                        when (payLaterDetails) {
                            null -> when {
                                // Without booking details, the offer counts as available only once
                                // the detail container has finished loading; until then the result
                                // stays null.
                                loaderOffer.searchDetailsOfferContainerLoadComplete -> true
                                else -> null
                            }?.let { OfferAvailabilityAggregate(it, arrival, duration) }

                            else -> OfferAvailabilityAggregate(
                                payLaterDetails.price?.isAvailable ?: false,
                                arrival,
                                duration,
                            )
                        }
                    }
                }
            }
    }
}
