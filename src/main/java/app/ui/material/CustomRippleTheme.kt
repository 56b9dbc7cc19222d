/*
 * Gives ripples a color and alpha computed by Material's defaults from one fixed color.
 */
package app.ui.material

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CustomRippleTheme(private val color: Color) : RippleTheme {

    /**
     * Passed as the lightTheme argument to both default helpers, so the light-theme rules always
     * apply.
     */
    private val enabled = true

    @Composable
    override fun defaultColor(): Color = RippleTheme.defaultRippleColor(color, enabled)

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(color, enabled)
}
