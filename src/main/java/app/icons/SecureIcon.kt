/*
 * Draws a 40 by 40 vector icon: a filled shield, a shield-shaped ring drawn over it, a check mark,
 * three four-pointed stars and two thin highlight bands. The colours come from three parameters,
 * which default to the primary, secondary and tertiary values of LocalIconColors in the current
 * composition. icon() uses all three defaults. tintedIcon replaces only the body and outline
 * colours. Paths are added in order, so each later path paints over the earlier ones where they
 * overlap.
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

/**
 * Each call to either IconProvider method builds a new ImageVector from the same fixed geometry;
 * only the fill colours differ between calls.
 */
class SecureIcon : IconProvider {

  /**
   * Every colour falls back to its default here, so the result follows whatever LocalIconColors
   * provides at the calling point in the composition.
   */
  @Composable
  override fun icon(): ImageVector = buildSecureIcon()

  @Composable
  fun buildSecureIcon(
    bodyColor: Color = LocalIconColors.current.primary,
    outlineColor: Color = LocalIconColors.current.secondary,
    accentColor: Color = LocalIconColors.current.tertiary
  ): ImageVector {
    // The default size is 40.dp and the viewport is 40 units, so one path unit equals one dp at
    // the default size. At 80.dp the scale doubles, and the point (20, 6) lands at (40, 12) dp.
    return ImageVector.Builder(
      "Secure",
      40.dp,
      40.dp,
      40f,
      40f
    ).apply {
      // This is a plain fill with no stroke, so the stroke width, cap, join and miter settings
      // have no visible effect here or in the paths below.
      path(
        fill = SolidColor(bodyColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        // The shield is mirror-symmetric about x = 20. The left corner at 7.3595 and the right
        // corner at 32.64 are each 12.64 units from the centre. The small curve at the top rounds
        // the apex, and the last curves meet in a point at y ≈ 34.95.
        moveTo(7.3595f, 10.9902f)
        lineTo(19.3262f, 6.1087f)
        curveTo(19.7579f, 5.9325f, 20.2415f, 5.9325f, 20.6733f, 6.1087f)
        lineTo(32.64f, 10.9902f)
        curveTo(33.3111f, 11.2639f, 33.7532f, 11.9174f, 33.7342f, 12.642f)
        curveTo(33.4068f, 25.1316f, 27.9336f, 31.5573f, 20.3218f, 34.8631f)
        curveTo(20.1167f, 34.9522f, 19.8828f, 34.9522f, 19.6776f, 34.8631f)
        curveTo(12.0658f, 31.5573f, 6.5926f, 25.1316f, 6.2652f, 12.642f)
        curveTo(6.2463f, 11.9174f, 6.6884f, 11.2639f, 7.3595f, 10.9902f)
        close()
      }
      // This draws a four-pointed star centred near (34.58, 4.58). Each point ends in a short
      // curve that blunts the tip.
      path(
        fill = SolidColor(outlineColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        moveTo(32.3447f, 4.1697f)
        curveTo(32.1125f, 4.2586f, 31.9186f, 4.3454f, 31.7712f, 4.4161f)
        curveTo(31.6319f, 4.4847f, 31.6319f, 4.6826f, 31.7712f, 4.7493f)
        curveTo(31.9185f, 4.822f, 32.1124f, 4.9089f, 32.3447f, 4.9957f)
        curveTo(33.1868f, 5.3148f, 33.8512f, 5.9792f, 34.1703f, 6.8213f)
        curveTo(34.2592f, 7.0535f, 34.346f, 7.2474f, 34.4167f, 7.3948f)
        curveTo(34.4833f, 7.5342f, 34.6833f, 7.5342f, 34.7499f, 7.3948f)
        curveTo(34.8226f, 7.2474f, 34.9095f, 7.0536f, 34.9963f, 6.8213f)
        curveTo(35.3154f, 5.9792f, 35.9798f, 5.3148f, 36.8219f, 4.9957f)
        curveTo(37.0541f, 4.9068f, 37.248f, 4.82f, 37.3954f, 4.7493f)
        curveTo(37.5348f, 4.6826f, 37.5348f, 4.4827f, 37.3954f, 4.4161f)
        curveTo(37.2481f, 4.3433f, 37.0542f, 4.2565f, 36.8219f, 4.1697f)
        curveTo(35.9798f, 3.8506f, 35.3154f, 3.1862f, 34.9963f, 2.344f)
        curveTo(34.9074f, 2.1119f, 34.8206f, 1.918f, 34.7499f, 1.7705f)
        curveTo(34.6833f, 1.6312f, 34.4833f, 1.6312f, 34.4167f, 1.7705f)
        curveTo(34.344f, 1.9179f, 34.2571f, 2.1118f, 34.1703f, 2.344f)
        curveTo(33.8512f, 3.1862f, 33.1868f, 3.8506f, 32.3447f, 4.1697f)
        close()
      }
      // This draws a smaller star of the same form near (4.6, 5.44), at the top left.
      path(
        fill = SolidColor(outlineColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        moveTo(2.5754f, 5.3169f)
        curveTo(2.6818f, 5.266f, 2.8217f, 5.2033f, 2.9892f, 5.1392f)
        curveTo(3.5968f, 4.9089f, 4.0762f, 4.4295f, 4.3064f, 3.8219f)
        curveTo(4.3691f, 3.6543f, 4.4318f, 3.5145f, 4.4842f, 3.4081f)
        curveTo(4.5323f, 3.3075f, 4.6766f, 3.3075f, 4.7247f, 3.4081f)
        curveTo(4.7757f, 3.5145f, 4.8383f, 3.6544f, 4.9025f, 3.8219f)
        curveTo(5.1327f, 4.4295f, 5.6121f, 4.9089f, 6.2197f, 5.1392f)
        curveTo(6.3873f, 5.2018f, 6.5272f, 5.2645f, 6.6335f, 5.3169f)
        curveTo(6.7341f, 5.365f, 6.7341f, 5.5093f, 6.6335f, 5.5574f)
        curveTo(6.5271f, 5.6084f, 6.3873f, 5.6711f, 6.2197f, 5.7352f)
        curveTo(5.6121f, 5.9654f, 5.1327f, 6.4448f, 4.9025f, 7.0524f)
        curveTo(4.8398f, 7.22f, 4.7772f, 7.3599f, 4.7247f, 7.4662f)
        curveTo(4.6766f, 7.5668f, 4.5323f, 7.5668f, 4.4842f, 7.4662f)
        curveTo(4.4332f, 7.3599f, 4.3706f, 7.22f, 4.3064f, 7.0524f)
        curveTo(4.0762f, 6.4448f, 3.5968f, 5.9654f, 2.9892f, 5.7352f)
        curveTo(2.8216f, 5.6725f, 2.6817f, 5.6099f, 2.5754f, 5.5574f)
        curveTo(2.4749f, 5.5093f, 2.4749f, 5.3665f, 2.5754f, 5.3169f)
        close()
      }
      // This draws a third star of the same form near (33.26, 34.09), at the bottom right.
      path(
        fill = SolidColor(outlineColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        moveTo(30.9201f, 33.9511f)
        curveTo(31.0426f, 33.8924f, 31.2037f, 33.8202f, 31.3966f, 33.7464f)
        curveTo(32.0964f, 33.4812f, 32.6485f, 32.9291f, 32.9136f, 32.2294f)
        curveTo(32.9858f, 32.0364f, 33.0579f, 31.8753f, 33.1183f, 31.7529f)
        curveTo(33.1737f, 31.6371f, 33.3398f, 31.6371f, 33.3952f, 31.7529f)
        curveTo(33.4539f, 31.8754f, 33.5261f, 32.0365f, 33.6f, 32.2294f)
        curveTo(33.8651f, 32.9291f, 34.4172f, 33.4812f, 35.1169f, 33.7464f)
        curveTo(35.3099f, 33.8185f, 35.471f, 33.8907f, 35.5935f, 33.9511f)
        curveTo(35.7093f, 34.0065f, 35.7093f, 34.1726f, 35.5935f, 34.228f)
        curveTo(35.4709f, 34.2867f, 35.3098f, 34.3589f, 35.1169f, 34.4327f)
        curveTo(34.4172f, 34.6979f, 33.8651f, 35.2499f, 33.6f, 35.9497f)
        curveTo(33.5278f, 36.1427f, 33.4556f, 36.3037f, 33.3952f, 36.4262f)
        curveTo(33.3398f, 36.542f, 33.1737f, 36.542f, 33.1183f, 36.4262f)
        curveTo(33.0596f, 36.3037f, 32.9875f, 36.1426f, 32.9136f, 35.9497f)
        curveTo(32.6485f, 35.2499f, 32.0964f, 34.6979f, 31.3966f, 34.4327f)
        curveTo(31.2036f, 34.3606f, 31.0426f, 34.2884f, 30.9201f, 34.228f)
        curveTo(30.8044f, 34.1726f, 30.8044f, 34.0081f, 30.9201f, 33.9511f)
        close()
      }
      // The check mark is one filled polygon. A short arm starts near (14, 19.3), and a long arm
      // rises to about (27.6, 15.9). The final two curves round the inner corner near (18.3,
      // 25.2), where the two arms meet.
      path(
        fill = SolidColor(outlineColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        moveTo(18.9217f, 25.0054f)
        lineTo(28.1354f, 16.485f)
        lineTo(27.0038f, 15.2614f)
        lineTo(18.4307f, 23.1893f)
        lineTo(14.6841f, 18.7449f)
        lineTo(13.4098f, 19.8191f)
        lineTo(17.7188f, 24.9307f)
        curveTo(17.8655f, 25.1047f, 18.077f, 25.2112f, 18.3042f, 25.2253f)
        curveTo(18.5315f, 25.2394f, 18.7546f, 25.1599f, 18.9217f, 25.0054f)
        close()
      }
      // EvenOdd is required here. The outer contour and the inner contour overlap, and the area
      // inside both is left unfilled. This leaves a ring about 1.67 units wide at the left side (x
      // 5.43 outside versus 7.10 inside), and the body colour shows through the middle.
      path(
        fill = SolidColor(outlineColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd
      ) {
        moveTo(19.0114f, 5.3364f)
        curveTo(19.6449f, 5.078f, 20.3545f, 5.078f, 20.988f, 5.3364f)
        lineTo(32.9547f, 10.2179f)
        curveTo(33.9352f, 10.6179f, 34.5956f, 11.5797f, 34.5672f, 12.6631f)
        curveTo(34.4004f, 19.0267f, 32.92f, 23.916f, 30.4554f, 27.6545f)
        curveTo(27.989f, 31.3956f, 24.5776f, 33.9226f, 20.6538f, 35.6268f)
        curveTo(20.2369f, 35.8078f, 19.7625f, 35.8078f, 19.3457f, 35.6268f)
        curveTo(15.4218f, 33.9226f, 12.0104f, 31.3956f, 9.544f, 27.6545f)
        curveTo(7.0794f, 23.916f, 5.5989f, 19.0267f, 5.4322f, 12.6631f)
        curveTo(5.4038f, 11.5797f, 6.0642f, 10.6179f, 7.0447f, 10.2179f)
        lineTo(19.0114f, 5.3364f)
        close()
        // The inner contour follows the outer shape but is inset. Its bottom point at y 34.09 sits
        // about 1.53 units above the outer point at y 35.63.
        moveTo(20.3585f, 6.8796f)
        curveTo(20.1285f, 6.7858f, 19.8709f, 6.7858f, 19.6409f, 6.8796f)
        lineTo(7.6742f, 11.7611f)
        curveTo(7.3125f, 11.9087f, 7.0887f, 12.2538f, 7.0983f, 12.6195f)
        curveTo(7.2588f, 18.7456f, 8.6787f, 23.3139f, 10.9355f, 26.7371f)
        curveTo(13.1885f, 30.1546f, 16.316f, 32.4922f, 19.9997f, 34.0938f)
        curveTo(23.6834f, 32.4922f, 26.8109f, 30.1546f, 29.0639f, 26.7371f)
        curveTo(31.3207f, 23.3139f, 32.7405f, 18.7456f, 32.9011f, 12.6195f)
        curveTo(32.9107f, 12.2538f, 32.6869f, 11.9087f, 32.3252f, 11.7611f)
        lineTo(20.3585f, 6.8796f)
        close()
      }
      // This is a thin quadrilateral band in the accent colour. It runs along the upper right
      // edge, inside the ring, from about (22.06, 8.13) to (30.81, 11.74).
      path(
        fill = SolidColor(accentColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        moveTo(22.0551f, 8.1289f)
        lineTo(21.6097f, 9.2072f)
        lineTo(30.3597f, 12.8219f)
        lineTo(30.8051f, 11.7436f)
        lineTo(22.0551f, 8.1289f)
        close()
      }
      path(
        fill = SolidColor(accentColor),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4f,
        pathFillType = PathFillType.NonZero
      ) {
        // The flat top of the left band is 1.1667 units wide, from x 7.832 to 8.9987. The band
        // then curves down along the inner left side of the shield.
        moveTo(8.9987f, 13.7904f)
        verticalLineTo(13.207f)
        horizontalLineTo(7.832f)
        verticalLineTo(13.7904f)
        curveTo(7.832f, 15.9568f, 8.3773f, 19.6742f, 10.0026f, 23.3683f)
        curveTo(11.6299f, 27.0669f, 14.3636f, 30.7933f, 18.772f, 32.8783f)
        // This short straight segment closes the bottom end of the band near (19.3, 33.1) before
        // the inner edge curves back up.
        lineTo(19.2993f, 33.1277f)
        lineTo(19.7982f, 32.0731f)
        lineTo(19.2708f, 31.8236f)
        curveTo(15.1944f, 29.8956f, 12.6251f, 26.4318f, 11.0705f, 22.8985f)
        curveTo(9.514f, 19.3606f, 8.9987f, 15.8043f, 8.9987f, 13.7904f)
        close()
      }
    }.build()
  }
    /**
     * Only the body and outline colours can be overridden here. The accent bands always keep the
     * tertiary colour from LocalIconColors. Note that outlineColor is declared first in this
     * signature, which is the reverse of buildSecureIcon.
     */
    @Composable
    override fun tintedIcon(
            outlineColor: Color,
            bodyColor: Color
    ): ImageVector {
        // Named arguments keep each colour in its matching slot, even though the two signatures
        // declare the parameters in different orders.
        return buildSecureIcon(
            bodyColor = bodyColor,
            outlineColor = outlineColor
        )
    }

}
