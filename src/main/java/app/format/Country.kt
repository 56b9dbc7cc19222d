/*
 * Immutable value holding a country's label, locale, domain and market strings.
 */
package app.format

data class Country(
        val label: String,
        val locale: String,
        val domain: String,
        val market: String
)
