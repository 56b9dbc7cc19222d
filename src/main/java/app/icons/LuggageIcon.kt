/*
 * Draws a 40-by-40 luggage vector icon from seven filled paths and provides it through
 * IconProvider, with both provider methods routed into buildIcon. buildIcon's colour defaults come
 * from the LocalIconColors composition local, so every call must run inside composition. Paths are
 * painted in the order they are added. The primary handle cap and body go down first, then the
 * secondary label, outline and strips, then the tertiary highlight on top. Even-odd subpaths punch
 * holes so that lower layers show through.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors

/**
 * Keeps no state of its own, and each method returns a newly built ImageVector.
 */
class LuggageIcon : IconProvider {

    /**
     * Uses the ambient palette unchanged, so it gives the same result as buildIcon called with no
     * arguments.
     */
    @androidx.compose.runtime.Composable
    override fun icon(): androidx.compose.ui.graphics.vector.ImageVector =
        buildIcon(
            primaryColor = LocalIconColors.current.primary,
            secondaryColor = LocalIconColors.current.secondary,
            tertiaryColor = LocalIconColors.current.tertiary
        )

    // The second colour fills the body, the first one the outlines.
    @androidx.compose.runtime.Composable
    override fun tintedIcon(
        primaryColor: Color,
        secondaryColor: Color
    ): androidx.compose.ui.graphics.vector.ImageVector =
        buildIcon(primaryColor = secondaryColor, secondaryColor = primaryColor)

