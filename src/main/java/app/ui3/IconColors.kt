/*
 * Picks the colours an icon uses, switching to the theme's neutral colours when it is disabled and
 * wrapping the result with rememberUpdatedState so callers always read the latest value.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme2.CompositionLocals
import app.theme4.ContentColor

internal object IconColors {
    @Composable
    fun rememberTypeColor(
        enabled: Boolean,
        type: ElevationStyle
    ): State<Color> {
        // Only a disabled Floating style gets the neutral container colour; every other
        // combination yields Color.Unspecified.
        val color = if (!enabled && type == ElevationStyle.Floating) { CompositionLocals.getTheme().neutralColors().container() } else { Color.Unspecified }
        return rememberUpdatedState(
            newValue = color
        )
    }

    @Composable
    fun rememberIconColor(
        enabled: Boolean,
        iconColor: ContentColor,
    ): State<ContentColor> {
        // A disabled icon ignores iconColor and takes the neutral content colour.
        val color = if (!enabled) {
            ContentColor.CustomColor(CompositionLocals.getTheme().neutralColors().content())
        } else { iconColor }
        return rememberUpdatedState(
            newValue = color
        )
    }
}
