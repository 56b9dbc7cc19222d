/*
 * Converts query-layer search detail models into the shared offer models. Label and amount text
 * comes from a PriceTextFormatter, and toProviderOffer combines toPrice with toBookingTypeLabel.
 * The functions keep no state.
 */
package app.mapping

import app.context.toDate
import app.context.toLocalDate
import app.query.BookingType
import app.query.ProviderOffer2
import app.query.SearchDetailsOfferDistance
import app.query.SearchDetailsOfferLocationTrail
import app.query.SearchDetailsOfferNamedItem
import app.query.SearchDetailsOfferPrice
import app.query.SearchRating
import com.teldevo.shared.common.model.Property
import com.teldevo.shared.common.model.offers.Distance
import com.teldevo.shared.common.model.offers.Info
import com.teldevo.shared.common.model.offers.LocationTrail
import com.teldevo.shared.common.model.offers.LocationTrailHeading
import com.teldevo.shared.common.model.offers.Price
import com.teldevo.shared.common.model.offers.ProviderOffer
import com.teldevo.shared.common.model.offers.Rating
import com.teldevo.shared.common.model.offers.UnitDescriptionItem
import price.PriceTextFormatter

/**
 * The when has no else branch, so a new BookingType value stops this from compiling until it gets
 * a label.
 */
fun BookingType.toBookingTypeLabel(): String = when (this) {
    BookingType.ONSITE_INQUIRY -> "inquiry"
    BookingType.ONSITE_BOOKING -> "booking"
    BookingType.OFFSITE_CLICKOUT -> "deeplink"
}

fun SearchDetailsOfferDistance.toDistance(
    labelProvider: PriceTextFormatter,
    locationLabel: String
): Distance {
    // The raw meters are kept, and the label combines the same number with type and locationLabel
    // through formatCount.
    return Distance(
        distanceInMeters,
        labelProvider.formatCount(
            distanceInMeters,
            type,
            locationLabel
        )
    )
}

fun SearchDetailsOfferLocationTrail.toLocationTrail(): LocationTrail = LocationTrail(
    level1, level2, level3
)

fun SearchDetailsOfferLocationTrail.toLocationTrailHeading(): LocationTrailHeading =
    LocationTrailHeading(details, search)

/**
 * perNightInEur is always two decimals, e.g. 89.5 gives "89.50", using the default locale, so the
 * separator may be a comma. rawPriceTotal keeps the raw value. Both currency code and labels follow
 * each price's own currency, but currency comes from perNight.
 */
fun SearchDetailsOfferPrice.toPrice(priceFormatter: PriceTextFormatter): Price {
    // The Price arguments before and after info are always null. Dates go through toLocalDate and
    // then toDate, and null stays null. A null valueInEur leaves perNightInEur null.
    // formatDuration receives the whole price.
    return Price(
        null,
        info = Info(
            arrival = arrival?.toLocalDate()?.toDate(),
            display = priceFormatter.formatDuration(this),
            duration = duration?.toInt(),
            isExact = isExact,
            dordaTixUntil = dordaTixUntil?.toLocalDate()?.toDate(),
            mode = type.value,
            perNight = priceFormatter.formatAmount(perNight.value, perNight.currencyCode),
            perNightInEur = perNight.valueInEur?.let { "%.2f".format(it) },
            total = priceFormatter.formatAmount(total.value, total.currencyCode),
            rawPriceTotal = total.value,
            currency = perNight.currencyCode,
            usePriceNoTax = usePriceNoTax
        ),
        null
    )
}

/**
 * The arguments go as name, then label. toUnitDescriptionItem passes them in the opposite order.
 */
fun SearchDetailsOfferNamedItem.toProperty(): Property = Property(
    name, label
)

fun ProviderOffer2.toProviderOffer(priceFormatter: PriceTextFormatter): ProviderOffer {
    // providerLogo is null when there is no image or no medium size. bookingType becomes
    // "inquiry", "booking" or "deeplink".
    return ProviderOffer(
        documentId = id,
        analyticsDocumentId = analyticsId,
        price = price?.toPrice(priceFormatter),
        providerLogo = providerImage?.medium?.value,
        providerName = providerName,
        visibleProviderName = providerLabel,
        deepLink = deeplink.value,
        ssa = ssa,
        bookingType = bookingType.toBookingTypeLabel()
    )
}

/**
 * ratingsCount fills both count arguments, and a null count becomes 0 for each. The stars value is
 * passed as its string form.
 */
fun SearchRating.toRating(): Rating = Rating(
    ratingsLabel, ratingsCount ?: 0, ratingsCount ?: 0, starsValue.toString()
)

fun SearchDetailsOfferNamedItem.toUnitDescriptionItem(): UnitDescriptionItem = UnitDescriptionItem(
    label, name
)
