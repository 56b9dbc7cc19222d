/*
 * Returns the PriraRaType whose value equals the string, or null if none matches.
 */
package app.model.prirara

internal fun PriraRaType.Companion.findByValue(value: String): PriraRaType? =
    PriraRaType.entries.find { it.value == value }
