/*
 * Turns a Double into a currency string for the current environment. It loads the config through
 * the provider, builds a NumberFormat from that config's separators and from the rule list,
 * formats the number, and then lets the config wrap the result.
 */
package app.currency

import app.environment2.StateHolder
import formatting.NumberFormat
import formatting.NumberFormatter
import formatting.NumberRounding
import formatting.format

class CurrencyFormatter(
    private val environmentProvider: StateHolder,
    private val currencyConfigProvider: PaymentIconLoader,
    private val currencyCode: String?,
    private val rules: List<Rule>
) {

    constructor(
        environmentProvider: StateHolder,
        currencyCode: String? = null,
        rules: List<Rule> = emptyList()
    ) : this(
        environmentProvider,
        DefaultCurrencyConfigProvider,
        currencyCode,
        rules
    )

    fun format(value: Double): String {
        // The config is reloaded on every call from the holder's current state, so a change of
        // market or currency applies to the next call without rebuilding the formatter.
        val currencyConfig = currencyConfigProvider.load(environmentProvider.state, currencyCode)
        val numberFormat = NumberFormat(
            decimalSeparator = currencyConfig.decimalSeparator,
            groupingSeparator = currencyConfig.groupingSeparator,
            minimumFractionDigits = rules.filterIsInstance<MinimumFractionDigits>().firstOrNull()?.value
                ?: 0,
            maximumFractionDigits = rules.filterIsInstance<MaximumFractionDigits>().firstOrNull()?.value
                ?: 0,
            roundingMode = rules.firstNotNullOfOrNull { rule ->
                when (rule) {
                    // The when matches by equals. RoundingRule is not a data class, so only the
                    // shared UP and DOWN instances match. The first one found in the list wins.
                    RoundingRule.UP -> NumberRounding.UP
                    RoundingRule.DOWN -> NumberRounding.DOWN
                    else -> null
                }
            } ?: NumberRounding.NONE
        )
        return currencyConfig.format(NumberFormatter(numberFormat).format(value))
    }
}
