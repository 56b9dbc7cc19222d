/*
 * Stateless helpers that turn a DetailsItem, search params and guests into colors and strings for
 * the details screen. The color pickers give warning precedence over success and fall back to the
 * error color. The text builders return null or a fallback string when inputs are missing, so
 * callers can hide or fill a view.
 */
package app.details2

import android.content.Context
import androidx.core.content.ContextCompat
import app.resources.ColorRes2 as ColorRes
import app.resources.StringResourceIds
import app.search.util.BrandNameHelper
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.read
import app.feed.model.DetailsItem
import java.text.SimpleDateFormat

object OfferDetailsFormatter {

    @JvmStatic
    fun getSuperLightColor(context: Context, isWarning: Boolean, isSuccess: Boolean): Int {
        // isWarning wins when both flags are true. When both are false, the error color is used.
        return when {
            isWarning -> ContextCompat.getColor(context, ColorRes.warning_super_light)
            isSuccess -> ContextCompat.getColor(context, ColorRes.success_super_light)
            else -> ContextCompat.getColor(context, ColorRes.error_super_light)
        }
    }

    @JvmStatic
    fun getNormalColor(context: Context, isWarning: Boolean, isSuccess: Boolean): Int {
        return when {
            isWarning -> ContextCompat.getColor(context, ColorRes.warning_normal)
            isSuccess -> ContextCompat.getColor(context, ColorRes.success_normal)
            else -> ContextCompat.getColor(context, ColorRes.error_normal)
        }
    }

    @JvmStatic
    fun getAvailabilityText(
        context: Context, item: DetailsItem?, isLoading: Boolean, isSuccess: Boolean
    ): String? {
        // Returns no text unless offer details are loaded and the search params report dates. A
        // null result from hasDates also returns null.
        if (item?.offerDetails == null || item.offerSearchParams.read().hasDates() != true) {
            return null
        }

        // Loading takes precedence over success, so isLoading true with isSuccess true still shows
        // the loading text.
        return when {
            isLoading -> {
                context.getString(StringResourceIds.app_details_offer_availability_loading)
            }
            isSuccess -> {
                context.getString(StringResourceIds.app_details_offer_availability_available)
            }
            else -> {
                context.getString(StringResourceIds.app_details_offer_availability_not_available)
            }
        }
    }

    @JvmStatic
    fun getDatesText(
        context: Context, dateFormat: SimpleDateFormat, searchParams: SearchParams?
    ): String {
        val searchParamsReader = searchParams?.read() ?: return context.getString(
            StringResourceIds.app_details_availability_no_dates
        )

        // Arrival and departure are read only when hasConcreteDates holds, and are then asserted
        // non-null.
        return if (searchParamsReader.hasConcreteDates()) {
            dateFormat.format(searchParamsReader.arrival!!) + " - " + dateFormat.format(
                searchParamsReader.departure!!
            )
        } else {
            context.getString(StringResourceIds.app_details_availability_no_dates)
        }
    }

    @JvmStatic
    fun getSummaryText(
        context: Context, dateFormat: SimpleDateFormat,
        searchParams: SearchParams?, guests: Guests?
    ): String? {
        // Collects at most two parts, the date range and then the guest count, joined by ", ".
        val summaryTexts = mutableListOf<String>()

        searchParams?.read()?.let { searchParamsReader ->
            if (searchParamsReader.hasConcreteDates()) {
                summaryTexts.add(
                    dateFormat.format(searchParamsReader.arrival!!) + " - " + dateFormat.format(searchParamsReader.departure!!)
                )
            }
        }

        guests?.let {
            val guestCount = it.getGuestCount()
            // A zero guest count adds nothing, so with no concrete dates and zero guests the
            // result is null.
            if (guestCount > 0) {
                summaryTexts.add(
                    BrandNameHelper.plural(
                        context.getString(StringResourceIds.app_filter_guests_with_count),
                        guestCount
                    )
                )
            }
        }

        return if (summaryTexts.isNotEmpty()) {
            summaryTexts.joinToString(", ")
        } else null
    }

    @JvmStatic
    fun getGuestsLabel(guests: Guests?): String {
        if (guests == null) return ""

        // The children and pets labels are skipped when any link in their chain is null, so only
        // the labels that are present are joined with commas.
        return listOf(
            guests.adults.activeOption.label,
            guests.children?.value?.activeOption?.label,
            guests.pets?.activeOption?.label
        ).filterNotNull().joinToString(", ")
    }
}
