package app.theme5

import androidx.compose.ui.unit.Dp

/**
 * Concrete data class implementation of the [HtgRadius] interface.
 */
internal data class HtgRadiusImpl(

    override val zero: Dp,

    override val small: Dp,

    override val medium: Dp,

    override val large: Dp
) : HtgRadius
