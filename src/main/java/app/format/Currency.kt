/*
 * Immutable value pairing a display label with a currency string.
 */
package app.format

data class Currency(
        val label: String,
        val currency: String
)
