package formatting

fun CurrencyConfig.format(value: String): String =
    pattern
        .replace(currencyPlaceholder, code)
        .replace(valuePlaceholder, value)
