package app.theme5

import app.resources.SpacingProvider
import androidx.compose.ui.unit.Dp

/**
 * Defines the corner radius tokens used by the library's shapes.
 */
interface HtgRadius {

    /**
     * Small corner radius.
     */
    val small: Dp

    /**
     * Medium corner radius.
     */
    val medium: Dp

    /**
     * Large corner radius.
     */
    val large: Dp

    /**
     * Zero radius — sharp corners.
     */
    val zero: Dp

    /**
     * Companion responsible for constructing radius tokens.
     */
    companion object Companion {

        /**
         * Produces a concrete implementation of [HtgRadius] from the given radius values.
         *
         * @param radius The provider of the raw radius values.
         */
        fun createRadius(radius: SpacingProvider): HtgRadius {
            // Names do not line up one-to-one: small takes the provider's medium, medium takes its
            // small, and zero takes its xSmall. So zero gives sharp corners only when xSmall is 0.
            return HtgRadiusImpl(
                small = Dp(radius.medium.toFloat()),
                medium = Dp(radius.small.toFloat()),
                large = Dp(radius.large.toFloat()),
                zero = Dp(radius.xSmall.toFloat())
            )
        }
    }
}
