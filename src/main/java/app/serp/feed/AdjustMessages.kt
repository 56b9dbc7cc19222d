/*
 * Maps an AlternativeType to the localized hint that tells the user which part of the search to
 * adjust.
 */
package app.serp.feed

import android.content.Context
import app.feed.model.AlternativeSearchItem.AlternativeType
import app.resources.StringResourceIds

object AdjustMessages {

    /**
     * Lets Java callers call this as a static method on AdjustMessages.
     */
    @JvmStatic
    fun getAdjustMessage(context: Context, type: AlternativeType?): CharSequence =
        when (type) {
            // FALLBACK_DATES and CLOSEST_DATES share the adjust-dates text. A null type or any
            // type not listed here falls to an empty string.
            AlternativeType.FALLBACK_DATES -> context.getString(
                StringResourceIds.app_serp_list_alternative_adjust_dates,
            )

            AlternativeType.CLOSEST_DATES -> context.getString(
                StringResourceIds.app_serp_list_alternative_adjust_dates,
            )

            AlternativeType.PRICE_RANGE -> context.getString(
                StringResourceIds.app_serp_list_alternative_adjust_prices,
            )

            AlternativeType.AMENITIES_FILTER -> context.getString(
                StringResourceIds.app_serp_list_alternative_adjust_amenities,
            )

            AlternativeType.ACCOMMODATION_TYPE_FILTER -> context.getString(
                StringResourceIds.app_serp_list_alternative_adjust_accommodations,
            )

            else -> ""
        }
}
