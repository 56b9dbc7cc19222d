/*
 * Turns each map marker into a bitmap pin drawn with Canvas. The composable converts theme
 * colours, spacing and dimensions to pixels and keeps one PinDrawer while they stay the same, and
 * the drawer's generate picks a tag or a dot for each marker. The drawer's three Paint objects are
 * shared and recoloured on every call, so calls to one drawer must not overlap.
 */
package pins

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.resources.DimenRes
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import map.marker.MarkerPin
import marker.MarkerGenerator
import theme.HtgTheme

/**
 * The map's pin drawing in the current theme: selected and PRIMARY markers with a title get a
 * price tag with a tip above their location; the others are a dot centred on it.
 */
@Composable
fun rememberMarkerStyle(): MarkerGenerator {
    val resources = LocalContext.current.resources
    val density = LocalDensity.current
    val colors = HtgTheme.colors
    val selectedColor = colors.brand.toArgb()
    val surfaceColor = colors.surface.toArgb()
    val textColor = colors.neutral.toArgb()
    val borderColor = colors.outline.toArgb()
    val horizontalPadding = with(density) { HtgTheme.spacing.small.toPx() }
    val verticalPadding = with(density) { HtgTheme.spacing.xxSmall.toPx() }
    // Any change of resources, density or the four colours, such as a switch to the dark theme,
    // builds a new drawer.
    return remember(resources, density, selectedColor, surfaceColor, textColor, borderColor) {
        // The stroke is density.density pixels, which is one dp: 3 px on a 3x screen.
        PinDrawer(
            textSize = resources.getDimension(DimenRes.text_size_map_marker),
            dotSize = resources.getDimension(DimenRes.size_map_marker),
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            strokeWidth = density.density,
            selectedColor = selectedColor,
            surfaceColor = surfaceColor,
            textColor = textColor,
            borderColor = borderColor,
        )
    }
}

private class PinDrawer(
    private val textSize: Float,
    private val dotSize: Float,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val strokeWidth: Float,
    private val selectedColor: Int,
    private val surfaceColor: Int,
    private val textColor: Int,
    private val borderColor: Int,
) : MarkerGenerator {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PinDrawer.strokeWidth
        color = borderColor
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = this@PinDrawer.textSize }

    override fun generate(marker: MapViewState.Marker): MarkerPin {
        val title = (marker.content as? MapViewState.Marker.MarkerContent.TitleMarkerContent)?.text
        // A selected or PRIMARY marker still falls back to a dot when it has no TitleMarkerContent
        // or an empty text.
        val emphasized = marker.isSelected || marker.style == MapViewState.MarkerStyle.PRIMARY
        return if (emphasized && !title.isNullOrEmpty()) drawTag(title, marker.isSelected) else drawDot(marker.isSelected)
    }

    /** A rounded tag with the title and a tip at the bottom centre; anchored at the tip. */
    private fun drawTag(title: String, selected: Boolean): MarkerPin {
        textPaint.color = if (selected) surfaceColor else textColor
        // The tip is twice the vertical padding tall, and its base runs that far to each side of
        // the centre.
        val tip = verticalPadding * 2
        val width = textPaint.measureText(title) + horizontalPadding * 2 + strokeWidth * 2
        val bodyHeight = textSize + verticalPadding * 2 + strokeWidth * 2
        // With text 60 px wide, paddings 16 and 6, textSize 36 and stroke 3, the width is 98, the
        // body 54 and the tip 12, so the bitmap is 99 by 67; the +1 covers the truncated fraction.
        val bitmap = Bitmap.createBitmap(width.toInt() + 1, (bodyHeight + tip).toInt() + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Insetting by the stroke width keeps the outline inside the bitmap.
        val body = RectF(strokeWidth, strokeWidth, width - strokeWidth, bodyHeight - strokeWidth)
        val path = Path().apply {
            addRoundRect(body, body.height() / 2, body.height() / 2, Path.Direction.CW)
            moveTo(width / 2 - tip, body.bottom)
            lineTo(width / 2, body.bottom + tip)
            lineTo(width / 2 + tip, body.bottom)
            close()
        }
        fillPaint.color = if (selected) selectedColor else surfaceColor
        canvas.drawPath(path, fillPaint)
        // Only an unselected tag is outlined; a selected one is just filled with the brand colour.
        if (!selected) canvas.drawPath(path, borderPaint)
        // ascent is negative, so the text's top sits verticalPadding below the body's top.
        canvas.drawText(title, horizontalPadding + strokeWidth, body.top + verticalPadding - textPaint.ascent(), textPaint)
        // 1f anchors the bitmap's bottom edge, just below the tip's point, at the marker's
        // position.
        return MarkerPin(bitmap, 1f)
    }

    /** A filled dot with an outline; anchored at its centre. */
    private fun drawDot(selected: Boolean): MarkerPin {
        // createBitmap rejects a zero size, so a dimension below one pixel still yields a 1 px
        // dot.
        val size = dotSize.toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        fillPaint.color = if (selected) selectedColor else surfaceColor
        canvas.drawCircle(radius, radius, radius - strokeWidth, fillPaint)
        canvas.drawCircle(radius, radius, radius - strokeWidth, borderPaint)
        // 0.5f anchors the dot's centre at the marker's position.
        return MarkerPin(bitmap, 0.5f)
    }
}
