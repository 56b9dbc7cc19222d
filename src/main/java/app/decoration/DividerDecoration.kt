/*
 * Spaces and paints dividers for a RecyclerView. getItemOffsets reserves room after each item
 * equal to the drawable's thickness: its width for vertical lists, its height otherwise. onDraw
 * paints the drawable into that room beside each attached child and follows the child's
 * translation. With startingItemDecoration, the item at adapter position 0 also gets room and a
 * line before it. Both paths share one drawable, loaded lazily from the list's context; while it
 * fails to load, no room is reserved and nothing is drawn. Instances come only from create, whose
 * defaults give horizontal lines with no leading one.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawable] after every item of a list: a horizontal line under each row, or with
 * [orientationVertical] a vertical line after each column. With [startingItemDecoration] the first
 * item also gets one before it. The drawable is loaded from the list's context on first use.
 */
class DividerDecoration private constructor(
    @DrawableRes private val drawable: Int,
    private val orientationVertical: Boolean,
    private val startingItemDecoration: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Filled by divider(parent) on the first successful load. A failed load leaves it null, so the
     * next call tries again.
     */
    private var divider: Drawable? = null

    private fun divider(parent: RecyclerView): Drawable? =
        divider ?: ContextCompat.getDrawable(parent.context, drawable)?.also { divider = it }

    /**
     * Drawables with no intrinsic size report -1; coerceAtLeast turns that into 0, so they take no
     * room and draw zero-thick.
     */
    private fun Drawable.thickness(): Int =
        (if (orientationVertical) intrinsicWidth else intrinsicHeight).coerceAtLeast(0)

    /**
     * Only adapter position 0 counts. A child with no adapter position gets -1 back, so it never
     * gets a leading divider.
     */
    private fun isFirst(parent: RecyclerView, view: View): Boolean =
        startingItemDecoration && parent.getChildAdapterPosition(view) == 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val size = divider(parent)?.thickness() ?: return
        // For example, with a 2 px drawable in a horizontal list with startingItemDecoration, item
        // 0 gets (0, 2, 0, 2) and every other item gets (0, 0, 0, 2).
        val before = if (isFirst(parent, view)) size else 0
        if (orientationVertical) {
            outRect.set(before, 0, size, 0)
        } else {
            outRect.set(0, before, 0, size)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider(parent) ?: return
        val size = divider.thickness()
        // Only children attached at draw time are painted. Adding each child's translation keeps
        // its divider moving with it during item animations.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val translationX = child.translationX.toInt()
            val translationY = child.translationY.toInt()
            if (orientationVertical) {
                val top = parent.paddingTop
                // Vertical dividers run the parent's full height inside its top and bottom
                // padding.
                val bottom = parent.height - parent.paddingBottom
                val right = child.right + translationX
                divider.setBounds(right, top, right + size, bottom)
                divider.draw(canvas)
                if (isFirst(parent, child)) {
                    val left = child.left + translationX
                    // The leading line fills the room that getItemOffsets reserved to the left of
                    // the first item.
                    divider.setBounds(left - size, top, left, bottom)
                    divider.draw(canvas)
                }
            } else {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val bottom = child.bottom + translationY
                // Begins at the child's bottom edge, inside the bottom offset reserved for it, and
                // extends down by the thickness.
                divider.setBounds(left, bottom, right, bottom + size)
                divider.draw(canvas)
                if (isFirst(parent, child)) {
                    val top = child.top + translationY
                    divider.setBounds(left, top - size, right, top)
                    divider.draw(canvas)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            @DrawableRes drawable: Int,
            orientationVertical: Boolean = false,
            startingItemDecoration: Boolean = false,
        ): RecyclerView.ItemDecoration = DividerDecoration(drawable, orientationVertical, startingItemDecoration)
    }
}
