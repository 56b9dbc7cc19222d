/*
 * Maps an Offer2 to the shared Offer model and derives an OfferStatus for it. toOffer reads the
 * optional accommodation, booking, price and analytics sections through safe calls, so a missing
 * section leaves its fields null (or zero for counts) instead of throwing. It hands the price
 * block to toPrice, and both use the same PriceTextFormatter for every label they format.
 */
package app.mapping

import app.context.toDate
import app.context.toLocalDate
import app.data2.HlsStreams
import app.data2.ImageSet
import app.offer.html.OfferHtmlDetailsAggregate
import app.offer.model.Offer2
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.Properties
import com.teldevo.shared.common.model.offers.Discount
import com.teldevo.shared.common.model.offers.Info
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.Price
import com.teldevo.shared.common.model.offers.StrikedPrice
import offers.price.OfferStrikedPriceAggregate
import price.PriceTextFormatter

/**
 * The safe cast gives null when details are absent and also when they are another details type, so
 * only HTML details yield a tooltip.
 */
fun OfferStrikedPriceAggregate.extractValue(): String? {
    return (this.details as? OfferHtmlDetailsAggregate)?.value
}

/**
 * Counts default to 0 while their labels stay null, so only the label tells a missing count from a
 * real zero. isCompleted is true for every mapped offer.
 */
fun Offer2.toOffer(labelProvider: PriceTextFormatter): Offer {
    return Offer(
        id = id,
        accommodationType = accommodation?.accommodationTypeLabel,
        analytics = analyticsContext?.jsonValues,
        bedrooms = accommodation?.bedroomsCount ?: 0,
        bedroomsLabel = accommodation?.bedroomsCount?.toString(),
        bookingType = booking?.bookingType?.toBookingTypeLabel(),
        childrenData = booking?.providerOffers?.map { it.toProviderOffer(labelProvider) },
        deepLink = booking?.deeplink?.value,
        discountTooltip = price?.strikedPrice?.extractValue(),
        distances = accommodation?.distances?.associate { it.type.value to it.toDistance(labelProvider, accommodation?.location?.label ?: "") },
        geoLocation = accommodation?.location?.coordinates?.toLatLon(),
        images = accommodation?.media?.mapNotNull {
            // Only ImageSet entries become images. HLS streams and any other media are dropped by
            // mapNotNull, so media holding only video gives an empty list, not null.
            when (it) {
                is ImageSet -> it.toImage()
                is HlsStreams -> null
                else -> null
            }
        },
        instantBooking = if (booking?.instantBooking == true) "Instant Booking" else null,
        locationIds = accommodation?.location?.id?.value?.let { listOf(it) },
        locationTrail = accommodation?.location?.trail?.toLocationTrail()?.let { listOf(it) },
        locationTrailHeader = accommodation?.location?.trail?.search,
        locationTrailHeading = accommodation?.location?.trail?.toLocationTrailHeading(),
        maximumPersons = accommodation?.maxPersonsCount ?: 0,
        maximumPersonsLabel = accommodation?.maxPersonsCount?.toString(),
        price = toPrice(labelProvider),
        providerName = booking?.providerName,
        ratings = accommodation?.rating?.toRating(),
        shortLocation = accommodation?.location?.label,
        bathroomsLabel = accommodation?.bathroomsCount?.toString(),
        generalTitle = accommodation?.title?.general,
        unitTitle = accommodation?.title?.unit,
        attributesTitle = accommodation?.title?.attributes,
        properties = accommodation?.amenities?.map { it.toProperty() }?.let { Properties(it) },
        unitDetails = accommodation?.unit?.details?.map { it.toUnitDescriptionItem() },
        unitAmenities = accommodation?.unit?.amenities?.map { it.toUnitDescriptionItem() },
        isCompleted = true,
        analyticsSchema = analyticsContext?.jsonSchema?.value,
    )
}

/**
 * perNightInEur is formatted with the default locale, so the decimal separator can be a comma,
 * e.g. 12.5 → "12,50".
 */
private fun Offer2.toPrice(labelProvider: PriceTextFormatter): Price {
    // Info is always created, even when price and availability are both null. discount and
    // strikedPrice are null when their sources are missing.
    return Price(
        discount = price?.strikedPrice?.discount?.let { Discount(label = it) },
        info = Info(
            arrival = availability?.arrivalDate?.toLocalDate()?.toDate(),
            display = price?.let {
                labelProvider.formatRange(it)
            },
            duration = availability?.durationInDays?.toInt(),
            isExact = price?.isExact,
            dordaTixUntil = null,
            mode = price?.type?.value,
            perNight = price?.perNight?.let {
                // perNight is shown in its own currency. The EUR value is formatted separately
                // below, with no currency.
                labelProvider.formatAmount(
                    it.value,
                    it.currencyCode
                )
            },
            perNightInEur = price?.perNight?.valueInEur?.let { String.format("%.2f", it.toDouble()) },
            total = price?.travelPrice?.let {
                labelProvider.formatAmount(
                    it.value,
                    it.currencyCode
                )
            },
            usePriceNoTax = price?.usePriceNoTax,
            rawPriceTotal = price?.travelPrice?.value,
            currency = price?.travelPrice?.currencyCode,
        ),
        strikedPrice = price?.strikedPrice?.let {
            // This block runs only when price yielded a non-null strikedPrice, and the !! on price
            // relies on that. The price type is passed on to formatPrice.
            StrikedPrice(
                display = labelProvider.formatPrice(it, price!!.type),
            )
        },
    )
}

fun Offer2?.toOfferStatus(): OfferStatus {
    return when {
        // This is checked first so the later branches can read status without a null check.
        this == null || !status.isSet -> OfferStatus.NOT_LOADED
        !status.isComplete -> OfferStatus.INCOMPLETE
        // If the offer is available and loaded but has no accommodation, the status is
        // NOT_AVAILABLE.
        status.isAvailable && status.isLoaded -> when {
            accommodation == null -> OfferStatus.NOT_AVAILABLE
            else -> OfferStatus.LOADED
        }
        else -> when {
            // Reached when the status is complete but not both available and loaded. For example,
            // available but not loaded with accommodation gives LOADED_DIRTY, and without
            // accommodation it gives NOT_LOADED.
            accommodation == null -> OfferStatus.NOT_LOADED
            else -> OfferStatus.LOADED_DIRTY
        }
    }
}
