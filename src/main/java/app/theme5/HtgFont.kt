/*
 * Builds immutable text styles: Factory.create turns a resource font description and a color into
 * an HtgFont, withColor and applyVariation derive changed copies, and toTextStyle renders the
 * result. Rendering goes through a private conversion to HtgFontVariation, so fonts and variations
 * share one TextStyle construction.
 */
package app.theme5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.resources.Fonts
import app.ui.plus

data class HtgFont(
    val font: ResourceFont,
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val color: Color,
    val textTransformUppercase: Boolean,
    val isUnderline: Boolean,
    val isLineTrough: Boolean,
    val isItalic: Boolean,
) {
    companion object Factory{
        /**
         * Underline, strike-through and italic always start false here, and only a variation can
         * switch them on. The cast throws if Font does not return a ResourceFont.
         */
        fun create(
            font: Fonts.Font,
            color: Color,
        ) = HtgFont(
            font = Font(font.font) as ResourceFont,
            fontSize = font.fontSize.sp,
            lineHeight = font.lineHeight.sp,
            color = color,
            textTransformUppercase = font.isTextTransformUppercase,
            isUnderline = false,
            isLineTrough = false,
            isItalic = false,
        )
    }

    fun withColor(color: Color): HtgFont =
        this.copy(
            color = color,
        )

    /**
     * Each non-null field of the variation replaces the current value, and each null field keeps
     * it. For example, a variation with only isUnderline = true returns the same font with
     * underline on. A lineHeightModifier is combined with the chosen line height through the
     * imported plus, and Unspecified is passed when the variation has none.
     */
    fun applyVariation(variation: HtgFontVariation): HtgFont {
        return this.copy(
            font = variation.font ?: this.font,
            fontSize = variation.fontSize ?: this.fontSize,
            lineHeight = (variation.lineHeight ?: this.lineHeight)
                .plus(variation.lineHeightModifier ?: TextUnit.Unspecified),
            color = variation.color ?: this.color,
            textTransformUppercase = variation.textTransformUppercase ?: this.textTransformUppercase,
            isUnderline = variation.isUnderline ?: this.isUnderline,
            isLineTrough = variation.isLineTrough ?: this.isLineTrough,
            isItalic = variation.isItalic ?: this.isItalic,
        )
    }

    fun toTextStyle(): TextStyle =
        this.toVariation().textStyle

    /**
     * lineHeightModifier is left null here, because the modifier has already been folded into
     * lineHeight by applyVariation.
     */
    private fun toVariation(): HtgFontVariation =
        HtgFontVariation(
            font = font,
            fontSize = fontSize,
            lineHeight = lineHeight,
            color = color,
            textTransformUppercase = textTransformUppercase,
            isUnderline = isUnderline,
            isLineTrough = isLineTrough,
            isItalic = isItalic,
        )
}
