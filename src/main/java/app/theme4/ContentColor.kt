/*
 * Models a content color as a closed set of tokens that become a concrete Compose Color only at
 * composition time, through resolve. Seven tokens read a shade from the theme held in
 * CompositionLocals. CustomColor carries a fixed color, UnspecifiedColor yields Color.Unspecified,
 * and LocalContentColorAndAlpha combines the ambient content color with the ambient content alpha.
 * Each subtype overrides toString with a short label.
 */
package app.theme4

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals

sealed class ContentColor {

    /**
     * Must run inside composition because the theme and local values are read from it. The when is
     * exhaustive over the sealed subtypes, so a new subtype needs a branch here.
     */
    @Composable
    fun resolve(): Color = when (this) {
        ErrorColor -> CompositionLocals.theme.error.second
        GrayDarkColor -> CompositionLocals.theme.gray.first
        GrayExtraDarkColor -> CompositionLocals.theme.gray.baseColor
        PrimaryColor -> CompositionLocals.theme.primary.second
        SuccessColor -> CompositionLocals.theme.success.second
        WarningColor -> CompositionLocals.theme.warning.second
        WhiteColor -> CompositionLocals.theme.gray.fifth
        is CustomColor -> color
        UnspecifiedColor -> Color.Companion.Unspecified
        // The current content alpha replaces the local color's own alpha. For example, a color
        // with alpha 1.0 and a content alpha of 0.6 resolves to alpha 0.6.
        LocalContentColorAndAlpha -> LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    }

    data object ErrorColor : ContentColor() {
        override fun toString(): String = "Error"
    }

    data object GrayDarkColor : ContentColor() {
        override fun toString(): String = "GrayDark"
    }

    data object GrayExtraDarkColor : ContentColor() {
        override fun toString(): String = "GrayExtraDark"
    }

    data object PrimaryColor : ContentColor() {
        override fun toString(): String = "Primary"
    }

    data object SuccessColor : ContentColor() {
        override fun toString(): String = "Success"
    }

    data object WarningColor : ContentColor() {
        override fun toString(): String = "Warning"
    }

    data object WhiteColor : ContentColor() {
        override fun toString(): String = "White"
    }

    data class CustomColor(val color: Color) : ContentColor() {
        override fun toString(): String = "Custom(color=$color)"
    }

    data object UnspecifiedColor : ContentColor() {
        override fun toString(): String = "Unspecified"
    }

    data object LocalContentColorAndAlpha : ContentColor() {
        override fun toString(): String = "LocalContentColorAndAlpha"
    }
}
