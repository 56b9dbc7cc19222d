package graphics

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.roundToInt
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.Locale

/**
 * Draws onto an ARGB_8888 bitmap of a fixed size, then encodes it to bytes or a stream.
 */
open class BitmapCanvas (
    /**
     * Width of the canvas.
     */
    private val width: Int,
    /**
     * Height of the canvas.
     */
    private val height: Int
) {
    private var dirty = false
    private var bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    private var canvas = createCanvas(bitmap)
    /**
     * Paints are keyed by color only. Style and stroke width are overwritten on every lookup, so a
     * returned Paint holds only until the next call.
     */
    private val paintCache = mutableMapOf<Int, Paint>()

    /**
     * Create a Canvas for the specified bitmap
     */
    protected fun createCanvas(image: Bitmap): Canvas {
        return Canvas(image)
    }

    /**
     * Draw an image on the canvas at [x],[y].
     */
    open fun drawBitmap(img: Bitmap, x: Int, y: Int) {
        // Set here directly because this draw passes a null paint and does not go through
        // paintFromCache.
        dirty = true
        canvas.drawBitmap(img, x.toFloat(), y.toFloat(), null)
    }

    /**
     * Draw an encoded image to the canvas.
     * @param image ByteArray containing the image
     * @param x The x coordinate to draw on
     * @param y The y coordinate to draw on
     */
    fun drawEncodedImage(image: ByteArray?, x: Int, y: Int) {
        if (image != null && image.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return

            drawBitmap(bitmap, x, y)
        }
    }

    /**
     * Draws a rectangle that is stroked (outlined) with [color].
     * @param x x-axis value of the rectangle
     * @param y y-axis value of the rectangle
     * @param width width value of the rectangle
     * @param height height value of the rectangle
     * @param color fill and stroke color
     * @param lineWidth width of the stroke in pixels
     */
    open fun strokeRect(x: Int, y: Int, width: Int, height: Int, color: Int, lineWidth: Double) {
        // Paint.style = FILL will draw the rectangle starting with x/y

        val lineOffset = (lineWidth / 2).roundToInt()

        // A stroke is centered on the edge, so the rect is inset by half the line width to keep
        // the stroke inside x..x+width. For lineWidth 4 at (10,10,100,50), the result is
        // Rect(12,12,108,58).
        val rect = Rect(
            x + lineOffset,
            y + lineOffset,
            x + width - lineOffset,
            y + height - lineOffset
        )
        canvas.drawRect(rect, paintFromCache(color, Paint.Style.STROKE, lineWidth));
    }

    /**
     * Draws a rectangle with rounded corners that is stroked (outlined) with [color].
     * @param x x-axis value of the rectangle
     * @param y y-axis value of the rectangle
     * @param width width value of the rectangle
     * @param height height value of the rectangle
     * @param radius corner radius in pixels
     * @param color fill and stroke color
     * @param lineWidth width of the stroke in pixels
     */
    open fun strokeRoundRect(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        radius: Int,
        color: Int,
        lineWidth: Double
    ) {
        // This rect is not inset, so the stroke reaches half of lineWidth outside the given box.
        val rect = rectF(x, y, width, height)

        canvas.drawRoundRect(
            rect, radius.toFloat(), radius.toFloat(), paintFromCache(color, Paint.Style.STROKE, lineWidth)
        )
    }

    /**
     * Fill the whole canvas with the color
     * provided.
     * @param color the fill color of the canvas
     */
    open fun fillCanvas(color: Int) {
        // Uses the constructor size, so the fill covers the whole bitmap.
        fillRect(0, 0, width, height, color)
    }

    /**
     * Draws a filled rectangle.
     * @param x x-axis value of the rectangle
     * @param y y-axis value of the rectangle
     * @param width width value of the rectangle
     * @param height height value of the rectangle
     * @param color fill color
     */
    open fun fillRect(x: Int, y: Int, width: Int, height: Int, color: Int) {
        // Right and bottom are exclusive, so the fill covers exactly width by height pixels.
        val rect = Rect(x, y, x + width, y + height)
        canvas.drawRect(rect, paintFromCache(color))
    }

    /**
     * Draws a rounded rectangle filled with [color].
     * @param x x-axis value of the rectangle
     * @param y y-axis value of the rectangle
     * @param width width value of the rectangle
     * @param height height value of the rectangle
     * @param radius corner radius in pixels
     * @param color fill and stroke color
     */
    open fun fillRoundRect(x: Int, y: Int, width: Int, height: Int, radius: Int, color: Int) {
        val rect = rectF(x, y, width, height)
        canvas.drawRoundRect(
            rect, radius.toFloat(), radius.toFloat(), paintFromCache(color)
        )
    }

    /**
     * Encode the image as a byte array in the given format.
     */
    open fun toBytes(format: String): ByteArray {
        val stream = ByteArrayOutputStream()
        writeImage(stream, format)
        return stream.toByteArray()
    }

    /**
     * Return a cached Paint instance or create a new one of we can not find it.
     * @param color fill color for latest use
     * @param paintStyle paint style for latest use
     * @param lineWidth stroke width for latest use
     * @return the cached paint instance
     */
    protected fun paintFromCache(
        color: Int,
        paintStyle: Paint.Style = Paint.Style.FILL,
        lineWidth: Double = 1.0
    ): Paint {
        // Every shape draw fetches its paint here, which is what marks the canvas as changed.
        dirty = true
        val paint = paintCache.getOrPut(color, defaultValue = {
            return@getOrPut Paint().apply {
                this.color = color
            }
        })

        if (paint.style != paintStyle) {
            paint.style = paintStyle
        }
        paint.strokeWidth = lineWidth.toFloat()

        return paint
    }

    /**
     * Return a RectF with the selected dimensions
     */
    protected fun rectF(x: Int, y: Int, width: Int, height: Int): RectF {
        return RectF(
            x.toFloat(),
            y.toFloat(),
            (x + width).toFloat(),
            (y + height).toFloat()
        )
    }

    /**
     * Return the Bitmap compression format, falling back to PNG for unknown names.
     */
    private fun parseCompressFormat(format: String): Bitmap.CompressFormat {
        return try {
            // Locale.ROOT keeps names such as "webp" matching the enum under locales with
            // different case rules. Unknown names fall back to PNG instead of throwing.
            Bitmap.CompressFormat.valueOf(format.uppercase(Locale.ROOT))
        } catch (e: Throwable) {
            Bitmap.CompressFormat.PNG
        }
    }

    /**
     * Write the image to the OutputStream in the given compression format (PNG by default).
     * @param destination the stream to write the image to
     */
    open fun writeImage(destination: OutputStream, format: String = "PNG", quality: Int = 100) {
        val compressFormat = parseCompressFormat(format)
        // Quality is clamped to 0..100, and PNG ignores it because it is lossless.
        bitmap.compress(compressFormat, quality.coerceIn(0..100), destination)
    }

    companion object {
        private val SUPPORTED_FORMATS = Bitmap.CompressFormat.values().map { it.name }.toTypedArray()
    }

}
