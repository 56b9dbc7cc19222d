/*
 * Immutable value pairing a display label with a locale string.
 */
package app.format

data class Language(
        val label: String,
        val locale: String
)
