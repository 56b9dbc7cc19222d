package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidPath
import app.ui3.TabShape
import com.teldevo.feature.map.screen.MapViewModel.MapViewState
import com.teldevo.feature.map.screen.MapViewModel.MapViewState.Marker

/**
 * Draws map marker pins.
 *
 * Two layers stacked: a popup (rounded tab with an optional heart,
 * loading icon or text inside) sitting above a marker-dot bitmap.
 * The popup is only drawn when the marker is selected OR its style
 * is PRIMARY; otherwise we render the dot alone and anchor it at
 * the pin's centre.
 *
 * Anchor maths: when the popup is drawn, the anchor points at the
 * dot's centre. The value is `(pinHeight - (dotHeight/2 +
 * shadow)) / pinHeight`, computed on the first such render and
 * kept in [cachedAnchor].
 *
 * Popup body construction (path + insets + width) lives in
 * [MarkerPopupPainter].
 */
internal class PopupMarkerRenderer(
    private val popupCache: MarkerPopupPainter,
    private val dotCache: DotCache,
) : MarkerRenderer {

    /** Cached anchor fraction for pins with a popup. Computed on
     *  the first such render. */
    private var cachedAnchor: Float? = null

    /** Central-dot bitmap renderer. Always paints, regardless of
     *  popup visibility. */
    private fun drawDot(marker: Marker): Bitmap {
        // Every size, paint and icon below switches on this one flag, so emphasised pins always
        // get the larger dot set as a whole.
        val isEmphasized = marker.isEmphasized()
        val markerSize = if (isEmphasized) dotCache.sizes.emphasizedDiameter else dotCache.sizes.diameter
        val outlineRadius = if (isEmphasized) dotCache.emphasizedOutlineRadius else dotCache.outlineRadius
        val markerCenter = if (isEmphasized) dotCache.emphasizedCenter else dotCache.center
        val dotRadius = if (isEmphasized) dotCache.emphasizedDotRadius else dotCache.dotRadius
        val dotPaint = dotCache.getDotPaint(marker.type, isEmphasized)
        val dotIconCanvas = if (isEmphasized) dotCache.emphasizedIcon else dotCache.icon

        // The bitmap is square at the diameter truncated to whole pixels, so a fractional diameter
        // drops its fraction on each axis.
        val dotBitmap = Bitmap.createBitmap(markerSize.toInt(), markerSize.toInt(), Bitmap.Config.ARGB_8888)
        val dotCanvas = Canvas(dotBitmap)
        // The outline is painted first so the dot drawn next covers its middle; types with no
        // outline paint get the dot alone.
        dotCache.getOutlinePaint(marker.type)?.let { outlinePaint ->
            dotCanvas.drawCircle(outlineRadius, outlineRadius, outlineRadius, outlinePaint)
        }
        dotCanvas.drawCircle(markerCenter, markerCenter, dotRadius, dotPaint)
        // The icon overlays only emphasised ALTERNATIVE dots, drawn from the bitmap's origin.
        if (marker.type == MapViewState.MarkerType.ALTERNATIVE && isEmphasized) {
            dotCanvas.drawBitmap(dotIconCanvas, 0f, 0f, dotCache.bitmapPaint)
        }

        return dotBitmap
    }

    private fun drawPopup(marker: Marker): Bitmap? {
        val props = popupCache.properties
        // No popup for plain markers or for titles with empty text; both return null and render
        // then stacks nothing above the dot.
        if (!marker.isEmphasized()) return null
        val markerContent = marker.content
        if (markerContent is Marker.MarkerContent.TitleMarkerContent && markerContent.text.isEmpty()) return null

        val textPaint = popupCache.getTextPaint(marker.type, marker.isSelected)
        val textSize = popupCache.textSize

        // Content width is the loading icon's size while content is empty, otherwise the measured
        // text width in px.
        val contentWidth = when (markerContent) {
            Marker.MarkerContent.EmptyMarkerContent -> props.loadingIconSizePx
            is Marker.MarkerContent.TitleMarkerContent -> textPaint.measureText(markerContent.text)
        }
        // Wish-listed popups reserve the heart's width plus one more padding gap before the
        // content starts.
        val offsetX = if (marker.type.isWishList) {
            props.horizontalPaddingPx + props.wishListedHeartSizePx
        } else {
            0f
        }

        val desiredHeight = popupCache.popupHeight
        // E.g. doubleHorizontalPadding 24, text 40 and a wish-listed offset of 12 + 16 give a
        // width of 92.
        val desiredWidth = popupCache.doubleHorizontalPadding + contentWidth + offsetX
        val tabPath = TabShape.createPath(
            tipInsets = popupCache.tipInsets,
            desiredHeight = desiredHeight,
            desiredWidth = desiredWidth,
            tipHeight = props.tipHeightPx,
            tipWidth = props.tipWidthPx,
            doubleCornerRadius = popupCache.doubleCornerRadius,
        )

        val backgroundPaint = popupCache.getBackgroundPaint(marker.type, marker.isSelected)
        // The shadow band is added on every side and each term is truncated separately: width 92.6
        // with shadow 4 gives 92 + 8 = 100.
        val popupBitmap = Bitmap.createBitmap(
            desiredWidth.toInt() + (props.shadowSizePx * 2f).toInt(),
            desiredHeight.toInt() + (props.shadowSizePx * 2f).toInt(),
            Bitmap.Config.ARGB_8888,
        )
        val popupCanvas = Canvas(popupBitmap)
        // Leave room for the shadow by offsetting the draw origin by
        // shadowSizePx.
        popupCanvas.translate(props.shadowSizePx, props.shadowSizePx)
        // Only AndroidPath exposes the android.graphics.Path that Canvas.drawPath needs; any other
        // Path type throws here.
        val tabPathAndroid = tabPath as? AndroidPath
            ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        popupCanvas.drawPath(tabPathAndroid.internalPath, backgroundPaint)
        // Only unselected popups get a border stroke over the fill.
        if (!marker.isSelected) {
            popupCanvas.drawPath(tabPathAndroid.internalPath, popupCache.borderPaint)
        }

        if (marker.type.isWishList) {
            popupCanvas.drawBitmap(
                popupCache.heartBitmap,
                props.horizontalPaddingPx,
                popupCache.heartOffsetX,
                popupCache.getIconPaint(marker.isSelected),
            )
        }
        // The loading icon starts after the heart offset and is centred on half of contentTop; it
        // is drawn with the text paint.
        if (markerContent == Marker.MarkerContent.EmptyMarkerContent) {
            popupCanvas.drawBitmap(
                popupCache.loadingIconBitmap,
                props.horizontalPaddingPx + offsetX,
                (popupCache.contentTop / 2f) - (props.loadingIconSizePx / 2f),
                textPaint,
            )
        } else {
            // The content is either EmptyMarkerContent or TitleMarkerContent, so this branch
            // always holds a title.
            val textContent = markerContent as Marker.MarkerContent.TitleMarkerContent
            // The y passed to drawText is the baseline, so top padding plus text size puts the
            // glyphs below the padding.
            popupCanvas.drawText(
                textContent.text,
                0,
                textContent.text.length,
                props.horizontalPaddingPx + offsetX,
                props.verticalPaddingPx + textSize,
                textPaint,
            )
        }

        return popupBitmap
    }

    /** Selected markers and PRIMARY-style markers get a popup. */
    private fun Marker.isEmphasized(): Boolean =
        isSelected || style == MapViewState.MarkerStyle.PRIMARY

    override fun render(marker: Marker): MarkerPin {
        val popupBitmap = drawPopup(marker)
        val dotBitmap = drawDot(marker)
        // Width is the wider of the two layers and height their sum, e.g. popup 100x48 over dot
        // 20x20 gives 100x68.
        val bitmap = Bitmap.createBitmap(
            maxOf(popupBitmap?.width ?: 0, dotBitmap.width),
            (popupBitmap?.height ?: 0) + dotBitmap.height,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        popupBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        // The dot is centred with integer halves and its top overlaps the popup's bottom shadow
        // band by shadowSizePx, leaving that many empty rows at the bottom.
        canvas.drawBitmap(
            dotBitmap,
            ((bitmap.width / 2) - (dotBitmap.width / 2)).toFloat(),
            (popupBitmap?.let { it.height - popupCache.properties.shadowSizePx } ?: 0f),
            null,
        )

        // Anchor fraction — emphasised markers with a popup point at
        // the dot, all others at the pin's centre.
        val isEmphasized = marker.isEmphasized()
        // Anchor is 1 - (dotHeight/2 + shadow) / height, e.g. (10 + 4) / 68 gives 0.794; reusing
        // the cache relies on every emphasised pin having the same bitmap height.
        val computedAnchor = if (isEmphasized && popupBitmap != null) {
            cachedAnchor ?: run {
                val percent = bitmap.height / 100f
                val shadowPercent = popupCache.properties.shadowSizePx / percent
                val value = ((100f - ((dotBitmap.height / percent) / 2f + shadowPercent)) / 100f)
                cachedAnchor = value
                value
            }
        } else {
            // Without a popup the bitmap is the dot alone, so its centre is the anchor.
            0.5f
        }
        return MarkerPin(bitmap = bitmap, anchorV = computedAnchor)
    }
}
