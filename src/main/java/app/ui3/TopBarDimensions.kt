package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CompositionLocals
import app.theme5.headlineStyle

/**
 * Top bar dimensions (the Kotlin form of DimensionTokens.java): the heights are fixed, 56 dp and
 * 112 dp; paddings, title style and elevation follow the current theme.
 */
object DimensionTokens {

    fun smallHeight(): Dp = 56.dp

    fun largeHeight(): Dp = 112.dp

    fun notScrolledElevation(): Dp = 0.dp

    @Composable
    fun scrolledElevation(): Dp = CompositionLocals.elevation.small

    @Composable
    fun titleExpandedStartPadding(): Dp = CompositionLocals.spacing.spacingSmall

    @Composable
    fun titleCollapsedStartPadding(): Dp = CompositionLocals.spacing.spacingMedium

    @Composable
    fun titleBottomPadding(): Dp = CompositionLocals.spacing.spacingSmall

    /** The headline variation of the theme's headline (large heading) font. */
    @Composable
    fun titleTextStyle(): TextStyle = CompositionLocals.fonts.headingLarge.headlineStyle().toTextStyle()

    /** Elevation from none to the scrolled elevation as the bar collapses. */
    @Composable
    fun fractionMapper(): FractionMapper = TopBarElevationCalculator(notScrolledElevation(), scrolledElevation())
}
