/*
 * Builds the booking display strings for orders and offers. Every piece of text goes through
 * joinNonEmpty, which skips null or empty parts and joins the rest with a spaced bullet operator.
 * The order summary puts the accommodation type before the guest counts. The offer helpers pick
 * the first title or location that is present.
 */
package app.booking.util

import android.content.Context
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.orders.Order

object BookingTextFormatter {

    /**
     * Example: ("", "Apartment") gives "Apartment", and ("A", "B") gives "A  ∙  B". If both parts
     * are empty, the result is "".
     */
    private fun joinNonEmpty(left: String?, right: String?): String {
        return listOf(left, right)
            .filter { !it.isNullOrEmpty() }
            .joinToString(separator = "  \u2219  ")
    }

    @JvmStatic
    fun guestSummary(context: Context, order: Order): String {
        var text = ""
        val accommodationType = order.accommodationType
        if (accommodationType != null && !accommodationType.isEmpty()) {
            // Joining with "" yields the type alone, without a leading separator.
            text = joinNonEmpty("", accommodationType)
        }
        val orderGuests = order.guests
        if (orderGuests != null) {
            // When the order has no guests object, the summary holds only the type, or "".
            text = joinNonEmpty(text, guestText(context, orderGuests.adults, orderGuests.children, orderGuests.babies, orderGuests.pets))
        }
        return text
    }

    fun getTitleText(offer: Offer): String {
        // The first non-null title wins, even an empty one. The bullet replacement then keeps it
        // apart from the separator that joinNonEmpty uses.
        var title = offer.attributesTitle ?: offer.generalTitle ?: offer.fullTitle ?: offer.title ?: ""
        // Replace the bullet operator with a middle dot
        title = title.replace("\u2219", "\u00b7")
        return title
    }

    fun getLocationName(offer: Offer): String {
        // An empty search heading counts as missing, so shortLocation is used. If both are null,
        // the result is "".
        var location = offer.locationTrailHeading?.search
        if (location.isNullOrEmpty()) {
            location = offer.shortLocation
        }
        
        // Fix the loction name in case it is null
        if (location == null) {
            location = ""
        }

        return location
    }

    fun getDistanceLine(offer: Offer): String {
        // Yields the distance label, then the location; either may be absent.
        return joinNonEmpty(offer.getDistanceToLocationLabel(), getLocationName(offer))
    }

    /**
     * Adds a pluralised label for each positive count, in the fixed order adults, children,
     * babies, pets. All zeros give "".
     */
    fun guestText(context: Context, adults: Int, children: Int, babies: Int, pets: Int): String {
        var text = ""
        if (adults > 0) {
            text = joinNonEmpty(
                text,
                BrandNameHelper.plural(
                    context.getString(StringResourceIds.app_booking_adults),
                    adults
                )
            )
        }
        if (children > 0) {
            text = joinNonEmpty(
                text,
                BrandNameHelper.plural(
                    context.getString(StringResourceIds.app_booking_children),
                    children
                )
            )
        }
        if (babies > 0) {
            text = joinNonEmpty(
                text,
                BrandNameHelper.plural(
                    context.getString(StringResourceIds.app_booking_babies),
                    babies
                )
            )
        }
        if (pets > 0) {
            text = joinNonEmpty(
                text,
                BrandNameHelper.plural(
                    context.getString(StringResourceIds.app_booking_pets),
                    pets
                )
            )
        }
        return text
    }
}
