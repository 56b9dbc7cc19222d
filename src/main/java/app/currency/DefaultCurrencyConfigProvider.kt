/*
 * Chooses the CurrencyConfig for an environment, using the registry table first and the
 * CurrencyFormats catalogue by currency code second. It throws an EnvironmentError when the
 * catalogue has no config for the chosen code.
 */
package app.currency

import app.environment2.Environment
import app.environment2.EnvironmentErrorCode
import app.settings.Identifier
import com.teldevo.sdk.model.environment.EnvironmentError
import com.teldevo.sdk.model.error.ModelError
import formatting.CurrencyConfig
import formatting.CurrencyFormats

object DefaultCurrencyConfigProvider : PaymentIconLoader {

    // Prefers the market's own config; falls back to a lookup by the requested or the market's default currency.
    override fun load(environment: Environment, currencyCode: String?): CurrencyConfig {
        val market = environment.settings.country.market
        val defaultCurrencyCode = environment.settings.currency.code
        var currencyConfig = CurrencyConfigRegistry.getConfig(market)

        if (currencyConfig == null) {
            currencyConfig = if (currencyCode != null) {
                findCurrencyConfig(market, currencyCode)
            } else {
                findCurrencyConfig(market, defaultCurrencyCode)
            }
        } else {
            // Example: market de_ch has a CHF registry entry. A request with a null code and
            // default "CHF" keeps that entry. A request for "EUR" switches to
            // CurrencyFormats.forCurrency("EUR"). A request for "CHF" keeps the entry even if the
            // default differs.
            if (currencyConfig.currencyCode != currencyCode) {
                currencyConfig = if (currencyCode != null) {
                    findCurrencyConfig(market, currencyCode)
                } else {
                    if (currencyConfig.currencyCode != defaultCurrencyCode) {
                        findCurrencyConfig(market, defaultCurrencyCode)
                    } else {
                        currencyConfig
                    }
                }
            }
        }

        return currencyConfig
    }

    private fun findCurrencyConfig(market: Identifier, currencyCode: String): CurrencyConfig {
        return CurrencyFormats.forCurrency(currencyCode) ?: throw createCurrencyError(market, currencyCode)
    }

    private fun createCurrencyError(market: Identifier, currencyCode: String?): ModelError {
        // Throws the EnvironmentError directly, naming the market id and the code. load passes it
        // on to its caller, such as CurrencyFormatter.format.
        throw EnvironmentError(
            subcategory = EnvironmentErrorCode.currencyConfig(),
            message = "Can not find currency config for environment " +
                    "market: ${market.id}, currencyCode: $currencyCode",
            cause = null)
    }
}
