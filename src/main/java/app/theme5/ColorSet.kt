package app.theme5

import androidx.compose.ui.graphics.Color
import app.resources.ThemeColors

/**
 * Five shades of one colour, ordered from darkest to lightest by create.
 */
interface ColorSet {
    val first: Color
    val second: Color
    val third: Color
    val fourth: Color
    val fifth: Color

    /**
     * The status tones' roles over the five shades, as packed colour values (Color.value), so the
     * Java tones (app.ui3.StatusTone) read them as plain longs.
     */
    val strong: Long get() = second.value.toLong()
    val muted: Long get() = fourth.value.toLong()
    val border: Long get() = third.value.toLong()
    val strongBorder: Long get() = first.value.toLong()

    fun copy(): ColorSet

    fun assignFrom(other: ColorSet)

    companion object {
        // Each hex string becomes a fully opaque Color.
        fun create(colors: ThemeColors.ColorPalette): ColorSet {
            return MutableColorSet(
                first = parseHexColor(colors.dark.hex),
                second = parseHexColor(colors.normal.hex),
                third = parseHexColor(colors.light.hex),
                fourth = parseHexColor(colors.extraLight.hex),
                fifth = parseHexColor(colors.superLight.hex)
            )
        }
    }
}
