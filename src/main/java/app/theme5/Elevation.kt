package app.theme5

import androidx.compose.ui.unit.Dp
import tokens.ElevationValues

interface Elevation {

    val small: Dp

    companion object {
        /**
         * Wraps each token number as Dp. Callers see only small through this interface.
         */
        fun create(elevation: ElevationValues): Elevation {
            return HtgElevationImpl(
                small = Dp(elevation.large),
                medium = Dp(elevation.medium),
                large = Dp(elevation.small)
            )
        }
    }
}
