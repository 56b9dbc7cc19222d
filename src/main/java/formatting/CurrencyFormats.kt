/*
 * Maps uppercase three-letter currency codes to CurrencyConfig entries, which the format extension
 * then fills with a symbol and a value. The table is built on first lookup, and forCurrency is the
 * only member callers can reach. An unknown code yields null rather than a default, so every
 * caller must handle the missing case. Every entry uses the same two placeholders, so the patterns
 * differ only in where the symbol sits and whether a no-break space separates it from the value.
 */
package formatting

/**
 * Internal, so only this module can look up configs; the object holds nothing but the read-only
 * map below, so all lookups share one table.
 */
internal object CurrencyFormats {
    /**
     * The lazy delegate defers building the map until it is first read, and Kotlin's default lazy
     * mode synchronizes that first build so later reads reuse one instance. Keys match exactly and
     * are case-sensitive, so "usd" or " USD" finds nothing. Each key repeats the first constructor
     * argument, so keep the two in step when adding an entry. A repeated key in mapOf would keep
     * only the last pair.
     */
    private val formats: Map<String, CurrencyConfig> by lazy {
        // After the code and symbol come two separator strings in the order CurrencyConfig's
        // constructor expects. Entries such as EUR (',' then '.') and USD ('.' then ',') swap
        // them, and RUB, SEK and UAH use a plain space as the second. Symbols repeat across codes
        // ($ for USD, AUD, CAD and others, kr for NOK, DKK and SEK, ￥ for JPY and CNY), so
        // rendered text alone cannot tell those currencies apart. Examples: EUR with value 12,50
        // gives 12,50, a no-break space, then €; USD with 12.50 gives $12.50; CHF with 12.50 gives
        // CHF, a no-break space, then 12.50.
        mapOf(
            "EUR" to CurrencyConfig(
                "EUR", "€", ",", ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "USD" to CurrencyConfig(
                "USD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "NOK" to CurrencyConfig(
                "NOK", "kr", ",", ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "RUB" to CurrencyConfig(
                "RUB", "₽", ",", " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "PLN" to CurrencyConfig(
                "PLN", "zł", ",", ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "GBP" to CurrencyConfig(
                "GBP", "£", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "CHF" to CurrencyConfig(
                "CHF", "CHF", ",", ".",
                pattern = "{currency}\u00A0{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "AUD" to CurrencyConfig(
                "AUD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "CAD" to CurrencyConfig(
                "CAD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "INR" to CurrencyConfig(
                "INR", "₹", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "JMD" to CurrencyConfig(
                "JMD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "NZD" to CurrencyConfig(
                "NZD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "PKR" to CurrencyConfig(
                "PKR", "₨", ".", ",",
                pattern = "{currency}\u00A0{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "PHP" to CurrencyConfig(
                "PHP", "₱", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "SGD" to CurrencyConfig(
                "SGD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "ZAR" to CurrencyConfig(
                "ZAR", "R", ".", ",",
                pattern = "{currency}\u00A0{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "TTD" to CurrencyConfig(
                "TTD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "DKK" to CurrencyConfig(
                "DKK", "kr", ",", ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "SEK" to CurrencyConfig(
                "SEK", "kr", ",", " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "MXN" to CurrencyConfig(
                "MXN", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "BRL" to CurrencyConfig(
                "BRL", "R$", ",", ".",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "UAH" to CurrencyConfig(
                "UAH", "₴", ",", " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "JPY" to CurrencyConfig(
                "JPY", "￥", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "CNY" to CurrencyConfig(
                "CNY", "￥", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "KRW" to CurrencyConfig(
                "KRW", "₩", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "HKD" to CurrencyConfig(
                "HKD", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "TWD" to CurrencyConfig(
                "TWD", "NT$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                ),
            "ARS" to CurrencyConfig(
                "ARS", "$", ".", ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
                )
            )
    }

    /**
     * Returns the entry for the code, or null when it is absent, with no fallback currency.
     * Repeated calls for the same code return the same CurrencyConfig instance held in the map.
     */
    fun forCurrency(currency: String): CurrencyConfig? {
        return formats[currency]
    }
}
