package app.theme5

import androidx.compose.ui.unit.Dp

/**
 * Holds the three elevations. Medium and large are private but still count in equals and hashCode.
 */
data class HtgElevationImpl(
    override val small: Dp,
    private val medium: Dp,
    private val large: Dp
) : Elevation
