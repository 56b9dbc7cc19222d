/*
 * Exposes elevation as Dp values built from raw resource numbers. Only small can be read through
 * the interface, while create also passes medium and large to the implementation.
 */
package app.theme5

import androidx.compose.ui.unit.Dp
import app.resources.Elevation as ElevationValues

interface Elevation {

    val small: Dp

    companion object {
        fun create(elevation: ElevationValues): Elevation {
            return HtgElevationImpl(
                small = Dp(elevation.small.toFloat()),
                medium = Dp(elevation.medium.toFloat()),
                large = Dp(elevation.large.toFloat())
            )
        }
    }
}
