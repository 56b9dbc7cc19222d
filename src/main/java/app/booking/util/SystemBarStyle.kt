/*
 * Holds a system bar color and the style for its elements, which defaults to THEMED_DARK.
 */
package app.booking.util

data class SystemBarStyle(
    val color: Int,
    val elementColor: ElementColor = ElementColor.THEMED_DARK
) {
    enum class ElementColor {
        ALWAYS_LIGHT, ALWAYS_DARK, THEMED_LIGHT, THEMED_DARK
    }
}
