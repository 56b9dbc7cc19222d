package app.theme5

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Concrete data class implementation of the [ShapeSet] interface.
 *
 * Provides the resolved **shape tokens** constructed from [HtgRadius] values.
 */
private data class HtgShapesImpl(

    override val rectangle: ShapeProvider,

    // Shape with the small corner radius.
    override val small: ShapeProvider,

    // Shape with the medium corner radius.
    override val medium: ShapeProvider,

    // Shape with the large corner radius.
    override val large: ShapeProvider,

    // Fully rounded (circle) shape.
    override val pill: ShapeProvider,

    // Large corners except a sharp top-end corner.
    override val chatUser: ShapeProvider,

    // Large corners except a sharp top-start corner.
    override val chatPartner: ShapeProvider,

    // Large top corners, sharp bottom corners.
    override val bottomSheet: ShapeProvider,

    // Small top corners, sharp bottom corners.
    override val tabSelectionUnderline: ShapeProvider

) : ShapeSet {

    /**
     * Companion responsible for constructing shape tokens using the radius system.
     */
    companion object Companion {

        /**
         * Creates a shape collection using provided [HtgRadius] values and fallback defaults.
         *
         * @param radius The radius tokens used to define corner rounding.
         */
        fun createShapes(radius: HtgRadius): ShapeSet {
            // rectangle reuses LocalShapeProvider.defaultShape and pill is CircleShape, so neither
            // follows radius. Start and end corners swap sides in right-to-left layouts. The
            // corners meant to be sharp use radius.zero, so they are sharp only when that value is
            // 0 dp. Each call builds new shape instances.
            return HtgShapesImpl(
                rectangle = LocalShapeProvider.defaultShape,
                small = HtgShapeImpl(RoundedCornerShape(radius.small)),
                medium = HtgShapeImpl(RoundedCornerShape(radius.medium)),
                large = HtgShapeImpl(RoundedCornerShape(radius.large)),
                pill = HtgShapeImpl(CircleShape),
                chatUser = HtgShapeImpl(
                    RoundedCornerShape(
                        bottomStart = radius.large,
                        bottomEnd = radius.large,
                        topEnd = radius.zero,
                        topStart = radius.large
                    )
                ),
                chatPartner = HtgShapeImpl(
                    RoundedCornerShape(
                        bottomStart = radius.large,
                        bottomEnd = radius.large,
                        topEnd = radius.large,
                        topStart = radius.zero
                    )
                ),
                bottomSheet = HtgShapeImpl(
                    RoundedCornerShape(
                        topStart = radius.large,
                        topEnd = radius.large,
                        bottomEnd = radius.zero,
                        bottomStart = radius.zero,
                    )
                ),
                tabSelectionUnderline = HtgShapeImpl(
                    RoundedCornerShape(
                        topStart = radius.small,
                        topEnd = radius.small,
                        bottomEnd = radius.zero,
                        bottomStart = radius.zero,
                    )
                )
            )
        }
    }
}
