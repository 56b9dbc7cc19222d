package app.theme5

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Concrete data class implementation of the [ShapeSet] interface.
 *
 * Provides the resolved **shape tokens** constructed from [HtgRadius] values.
 */
private data class HtgShapesImpl(

    private val rectangle: ShapeProvider,

    // Shape with the small corner radius.
    private val small: ShapeProvider,

    // Shape with the medium corner radius.
    private val medium: ShapeProvider,

    // Shape with the large corner radius.
    private val large: ShapeProvider,

    // Fully rounded (circle) shape.
    private val pill: ShapeProvider,

    // Large corners except a sharp top-end corner.
    private val chatUser: ShapeProvider,

    // Large corners except a sharp top-start corner.
    private val chatPartner: ShapeProvider,

    // Large top corners, sharp bottom corners.
    private val bottomSheet: ShapeProvider,

    // Small top corners, sharp bottom corners.
    private val tabSelectionUnderline: ShapeProvider

) : ShapeSet {

    // ShapeSet is a Java interface: its getters are overridden as functions.
    override fun getRectangle(): ShapeProvider = rectangle
    override fun getSmall(): ShapeProvider = small
    override fun getMedium(): ShapeProvider = medium
    override fun getLarge(): ShapeProvider = large
    override fun getPill(): ShapeProvider = pill
    override fun getChatUser(): ShapeProvider = chatUser
    override fun getChatPartner(): ShapeProvider = chatPartner
    override fun getBottomSheet(): ShapeProvider = bottomSheet
    override fun getTabSelectionUnderline(): ShapeProvider = tabSelectionUnderline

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
            // rectangle reuses LocalShapeProvider.getDefaultShape() and pill is CircleShape, so neither
            // follows radius. Start and end corners swap sides in right-to-left layouts. The
            // corners meant to be sharp use radius.zero, so they are sharp only when that value is
            // 0 dp. Each call builds new shape instances.
            return HtgShapesImpl(
                rectangle = LocalShapeProvider.getDefaultShape(),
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
