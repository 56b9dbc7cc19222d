/*
 * Draws a bubble by filling a mask drawable with a single tint color, optionally layering a shadow
 * drawable on top. setBounds and getPadding forward to the inner drawables, so both layers share
 * one rectangle. The tint comes from setTintColor; until that is called it is -1, which as an ARGB
 * int is opaque white.
 */
package bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.teldevo.R

class BubbleDrawable(context: Context) : Drawable() {

    /**
     * The !! makes construction throw if either resource cannot be loaded.
     */
    private val tintColor: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_bubble_mask)!!
    private val shadowDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.bg_bubble_shadow)!!

    private var tintValue = -1

    /**
     * When false, only the tinted mask is drawn.
     */
    var isShadowVisible = true

    override fun setAlpha(alpha: Int) {
        throw UnsupportedOperationException()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        throw UnsupportedOperationException()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getPadding(padding: Rect): Boolean {
        return tintColor.getPadding(padding)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        tintColor.setBounds(left, top, right, bottom)
        shadowDrawable.setBounds(left, top, right, bottom)
    }

    override fun setBounds(bounds: Rect) {
        tintColor.bounds = bounds
        shadowDrawable.bounds = bounds
    }

    fun setTintColor(color: Int) {
        tintValue = color
    }

    /**
     * SRC_IN keeps the tint only where the canvas already has alpha, so the mask's shape takes the
     * color. The shadow is drawn afterwards and keeps its own colors.
     */
    override fun draw(canvas: Canvas) {
        tintColor.draw(canvas)
        canvas.drawColor(tintValue, PorterDuff.Mode.SRC_IN)
        if (isShadowVisible) {
            shadowDrawable.draw(canvas)
        }
    }

}
