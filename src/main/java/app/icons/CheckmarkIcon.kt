/*
 * Builds a 40 by 40 dp vector icon from seven filled paths and serves it through the IconProvider
 * methods. Paths paint in the order they are added, so later ones cover earlier ones: a primary
 * disc, a thin secondary arc band, three small tertiary shapes in the corners, a tertiary check
 * polygon, and last a tertiary ring over the disc's rim. Both icon() and tintedIcon() go through
 * buildCheckmark, which reads its default colors from LocalIconColors, so it has to run inside a
 * composition.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import bridge.LocalIconColors

class CheckmarkIcon : IconProvider {

	/**
	 * Uses all three defaults, so the colors follow whatever LocalIconColors provides at this
	 * point in the composition.
	 */
	@Composable
	override fun icon(): ImageVector = buildCheckmark()

	/**
	 * Each color falls back to its LocalIconColors entry only when the caller omits it, and a new
	 * ImageVector is built on every call.
	 */
	@Composable
	fun buildCheckmark(
		primaryColor: Color = LocalIconColors.current.primary,
		secondaryColor: Color = LocalIconColors.current.secondary,
		tertiaryColor: Color = LocalIconColors.current.tertiary
	): ImageVector =
		ImageVector
			.Builder(
				name = "Checkmark",
				defaultWidth = 40.dp,
				defaultHeight = 40.dp,
				viewportWidth = 40f,
				viewportHeight = 40f
			)
			.apply {
				// Disc centered near (20, 20) with radius 35.8332 − 19.9998 ≈ 15.83, made of four
				// cubic Béziers whose control points sit 8.7446 from their endpoints, about 0.5523
				// of the radius, the usual quarter-circle approximation. No stroke brush is passed
				// here or below, so only fills paint and the stroke settings have no visible
				// effect.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(35.8332f, 19.9993f)
						curveTo(35.8332f, 28.7439f, 28.7443f, 35.8327f, 19.9998f, 35.8327f)
						curveTo(11.2553f, 35.8327f, 4.1665f, 28.7439f, 4.1665f, 19.9993f)
						curveTo(4.1665f, 11.2548f, 11.2553f, 4.166f, 19.9998f, 4.166f)
						curveTo(28.7443f, 4.166f, 35.8332f, 11.2548f, 35.8332f, 19.9993f)
						close()
					}.nodes,
					fill = SolidColor(primaryColor),
					pathFillType = PathFillType.NonZero,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Thin curved strip about 1.17 wide, e.g. from (22.3838, 8.0711) across to
				// (22.6159, 6.9277). Its points lie about 12.2 to 13.3 from the center, inside the
				// ring's inner radius, so the ring painted later leaves it visible.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(31.7517f, 17.7625f)
						curveTo(30.9371f, 12.9068f, 27.1838f, 9.0454f, 22.3838f, 8.0711f)
						lineTo(22.6159f, 6.9277f)
						curveTo(27.8877f, 7.9978f, 32.0075f, 12.2358f, 32.9023f, 17.5695f)
						lineTo(31.7517f, 17.7625f)
						close()
					}.nodes,
					fill = SolidColor(secondaryColor),
					pathFillType = PathFillType.EvenOdd,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Small closed curved shape around (35.42, 4.58), spanning x 32.47 to 38.37; even
				// its nearest point is about 19.7 from the center, so it sits wholly outside the
				// 15.83 disc.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(33.1778f, 4.1697f)
						curveTo(32.9456f, 4.2586f, 32.7518f, 4.3454f, 32.6043f, 4.4161f)
						curveTo(32.465f, 4.4847f, 32.465f, 4.6826f, 32.6043f, 4.7493f)
						curveTo(32.7517f, 4.822f, 32.9456f, 4.9089f, 33.1778f, 4.9957f)
						curveTo(34.0199f, 5.3148f, 34.6844f, 5.9792f, 35.0035f, 6.8213f)
						curveTo(35.0923f, 7.0535f, 35.1792f, 7.2474f, 35.2499f, 7.3948f)
						curveTo(35.3165f, 7.5342f, 35.5164f, 7.5342f, 35.5831f, 7.3948f)
						curveTo(35.6558f, 7.2474f, 35.7426f, 7.0536f, 35.8295f, 6.8213f)
						curveTo(36.1486f, 5.9792f, 36.813f, 5.3148f, 37.6551f, 4.9957f)
						curveTo(37.8873f, 4.9068f, 38.0812f, 4.82f, 38.2286f, 4.7493f)
						curveTo(38.368f, 4.6826f, 38.368f, 4.4827f, 38.2286f, 4.4161f)
						curveTo(38.0812f, 4.3433f, 37.8874f, 4.2565f, 37.6551f, 4.1697f)
						curveTo(36.813f, 3.8506f, 36.1486f, 3.1862f, 35.8295f, 2.344f)
						curveTo(35.7406f, 2.1119f, 35.6538f, 1.918f, 35.5831f, 1.7705f)
						curveTo(35.5164f, 1.6312f, 35.3165f, 1.6312f, 35.2499f, 1.7705f)
						curveTo(35.1771f, 1.9179f, 35.0903f, 2.1118f, 35.0035f, 2.344f)
						curveTo(34.6844f, 3.1862f, 34.0199f, 3.8506f, 33.1778f, 4.1697f)
						close()
					}.nodes,
					fill = SolidColor(tertiaryColor),
					pathFillType = PathFillType.NonZero,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Same kind of shape, about 4.9 wide, around (34.92, 35.76) in the bottom-right
				// corner, also outside the disc.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(33.0631f, 35.413f)
						curveTo(32.8702f, 35.4869f, 32.7091f, 35.559f, 32.5866f, 35.6178f)
						curveTo(32.4709f, 35.6748f, 32.4709f, 35.8393f, 32.5866f, 35.8947f)
						curveTo(32.7091f, 35.9551f, 32.8702f, 36.0272f, 33.0631f, 36.0994f)
						curveTo(33.7629f, 36.3645f, 34.315f, 36.9166f, 34.5801f, 37.6163f)
						curveTo(34.654f, 37.8093f, 34.7261f, 37.9704f, 34.7848f, 38.0929f)
						curveTo(34.8402f, 38.2087f, 35.0063f, 38.2087f, 35.0617f, 38.0929f)
						curveTo(35.1222f, 37.9704f, 35.1943f, 37.8093f, 35.2665f, 37.6163f)
						curveTo(35.5316f, 36.9166f, 36.0837f, 36.3645f, 36.7834f, 36.0994f)
						curveTo(36.9764f, 36.0255f, 37.1374f, 35.9534f, 37.26f, 35.8947f)
						curveTo(37.3758f, 35.8393f, 37.3758f, 35.6731f, 37.26f, 35.6178f)
						curveTo(37.1375f, 35.5573f, 36.9764f, 35.4852f, 36.7834f, 35.413f)
						curveTo(36.0837f, 35.1479f, 35.5316f, 34.5958f, 35.2665f, 33.8961f)
						curveTo(35.1926f, 33.7031f, 35.1204f, 33.5421f, 35.0617f, 33.4195f)
						curveTo(35.0063f, 33.3037f, 34.8402f, 33.3037f, 34.7848f, 33.4195f)
						curveTo(34.7244f, 33.542f, 34.6523f, 33.7031f, 34.5801f, 33.8961f)
						curveTo(34.315f, 34.5958f, 33.7629f, 35.1479f, 33.0631f, 35.413f)
						close()
					}.nodes,
					fill = SolidColor(tertiaryColor),
					pathFillType = PathFillType.NonZero,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Smallest of the three, about 4.3 wide around (3.77, 5.44) in the top-left
				// corner.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(2.1557f, 5.1392f)
						curveTo(1.9882f, 5.2033f, 1.8483f, 5.266f, 1.7419f, 5.3169f)
						curveTo(1.6414f, 5.3665f, 1.6414f, 5.5093f, 1.7419f, 5.5574f)
						curveTo(1.8482f, 5.6099f, 1.9881f, 5.6725f, 2.1557f, 5.7352f)
						curveTo(2.7633f, 5.9654f, 3.2427f, 6.4448f, 3.473f, 7.0524f)
						curveTo(3.5371f, 7.22f, 3.5998f, 7.3599f, 3.6507f, 7.4662f)
						curveTo(3.6988f, 7.5668f, 3.8431f, 7.5668f, 3.8912f, 7.4662f)
						curveTo(3.9437f, 7.3599f, 4.0063f, 7.22f, 4.069f, 7.0524f)
						curveTo(4.2992f, 6.4448f, 4.7786f, 5.9654f, 5.3862f, 5.7352f)
						curveTo(5.5538f, 5.6711f, 5.6936f, 5.6084f, 5.8f, 5.5574f)
						curveTo(5.9006f, 5.5093f, 5.9006f, 5.365f, 5.8f, 5.3169f)
						curveTo(5.6937f, 5.2645f, 5.5538f, 5.2018f, 5.3862f, 5.1392f)
						curveTo(4.7786f, 4.9089f, 4.2992f, 4.4295f, 4.069f, 3.8219f)
						curveTo(4.0048f, 3.6544f, 3.9422f, 3.5145f, 3.8912f, 3.4081f)
						curveTo(3.8431f, 3.3075f, 3.6988f, 3.3075f, 3.6507f, 3.4081f)
						curveTo(3.5983f, 3.5145f, 3.5356f, 3.6543f, 3.473f, 3.8219f)
						curveTo(3.2427f, 4.4295f, 2.7633f, 4.9089f, 2.1557f, 5.1392f)
						close()
					}.nodes,
					fill = SolidColor(tertiaryColor),
					pathFillType = PathFillType.NonZero,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Check mark as a closed six-point polygon, not a stroked line: one edge runs from
				// (28.1216, 13.8874) down to (17.1091, 26.2315) and up to (11.894, 20.7105), and
				// the other edge returns parallel to it. The gap from (28.1216, 13.8874) to
				// (26.8779, 12.7779) is about 1.67, the band's thickness.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(28.1216f, 13.8874f)
						lineTo(17.1091f, 26.2315f)
						lineTo(11.894f, 20.7105f)
						lineTo(13.1056f, 19.566f)
						lineTo(17.0741f, 23.7672f)
						lineTo(26.8779f, 12.7779f)
						lineTo(28.1216f, 13.8874f)
						close()
					}.nodes,
					fill = SolidColor(tertiaryColor),
					pathFillType = PathFillType.NonZero,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
				// Ring of width 35.8332 − 34.1665 ≈ 1.67, matching the check's thickness, drawn
				// last so it covers the disc's outer edge.
				addPath(
					pathData = PathBuilder().apply {
						moveTo(19.9998f, 35.8327f)
						curveTo(28.7443f, 35.8327f, 35.8332f, 28.7439f, 35.8332f, 19.9993f)
						curveTo(35.8332f, 11.2548f, 28.7443f, 4.166f, 19.9998f, 4.166f)
						curveTo(11.2553f, 4.166f, 4.1665f, 11.2548f, 4.1665f, 19.9993f)
						curveTo(4.1665f, 28.7439f, 11.2553f, 35.8327f, 19.9998f, 35.8327f)
						close()
						// Inner circle, radius about 14.17, traced in the same direction as the
						// outer one; under NonZero the windings would add to 2 and fill it solid,
						// so EvenOdd is what makes it a hole.
						moveTo(19.9998f, 34.166f)
						curveTo(27.8239f, 34.166f, 34.1665f, 27.8234f, 34.1665f, 19.9993f)
						curveTo(34.1665f, 12.1753f, 27.8239f, 5.8327f, 19.9998f, 5.8327f)
						curveTo(12.1758f, 5.8327f, 5.8332f, 12.1753f, 5.8332f, 19.9993f)
						curveTo(5.8332f, 27.8234f, 12.1758f, 34.166f, 19.9998f, 34.166f)
						close()
					}.nodes,
					fill = SolidColor(tertiaryColor),
					pathFillType = PathFillType.EvenOdd,
					strokeLineWidth = 0f,
					strokeLineCap = StrokeCap.Butt,
					strokeLineJoin = StrokeJoin.Miter,
					strokeLineMiter = 4f
				)
			}
			.build()

	/**
	 * Takes tertiary before primary, the reverse of buildCheckmark's order, and forwards both by
	 * name so they are not swapped; the secondary color still comes from LocalIconColors.
	 */
	@Composable
	override fun tintedIcon(tertiaryColor: Color, primaryColor: Color): ImageVector {
		return buildCheckmark(primaryColor = primaryColor, tertiaryColor = tertiaryColor)
	}
}
