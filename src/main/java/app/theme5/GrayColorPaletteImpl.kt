/*
 * Implements the gray palette on top of MutableColorSet. The base and accent colors are kept in
 * Compose state, so composables that read them update when they change. The fifth shade reads and
 * writes the accent state.
 */
package app.theme5

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

internal class GrayColorPaletteImpl(
    baseColor: Color,
    first: Color,
    second: Color,
    third: Color,
    fourth: Color,
    fifth: Color,
) : MutableColorSet(first, second, third, fourth, fifth), GrayColorPalette {
    override fun copy(): GrayColorPalette {
        // Builds a palette with new state holders from the current values, so later changes to the
        // copy do not reach this palette.
        return GrayColorPaletteImpl(
            baseColor = baseColor,
            first = first,
            second = second,
            third = third,
            fourth = fourth,
            fifth = accentColor,
        )
    }

    // The fifth shade is backed by the accent color state.
    override var fifth: Color
        get() = accentColor
        set(color) = setAccentColor(color)
    /**
     * With structural equality, writing a Color equal to the current one does not notify readers.
     */
    private val baseColorState = mutableStateOf(baseColor, structuralEqualityPolicy())
    private val accentColorState = mutableStateOf(fifth, structuralEqualityPolicy())

    override val accentColor get() = accentColorState.value
    override val baseColor get() = baseColorState.value

    override fun assignFrom(other: ColorSet) {
        // Any other ColorSet fails with IllegalArgumentException before a field is changed.
        require(other is GrayColorPalette) { "other must be HtgGrayColorPalette" }
        setBaseColor(other.baseColor)
        first = other.first
        second = other.second
        third = other.third
        fourth = other.fourth
        setAccentColor(other.accentColor)
    }

    fun setBaseColor(color: Color) {
        baseColorState.value = color
    }

    fun setAccentColor(color: Color) {
        accentColorState.value = color
    }
}
