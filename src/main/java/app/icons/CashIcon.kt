/*
 * Builds a layered vector icon from seven filled paths coloured from three slots: one primary,
 * five secondary and one tertiary. icon() takes all three colours from LocalIconColors, while
 * tintedIcon() passes two caller colours and leaves the third to LocalIconColors. Both go through
 * createCashVector, which declares the paths in drawing order, so later shapes paint over earlier
 * ones. The colour defaults read a composition local, so every entry point is @Composable and must
 * run inside composition. Nothing is cached: each call builds a new ImageVector.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors

@Suppress("LocalVariableName", "ObjectPropertyName")
class CashIcon : IconProvider {
    /**
     * Uses every default of createCashVector, so all colours come from whatever LocalIconColors
     * provides at this point in the composition tree.
     */
    @Composable
    override fun icon(): ImageVector =
        createCashVector()
    
    /**
     * Default parameter values are evaluated on each call, so each omitted colour is read from
     * LocalIconColors.current at call time. The viewport matches the 40 dp default size, so one
     * path unit draws as one dp unless the image is scaled; a point at x 20 lands in the
     * horizontal middle.
     */
    @Composable
    fun createCashVector(
        primaryColor: Color = LocalIconColors.current.primary,
        secondaryColor: Color = LocalIconColors.current.secondary,
        tertiaryColor: Color = LocalIconColors.current.tertiary
    ): ImageVector =
        ImageVector.Builder(
            name = "Cash",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f
        ).apply {
            // Bottom layer in primaryColor. Like every layer here, stroke is null, so the stroke
            // width, cap, join and miter settings have no visible effect; only the fill and
            // fillAlpha matter.
            path(
                fill = SolidColor(primaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Stepped outline of two overlapping rectangles, x 11.06 to 32.30 by y 13.21 to
                // 26.00 and x 6.78 to 28.02 by y 17.47 to 30.26. It runs left along the top, down
                // to the step at y 17.47, left to x 6.78, down to 30.26, right to 28.02, up to
                // 26.00 and right to 32.30; close() joins the last point to the start.
                moveTo(32.29670f, 13.20700f)
                horizontalLineTo(11.06050f)
                verticalLineTo(17.47120f)
                horizontalLineTo(6.77930f)
                verticalLineTo(30.26090f)
                horizontalLineTo(28.01550f)
                verticalLineTo(25.99670f)
                horizontalLineTo(32.29670f)
                verticalLineTo(13.20700f)
                close()
            }
            // Secondary four-point star centred near (32.45, 5.80), reaching roughly x 29.5 to
            // 35.4 and y 2.9 to 8.7. Its single contour never crosses itself, so NonZero fills all
            // of it.
            path(
                fill = SolidColor(secondaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(30.20710f, 5.39040f)
                curveTo(29.97490f, 5.47930f, 29.78110f, 5.56610f, 29.63360f, 5.63680f)
                curveTo(29.49430f, 5.70540f, 29.49430f, 5.90330f, 29.63360f, 5.97000f)
                curveTo(29.78100f, 6.04270f, 29.97490f, 6.12960f, 30.20710f, 6.21640f)
                // The long curves sweep between neighbouring tips and the short curve pairs round
                // each tip. This one runs from near the left tip at (30.21, 6.22) to near the
                // bottom tip at (32.03, 8.04); y grows downward.
                curveTo(31.04920f, 6.53550f, 31.71360f, 7.19990f, 32.03270f, 8.04200f)
                curveTo(32.12160f, 8.27420f, 32.20850f, 8.46810f, 32.27910f, 8.61550f)
                curveTo(32.34580f, 8.75490f, 32.54570f, 8.75490f, 32.61240f, 8.61550f)
                curveTo(32.68510f, 8.46810f, 32.77190f, 8.27430f, 32.85880f, 8.04200f)
                curveTo(33.17790f, 7.19990f, 33.84230f, 6.53550f, 34.68440f, 6.21640f)
                curveTo(34.91660f, 6.12750f, 35.11040f, 6.04070f, 35.25790f, 5.97000f)
                curveTo(35.39730f, 5.90330f, 35.39730f, 5.70340f, 35.25790f, 5.63680f)
                curveTo(35.11050f, 5.56410f, 34.91670f, 5.47720f, 34.68440f, 5.39040f)
                curveTo(33.84230f, 5.07130f, 33.17790f, 4.40690f, 32.85880f, 3.56470f)
                curveTo(32.76990f, 3.33260f, 32.68300f, 3.13870f, 32.61240f, 2.99120f)
                curveTo(32.54570f, 2.85190f, 32.34580f, 2.85190f, 32.27910f, 2.99120f)
                curveTo(32.20640f, 3.13860f, 32.11960f, 3.33250f, 32.03270f, 3.56470f)
                curveTo(31.71370f, 4.40690f, 31.04920f, 5.07130f, 30.20710f, 5.39040f)
                close()
            }
            // Smaller copy of the same star shape, centred near (7.01, 8.43), with tips at about x
            // 4.9 and 9.1 and y 6.3 and 10.6.
            path(
                fill = SolidColor(secondaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(4.97900f, 8.31240f)
                curveTo(5.08540f, 8.26140f, 5.22530f, 8.19870f, 5.39280f, 8.13460f)
                curveTo(6.00050f, 7.90440f, 6.47990f, 7.42500f, 6.71010f, 6.81730f)
                curveTo(6.77280f, 6.64980f, 6.83540f, 6.50990f, 6.88790f, 6.40350f)
                curveTo(6.93600f, 6.30300f, 7.08020f, 6.30300f, 7.12830f, 6.40350f)
                curveTo(7.17930f, 6.50990f, 7.24200f, 6.64980f, 7.30610f, 6.81730f)
                curveTo(7.53630f, 7.42500f, 8.01570f, 7.90440f, 8.62340f, 8.13460f)
                curveTo(8.79090f, 8.19730f, 8.93080f, 8.25990f, 9.03720f, 8.31240f)
                curveTo(9.13770f, 8.36050f, 9.13770f, 8.50470f, 9.03720f, 8.55280f)
                curveTo(8.93080f, 8.60380f, 8.79090f, 8.66650f, 8.62340f, 8.73060f)
                curveTo(8.01570f, 8.96080f, 7.53630f, 9.44030f, 7.30610f, 10.04790f)
                curveTo(7.24350f, 10.21550f, 7.18080f, 10.35530f, 7.12830f, 10.46170f)
                curveTo(7.08020f, 10.56220f, 6.93600f, 10.56220f, 6.88790f, 10.46170f)
                curveTo(6.83690f, 10.35530f, 6.77420f, 10.21540f, 6.71010f, 10.04790f)
                curveTo(6.47990f, 9.44030f, 6.00050f, 8.96080f, 5.39280f, 8.73060f)
                curveTo(5.22520f, 8.66790f, 5.08540f, 8.60530f, 4.97900f, 8.55280f)
                curveTo(4.87850f, 8.50470f, 4.87850f, 8.36190f, 4.97900f, 8.31240f)
                close()
            }
            // A third star, centred near (31.49, 34.69) and about 4.9 units across.
            path(
                fill = SolidColor(secondaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(29.15710f, 34.55070f)
                curveTo(29.27960f, 34.49200f, 29.44070f, 34.41980f, 29.63360f, 34.34600f)
                curveTo(30.33330f, 34.08080f, 30.88540f, 33.52870f, 31.15060f, 32.82900f)
                curveTo(31.22270f, 32.63600f, 31.29490f, 32.47490f, 31.35530f, 32.35250f)
                curveTo(31.41070f, 32.23670f, 31.57680f, 32.23670f, 31.63220f, 32.35250f)
                curveTo(31.69090f, 32.47500f, 31.76310f, 32.63610f, 31.83690f, 32.82900f)
                curveTo(32.10210f, 33.52870f, 32.65420f, 34.08080f, 33.35390f, 34.34600f)
                curveTo(33.54690f, 34.41810f, 33.70800f, 34.49030f, 33.83040f, 34.55070f)
                curveTo(33.94620f, 34.60610f, 33.94620f, 34.77220f, 33.83040f, 34.82760f)
                curveTo(33.70790f, 34.88630f, 33.54680f, 34.95850f, 33.35390f, 35.03230f)
                curveTo(32.65420f, 35.29750f, 32.10210f, 35.84950f, 31.83690f, 36.54930f)
                curveTo(31.76480f, 36.74230f, 31.69260f, 36.90330f, 31.63220f, 37.02580f)
                curveTo(31.57680f, 37.14160f, 31.41070f, 37.14160f, 31.35530f, 37.02580f)
                curveTo(31.29660f, 36.90330f, 31.22440f, 36.74220f, 31.15060f, 36.54930f)
                curveTo(30.88540f, 35.84950f, 30.33330f, 35.29750f, 29.63360f, 35.03230f)
                curveTo(29.44060f, 34.96020f, 29.27960f, 34.88800f, 29.15710f, 34.82760f)
                curveTo(29.04130f, 34.77220f, 29.04130f, 34.60770f, 29.15710f, 34.55070f)
                close()
            }
            // Even-odd ring made of an outer oval, x 13.33 to 21.68 by y 18.63 to 29.10, and an
            // inner oval, x 15.30 to 19.70 by y 20.60 to 27.13. A point inside both contours is
            // crossed twice, an even count, so the centre stays unfilled and the lower layers show
            // through. The band is about 1.97 units wide at the left and at the top.
            path(
                fill = SolidColor(secondaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each oval is traced by eight cubic curves, starting from its upper-left side.
                moveTo(14.45790f, 20.26880f)
                curveTo(15.17490f, 19.31280f, 16.24080f, 18.62930f, 17.50120f, 18.62930f)
                curveTo(18.76170f, 18.62930f, 19.82760f, 19.31280f, 20.54460f, 20.26880f)
                curveTo(21.26140f, 21.22460f, 21.67560f, 22.49970f, 21.67560f, 23.86620f)
                curveTo(21.67560f, 25.23270f, 21.26140f, 26.50780f, 20.54460f, 27.46360f)
                curveTo(19.82760f, 28.41960f, 18.76170f, 29.10310f, 17.50120f, 29.10310f)
                curveTo(16.24080f, 29.10310f, 15.17490f, 28.41960f, 14.45790f, 27.46360f)
                curveTo(13.74110f, 26.50780f, 13.32690f, 25.23270f, 13.32690f, 23.86620f)
                curveTo(13.32690f, 22.49970f, 13.74110f, 21.22460f, 14.45790f, 20.26880f)
                close()
                // Starts a new subpath. EvenOdd ignores contour direction; only the nesting inside
                // the first oval decides that this area is a hole.
                moveTo(16.03650f, 21.45280f)
                curveTo(15.59960f, 22.03540f, 15.30020f, 22.88540f, 15.30020f, 23.86620f)
                curveTo(15.30020f, 24.84700f, 15.59960f, 25.69700f, 16.03650f, 26.27960f)
                curveTo(16.47320f, 26.86180f, 17.00120f, 27.12980f, 17.50120f, 27.12980f)
                curveTo(18.00130f, 27.12980f, 18.52920f, 26.86180f, 18.96590f, 26.27960f)
                curveTo(19.40280f, 25.69700f, 19.70220f, 24.84700f, 19.70220f, 23.86620f)
                curveTo(19.70220f, 22.88540f, 19.40280f, 22.03540f, 18.96590f, 21.45280f)
                curveTo(18.52920f, 20.87060f, 18.00130f, 20.60260f, 17.50120f, 20.60260f)
                curveTo(17.00120f, 20.60260f, 16.47320f, 20.87060f, 16.03650f, 21.45280f)
                close()
            }
            // Even-odd frame layer. The first contour is a rounded stepped plate spanning x 4.62
            // to 34.46 and y 11.10 to 32.40. Every later subpath lies inside it and becomes an
            // opening. The openings nearly match the primary polygon: the L-shaped cut reaches x
            // 32.29, against the primary edge at 32.30. This leaves about two units of the
            // secondary colour framing the primary fill, which shows through the openings.
            path(
                fill = SolidColor(secondaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer corners are rounded with a radius of about 1.08; the top-left corner
                // curves from (8.90, 12.19) to (9.98, 11.10).
                moveTo(8.89530f, 12.18660f)
                curveTo(8.89530f, 11.58830f, 9.38040f, 11.10330f, 9.97870f, 11.10330f)
                horizontalLineTo(33.37220f)
                curveTo(33.97050f, 11.10330f, 34.45560f, 11.58830f, 34.45560f, 12.18660f)
                verticalLineTo(27.08060f)
                curveTo(34.45560f, 27.67890f, 33.97050f, 28.16390f, 33.37220f, 28.16390f)
                horizontalLineTo(30.17740f)
                verticalLineTo(31.31320f)
                curveTo(30.17740f, 31.91150f, 29.69240f, 32.39650f, 29.09410f, 32.39650f)
                horizontalLineTo(5.70050f)
                curveTo(5.10220f, 32.39650f, 4.61720f, 31.91150f, 4.61720f, 31.31320f)
                verticalLineTo(16.41920f)
                curveTo(4.61720f, 15.82090f, 5.10220f, 15.33590f, 5.70050f, 15.33590f)
                horizontalLineTo(8.89530f)
                verticalLineTo(12.18660f)
                close()
                // L-shaped opening along the top and right of the upper rectangle. Its inner
                // corner at (30.18, 16.42) is rounded to follow the lower rectangle's outline.
                moveTo(32.28890f, 25.99730f)
                horizontalLineTo(30.17740f)
                verticalLineTo(16.41920f)
                curveTo(30.17740f, 15.82090f, 29.69240f, 15.33590f, 29.09410f, 15.33590f)
                horizontalLineTo(11.06200f)
                verticalLineTo(13.26990f)
                horizontalLineTo(32.28890f)
                verticalLineTo(25.99730f)
                close()
                // Small opening in the bottom-left corner, bounded by a curve from (8.96, 30.23)
                // to (6.78, 28.08). It lies outside the inward-curved corner of the large opening
                // that follows, so the two never overlap and each is counted once.
                moveTo(6.78390f, 28.08290f)
                verticalLineTo(30.22990f)
                horizontalLineTo(8.95680f)
                curveTo(8.92840f, 29.04830f, 7.96880f, 28.09740f, 6.78390f, 28.08290f)
                close()
                // Largest opening, x 6.78 to 28.01 by y 17.50 to 30.23, with inward-curved
                // corners. At the top right, the curves toward (23.86, 17.52) and (28.01, 19.69)
                // leave a curved filled strip across the corner, with a small piece of opening
                // beyond it at the very edge.
                moveTo(6.78390f, 26.10950f)
                curveTo(9.05870f, 26.12420f, 10.90160f, 27.95840f, 10.93040f, 30.22990f)
                horizontalLineTo(23.86280f)
                curveTo(23.89160f, 27.95800f, 25.73530f, 26.12350f, 28.01070f, 26.10960f)
                verticalLineTo(21.66790f)
                curveTo(25.72490f, 21.65390f, 23.87480f, 19.80270f, 23.86260f, 17.51640f)
                horizontalLineTo(25.83600f)
                curveTo(25.84810f, 18.71280f, 26.81480f, 19.68060f, 28.01070f, 19.69450f)
                verticalLineTo(17.50250f)
                horizontalLineTo(10.93050f)
                curveTo(10.90160f, 19.77390f, 9.05860f, 21.60810f, 6.78390f, 21.62270f)
                verticalLineTo(26.10950f)
                close()
                // Top-left corner opening, matching the bottom-left one.
                moveTo(8.95690f, 17.50250f)
                curveTo(8.92830f, 18.68400f, 7.96880f, 19.63480f, 6.78390f, 19.64930f)
                verticalLineTo(17.50250f)
                horizontalLineTo(8.95690f)
                close()
                // Bottom-right corner opening. With the other two corner cuts it leaves a curved
                // filled strip at three corners; the top-right strip comes from the notch inside
                // the large opening.
                moveTo(28.01070f, 30.22990f)
                horizontalLineTo(25.83640f)
                curveTo(25.86490f, 29.04790f, 26.82510f, 28.09670f, 28.01070f, 28.08300f)
                verticalLineTo(30.22990f)
                close()
            }
            // Top layer in tertiaryColor: a thin L about 0.83 units thick, running along y 13.76
            // to 14.60 from x 20.59, then down x 31.00 to 31.83 to y 22.84, with only the outer
            // corner rounded. It is drawn last, so it paints over every earlier layer where they
            // meet.
            path(
                fill = SolidColor(tertiaryColor),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.59030f, 13.76370f)
                horizontalLineTo(31.41420f)
                curveTo(31.64430f, 13.76370f, 31.83090f, 13.95020f, 31.83090f, 14.18030f)
                verticalLineTo(22.83940f)
                horizontalLineTo(30.99760f)
                verticalLineTo(14.59700f)
                horizontalLineTo(20.59030f)
                verticalLineTo(13.76370f)
                close()
            }
        }.build()
    
    /**
     * The colour slots are crossed over: secondTint fills the bottom layer and firstTint fills the
     * five secondary layers. tertiaryColor is still read from LocalIconColors, so the thin L keeps
     * the theme colour. For example, tintedIcon(red, blue) gives a blue base with red stars, ring
     * and frame.
     */
    @Composable
    override fun tintedIcon(
        firstTint: Color,
        secondTint: Color
    ): ImageVector =
        createCashVector(
            primaryColor = secondTint,
            secondaryColor = firstTint
        )
}