    /**
     * Primary fills the handle cap and body, secondary paints the label, outline and left strips,
     * and tertiary paints the inner highlight. tintedIcon passes no tertiary colour, so the
     * highlight keeps LocalIconColors' tertiary even when tinted.
     */
    @androidx.compose.runtime.Composable
    fun buildIcon(
        primaryColor: Color = LocalIconColors.current.primary,
        secondaryColor: Color = LocalIconColors.current.secondary,
        tertiaryColor: Color = LocalIconColors.current.tertiary
    ): androidx.compose.ui.graphics.vector.ImageVector {
        // Viewport and default size are both 40, so one path unit is one dp at default size; the
        // body's 2.5-unit corner radius comes out as 2.5dp.
        return androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Luggage",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Handle cap, a rounded rectangle at x 24.17 to 32.5 and y 3.33 to 7.5, lies under the
            // outline so it shows through the slot cut into the grip.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(25.3526f, 3.334f)
                    curveTo(24.6977f, 3.334f, 24.1667f, 3.8649f, 24.1667f, 4.5199f)
                    verticalLineTo(6.3148f)
                    curveTo(24.1667f, 6.9697f, 24.6977f, 7.5006f, 25.3526f, 7.5006f)
                    horizontalLineTo(31.3142f)
                    curveTo(31.9691f, 7.5006f, 32.5001f, 6.9697f, 32.5001f, 6.3148f)
                    verticalLineTo(4.5199f)
                    curveTo(32.5001f, 3.8649f, 31.9691f, 3.334f, 31.3142f, 3.334f)
                    horizontalLineTo(25.3526f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(primaryColor)
            )

            // Case body at x 19.17 to 37.5 and y 14.17 to 36.67 with radius 2.5, the same rounded
            // box the outline's outer edge traces.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(21.6667f, 14.1673f)
                    curveTo(20.286f, 14.1673f, 19.1667f, 15.2866f, 19.1667f, 16.6673f)
                    verticalLineTo(34.1673f)
                    curveTo(19.1667f, 35.548f, 20.286f, 36.6673f, 21.6667f, 36.6673f)
                    horizontalLineTo(35.0001f)
                    curveTo(36.3808f, 36.6673f, 37.5001f, 35.548f, 37.5001f, 34.1673f)
                    verticalLineTo(16.6673f)
                    curveTo(37.5001f, 15.2866f, 36.3808f, 14.1673f, 35.0001f, 14.1673f)
                    horizontalLineTo(21.6667f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(primaryColor)
            )

            // Bar of 5 by 1.67 placed inside the label frame's opening.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(30.8334f, 20.834f)
                    horizontalLineTo(25.8334f)
                    verticalLineTo(22.5007f)
                    horizontalLineTo(30.8334f)
                    verticalLineTo(20.834f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(secondaryColor)
            )

            // The rounded box (x 23.33 to 33.33, y 18.33 to 29.17) and the inner rectangle (x 25
            // to 31.67, y 20 to 27.5) overlap. Under EvenOdd the inner area is counted twice and
            // left empty, which leaves a frame 1.67 wide on every side.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(23.3334f, 19.5199f)
                    curveTo(23.3334f, 18.8649f, 23.8644f, 18.334f, 24.5193f, 18.334f)
                    horizontalLineTo(32.1475f)
                    curveTo(32.8025f, 18.334f, 33.3334f, 18.8649f, 33.3334f, 19.5199f)
                    verticalLineTo(27.9814f)
                    curveTo(33.3334f, 28.6364f, 32.8025f, 29.1673f, 32.1475f, 29.1673f)
                    horizontalLineTo(24.5193f)
                    curveTo(23.8644f, 29.1673f, 23.3334f, 28.6364f, 23.3334f, 27.9814f)
                    verticalLineTo(19.5199f)
                    close()
                    moveTo(25.0001f, 27.5007f)
                    verticalLineTo(20.0007f)
                    horizontalLineTo(31.6667f)
                    verticalLineTo(27.5007f)
                    horizontalLineTo(25.0001f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(secondaryColor),
                pathFillType = PathFillType.EvenOdd
            )

            // The first subpath is the silhouette: handle stem, body, two wheel bumps of radius
            // 1.67, a ground strip reaching left to x 1.67, and a strip at y 26.67 to 28.33
            // reaching to x 11.67. Each later subpath lies inside it, so EvenOdd turns them into
            // holes.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(24.1667f, 14.1673f)
                    verticalLineTo(4.5199f)
                    curveTo(24.1667f, 3.8649f, 24.6977f, 3.334f, 25.3526f, 3.334f)
                    horizontalLineTo(31.3142f)
                    curveTo(31.9691f, 3.334f, 32.5001f, 3.8649f, 32.5001f, 4.5199f)
                    verticalLineTo(14.1673f)
                    horizontalLineTo(35.0001f)
                    curveTo(36.3808f, 14.1673f, 37.5001f, 15.2866f, 37.5001f, 16.6673f)
                    verticalLineTo(34.1673f)
                    curveTo(37.5001f, 35.548f, 36.3808f, 36.6673f, 35.0001f, 36.6673f)
                    horizontalLineTo(34.1667f)
                    curveTo(34.1667f, 37.5878f, 33.4206f, 38.334f, 32.5001f, 38.334f)
                    curveTo(31.5796f, 38.334f, 30.8334f, 37.5878f, 30.8334f, 36.6673f)
                    horizontalLineTo(25.8334f)
                    curveTo(25.8334f, 37.5878f, 25.0872f, 38.334f, 24.1667f, 38.334f)
                    curveTo(23.2463f, 38.334f, 22.5001f, 37.5878f, 22.5001f, 36.6673f)
                    horizontalLineTo(1.6667f)
                    verticalLineTo(35.0007f)
                    horizontalLineTo(19.309f)
                    curveTo(19.2169f, 34.74f, 19.1667f, 34.4595f, 19.1667f, 34.1673f)
                    verticalLineTo(28.334f)
                    lineTo(11.6667f, 28.334f)
                    verticalLineTo(26.6673f)
                    lineTo(19.1667f, 26.6673f)
                    verticalLineTo(16.6673f)
                    curveTo(19.1667f, 15.2866f, 20.286f, 14.1673f, 21.6667f, 14.1673f)
                    horizontalLineTo(24.1667f)
                    close()
                    // Hole between grip and body, x 25.83 to 30.83, y 7.5 to 14.17, leaving stem
                    // sides 1.67 wide.
                    moveTo(25.8334f, 14.1673f)
                    verticalLineTo(7.5006f)
                    horizontalLineTo(30.8334f)
                    verticalLineTo(14.1673f)
                    horizontalLineTo(25.8334f)
                    close()
                    // Case interior hole, inset 1.67 from the body edges with corner radius 0.83.
                    // Near the wheels its lower edge rises in curves, so the outline stays painted
                    // in arched bands there.
                    moveTo(35.0001f, 35.0007f)
                    horizontalLineTo(32.5005f)
                    curveTo(32.4976f, 34.8066f, 32.506f, 34.5826f, 32.5359f, 34.3425f)
                    curveTo(32.6144f, 33.7099f, 32.8328f, 33.0326f, 33.3144f, 32.4896f)
                    curveTo(34.1093f, 31.5932f, 34.9173f, 31.6497f, 35.5136f, 31.6914f)
                    curveTo(35.6285f, 31.6995f, 35.7357f, 31.707f, 35.8333f, 31.707f)
                    verticalLineTo(30.0403f)
                    curveTo(35.8415f, 30.0403f, 35.0908f, 29.9514f, 34.4497f, 30.05f)
                    curveTo(33.7069f, 30.1642f, 32.841f, 30.5115f, 32.0674f, 31.3837f)
                    curveTo(31.292f, 32.258f, 30.9867f, 33.2933f, 30.8819f, 34.1371f)
                    curveTo(30.8435f, 34.4462f, 30.8309f, 34.7385f, 30.8337f, 35.0007f)
                    horizontalLineTo(25.8331f)
                    curveTo(25.836f, 34.7385f, 25.8233f, 34.4462f, 25.7849f, 34.1371f)
                    curveTo(25.6802f, 33.2933f, 25.3748f, 32.258f, 24.5994f, 31.3837f)
                    curveTo(23.8258f, 30.5115f, 22.9599f, 30.1642f, 22.2171f, 30.05f)
                    curveTo(21.5796f, 29.952f, 20.8334f, 30.0403f, 20.8334f, 30.0403f)
                    verticalLineTo(16.6673f)
                    curveTo(20.8334f, 16.2071f, 21.2065f, 15.834f, 21.6667f, 15.834f)
                    horizontalLineTo(35.0001f)
                    curveTo(35.4603f, 15.834f, 35.8334f, 16.2071f, 35.8334f, 16.6673f)
                    verticalLineTo(34.1673f)
                    curveTo(35.8334f, 34.6276f, 35.4603f, 35.0007f, 35.0001f, 35.0007f)
                    close()
                    // Lower-left inner corner below the curve that ends the previous hole at
                    // (20.83, 30.04). It falls inside the silhouette only, so it also opens,
                    // leaving that curve as a painted band.
                    moveTo(20.8334f, 30.0403f)
                    lineTo(20.8335f, 31.707f)
                    curveTo(20.9311f, 31.707f, 21.0382f, 31.6995f, 21.1531f, 31.6914f)
                    curveTo(21.7494f, 31.6497f, 22.5575f, 31.5932f, 23.3525f, 32.4896f)
                    curveTo(23.834f, 33.0326f, 24.0524f, 33.7099f, 24.131f, 34.3425f)
                    curveTo(24.1608f, 34.5826f, 24.1692f, 34.8066f, 24.1663f, 35.0007f)
                    horizontalLineTo(21.6667f)
                    curveTo(21.2065f, 35.0007f, 20.8334f, 34.6276f, 20.8334f, 34.1673f)
                    verticalLineTo(30.0403f)
                    close()
                    // Slot across the grip: a point such as (28, 5.4) is inside both the
                    // silhouette and this subpath, giving count 2, so it stays unpainted and the
                    // cap shows.
                    moveTo(30.8334f, 5.834f)
                    horizontalLineTo(25.8334f)
                    verticalLineTo(5.0006f)
                    horizontalLineTo(30.8334f)
                    verticalLineTo(5.834f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(secondaryColor),
                pathFillType = PathFillType.EvenOdd
            )

            // Free strip at x 5.83 to 16.92, y 30.83 to 32.5, between the upper strip and the
            // ground strip.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(5.8334f, 30.834f)
                    horizontalLineTo(16.9232f)
                    verticalLineTo(32.5007f)
                    horizontalLineTo(5.8334f)
                    verticalLineTo(30.834f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(secondaryColor)
            )

            // L-shaped highlight in the body's top-right: strips 1.17 thick along the top from x
            // 27.25 and down the right to y 28.5, joined by a corner of radius 1.
            addPath(
                pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                    moveTo(27.2493f, 16.25f)
                    horizontalLineTo(34.3326f)
                    curveTo(34.8849f, 16.25f, 35.3326f, 16.6977f, 35.3326f, 17.25f)
                    verticalLineTo(28.5f)
                    horizontalLineTo(34.1659f)
                    verticalLineTo(17.4167f)
                    horizontalLineTo(27.2493f)
                    verticalLineTo(16.25f)
                    close()
                }.nodes,
                fill = androidx.compose.ui.graphics.SolidColor(tertiaryColor),
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
    }
}
