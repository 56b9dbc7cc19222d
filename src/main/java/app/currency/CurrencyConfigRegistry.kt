/*
 * Holds a fixed table that maps a market Identifier to the currency display settings for that
 * market: currency code, symbol, decimal and grouping separators, and a pattern with placeholder
 * tokens. The table is built once, on first use, and is never changed after that.
 * DefaultCurrencyConfigProvider.load checks this table first. It falls back to
 * CurrencyFormats.forCurrency when a market has no entry here, or when the entry's currency code
 * differs from the one requested. Callers reach the table only through getConfig, so the map
 * itself is never exposed or modified.
 */
package app.currency

import app.settings.Identifier
import formatting.CurrencyConfig

/**
 * A Kotlin object is a single instance that the JVM initialises on first access. Its only state is
 * the lazily built map. So every formatter in the process shares one table, and adding an entry
 * changes the output for every market that uses that key.
 */
object CurrencyConfigRegistry {

    /**
     * lazy uses its default synchronized mode, so concurrent first calls still build the map
     * exactly once and every caller sees the same instance. mapOf returns a read-only Map. If the
     * same Identifier appeared twice in the list, the later pair would silently replace the
     * earlier one. Each new market key must therefore be unique. Lookups use the map's key
     * equality on Identifier, so a caller's Identifier must compare equal to the one constructed
     * here.
     */
    private val configsByMarket: Map<Identifier, CurrencyConfig> by lazy {
        mapOf(
            Identifier("de_de") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("de_at") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("de_ch") to CurrencyConfig(
                currencyCode = "CHF",
                currencySymbol = "CHF",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{currency}\u00A0{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("en_gb") to CurrencyConfig(
                currencyCode = "GBP",
                currencySymbol = "£",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("en_us") to CurrencyConfig(
                currencyCode = "USD",
                currencySymbol = "$",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("es_es") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("fr_fr") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("it_it") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("nl_nl") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("pl_pl") to CurrencyConfig(
                currencyCode = "PLN",
                currencySymbol = "zł",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("no_no") to CurrencyConfig(
                currencyCode = "NOK",
                currencySymbol = "kr",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("ru_ru") to CurrencyConfig(
                currencyCode = "RUB",
                currencySymbol = "₽",
                decimalSeparator = ",",
                groupingSeparator = " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("sv_se") to CurrencyConfig(
                currencyCode = "SEK",
                currencySymbol = "kr",
                decimalSeparator = ",",
                groupingSeparator = " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("da_dk") to CurrencyConfig(
                currencyCode = "DKK",
                currencySymbol = "kr",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("en_au") to CurrencyConfig(
                currencyCode = "AUD",
                currencySymbol = "$",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("es_mx") to CurrencyConfig(
                currencyCode = "MXN",
                currencySymbol = "$",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("pt_br") to CurrencyConfig(
                currencyCode = "BRL",
                currencySymbol = "R$",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("nl_be") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{currency}\u00A0{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("ja_jp") to CurrencyConfig(
                currencyCode = "JPY",
                currencySymbol = "¥",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("zh_cn") to CurrencyConfig(
                currencyCode = "CNY",
                currencySymbol = "￥",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("en_ca") to CurrencyConfig(
                currencyCode = "CAD",
                currencySymbol = "$",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("en_hk") to CurrencyConfig(
                currencyCode = "HKD",
                currencySymbol = "$",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("ko_kr") to CurrencyConfig(
                currencyCode = "KRW",
                currencySymbol = "₩",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_us") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_de") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_pl") to CurrencyConfig(
                currencyCode = "PLN",
                currencySymbol = "zł",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_fr") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_nl") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_uk") to CurrencyConfig(
                currencyCode = "GBP",
                currencySymbol = "£",
                decimalSeparator = ".",
                groupingSeparator = ",",
                pattern = "{currency}{value}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_it") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_es") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("casamundo_se") to CurrencyConfig(
                currencyCode = "SEK",
                currencySymbol = "kr",
                decimalSeparator = ",",
                groupingSeparator = " ",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            ),
            Identifier("case_vacanza_it_wl") to CurrencyConfig(
                currencyCode = "EUR",
                currencySymbol = "€",
                decimalSeparator = ",",
                groupingSeparator = ".",
                pattern = "{value}\u00A0{currency}",
                currencyPlaceholder = "{currency}",
                valuePlaceholder = "{value}"
            )
        )
    }

    /**
     * Returns null for any market that is not listed. The id strings here are all lower case with
     * underscores, and this method does no normalisation of its own, so the caller must supply a
     * matching Identifier. A null result sends DefaultCurrencyConfigProvider to the
     * CurrencyFormats lookup by currency code. The first call to this method is what triggers the
     * lazy build of the table.
     */
    fun getConfig(market: Identifier): CurrencyConfig? {
        // Several currencies share a symbol: "$" is used for USD, AUD, MXN, CAD and HKD, and "kr"
        // for NOK, SEK and DKK. zh_cn uses the fullwidth "￥" while ja_jp uses "¥". Because of
        // this, the symbol alone does not identify a currency; only currencyCode does. The
        // provider therefore compares currencyCode, never the symbol, when deciding whether to
        // keep an entry returned here.
        return configsByMarket[market]
    }
}
