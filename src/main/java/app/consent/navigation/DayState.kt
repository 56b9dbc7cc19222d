/*
 * Lists day states; lowerCaseName lowercases with Locale.ROOT, for example "not_allowed", whatever
 * the device locale.
 */
package app.consent.navigation

import java.util.Locale

enum class DayState {

    AVAILABLE, DESELECTED, NOT_ALLOWED, UNAVAILABLE;

    val lowerCaseName: String
        get() = name.lowercase(Locale.ROOT)
}
