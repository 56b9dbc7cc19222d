package app.details2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

/**
 * True if the shown view's on-screen rect overlaps the screen above bottomOffset. For example,
 * height 2000 with offset 200 checks y 0 to 1800.
 */
fun View.isViewVisibleAboveBottom(bottomOffset: Int): Boolean {
    if (!isShown) return false
    val rectOfView = Rect()
    val isGlobalVisible = getGlobalVisibleRect(rectOfView)
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val rectOfVisibleArea = Rect(0, 0, screenWidth, screenHeight - bottomOffset)
    return isGlobalVisible && Rect.intersects(rectOfView, rectOfVisibleArea)
}
