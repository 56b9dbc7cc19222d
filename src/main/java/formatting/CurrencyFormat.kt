/*
 * Fills the pattern, replacing the currency placeholder first and then the value placeholder.
 */
package formatting

fun CurrencyConfig.format(value: String): String =
    pattern
        .replace(currencyPlaceholder, currencySymbol)
        .replace(valuePlaceholder, value)
