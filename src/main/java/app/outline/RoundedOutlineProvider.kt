package app.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outlines the view as a rectangle with corners of [cornerRadius] px (0: square corners). */
class RoundedOutlineProvider(private val cornerRadius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
    }
}
