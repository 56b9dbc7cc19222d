package formatting

/**
 * Display settings of one currency: its code and symbol, the separators for the amount, and the
 * pattern that places the symbol before or after the amount ("{value} {currency}").
 */
data class CurrencyConfig(
    val currencyCode: String,
    val currencySymbol: String,
    val decimalSeparator: String,
    val groupingSeparator: String,
    val pattern: String,
    val currencyPlaceholder: String,
    val valuePlaceholder: String,
)
