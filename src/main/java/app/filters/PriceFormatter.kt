/*
 * Builds the localized label for a price filter pill. It chooses the default, minimum-only,
 * maximum-only or range string resource depending on which bounds are set, and substitutes amounts
 * formatted in the filter's currency.
 */
package app.filters

import android.content.res.Resources
import app.currency.CurrencyFormatter
import app.di.EnvironmentProvider
import app.resources.StringResourceIds as AppResources
import com.teldevo.shared.common.model.filters.PriceFilter

class PriceFormatter(
    private val resources: Resources,
    private val environmentProvider: EnvironmentProvider
) {
    fun formatPrice(priceFilter: PriceFilter): String {
        val hasMinValue = priceFilter.hasMinValueSet()
        val hasMaxValue = priceFilter.hasMaxValueSet()

        if (!hasMinValue && !hasMaxValue) {
            return resources.getString(AppResources.app_filters_price_format_default)
        }

        // This line is reached only when a bound is set. The currency must then be present,
        // because !! throws when values or currency is null.
        val currency = priceFilter.values?.currency!!
        val currencyFormatter = CurrencyFormatter(environmentProvider.requireEnvironment(), currency)
        val currentMin = currencyFormatter.format(priceFilter.obtainCurrentMinValue().toDouble())
        val currentMax = currencyFormatter.format(priceFilter.obtainCurrentMaxValue().toDouble())

        // For example, a minimum of 50 with no maximum picks the min string and replaces [PRICE]
        // with the formatted 50. With both bounds set, the range string is used instead.
        return if (hasMinValue && !hasMaxValue) {
            resources.getString(AppResources.app_filters_price_format_min)
                .replace("[PRICE]", currentMin)
        } else if (!hasMinValue && hasMaxValue) {
            resources.getString(AppResources.app_filters_price_format_max)
                .replace("[PRICE]", currentMax)
        } else {
            resources.getString(AppResources.app_filters_price_format_range)
                .replace("[FROM_PRICE]", currentMin)
                .replace("[TO_PRICE]", currentMax)
        }
    }
}
