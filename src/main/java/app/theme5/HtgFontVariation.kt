/*
 * Describes a partial text style in which every null field means "leave unchanged", and turns
 * whatever is set into a Compose TextStyle. Instances come from resource definitions through
 * Factory.create or are built directly. HtgFont merges them into its own values and reuses
 * textStyle to render itself.
 */
package app.theme5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.resources.FontVariations

data class HtgFontVariation(
    val font: ResourceFont? = null,
    val fontSize: TextUnit? = null,
    val lineHeight: TextUnit? = null,
    val lineHeightModifier: TextUnit? = null,
    val color: Color? = null,
    val textTransformUppercase: Boolean? = null,
    val isUnderline: Boolean? = null,
    val isLineTrough: Boolean? = null,
    val isItalic: Boolean? = null,
) {
    /**
     * Only the font is taken from the resource variation, and every other field stays null.
     */
    companion object Factory {
        fun create(variation: FontVariations.FontVariation) =
            HtgFontVariation(
                font = variation.font?.let { Font(it) as ResourceFont },
            )
    }

    /**
     * Computed once when the instance is constructed. Unset fields become Unspecified or null, and
     * weight is always Normal. textTransformUppercase and lineHeightModifier are not read, so the
     * TextStyle carries no uppercase.
     */
    val textStyle = TextStyle(
        color = color ?: Color.Unspecified,
        fontSize = fontSize ?: TextUnit.Unspecified,
        fontWeight = FontWeight.Normal,
        fontStyle = if (isItalic == true) { FontStyle.Italic } else { null },
        fontFamily = font?.let { FontFamily(it) },
        textDecoration =
            if (isUnderline == true && isLineTrough == true) {
                TextDecoration.combine(arrayOf(TextDecoration.Underline, TextDecoration.LineThrough).toList())
            } else if (isUnderline == true) {
                TextDecoration.Underline
            } else if (isLineTrough == true) {
                TextDecoration.LineThrough
            } else {
                null
            },
        lineHeight = lineHeight ?: TextUnit.Unspecified,
        platformStyle = PlatformTextStyle(false),
        lineHeightStyle = LineHeightStyle(alignment = LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None),
    )
}
