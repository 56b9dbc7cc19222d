package app.context

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.core.widget.NestedScrollView

/**
 * Adds the position of [view] and each of its parents to [offSet] until [scrollCi] is reached.
 */
private tailrec fun accumulateOffset(scrollCi: ViewGroup, parentCi: ViewParent, view: View, offSet: Point) {
    // view must sit inside scrollCi; otherwise the walk reaches a parent that is not a ViewGroup
    // and the cast throws.
    val parent = parentCi as ViewGroup
    // left/top are relative to the direct parent, so summing gives the position in scrollCi: top
    // 40 inside a child at top 100 gives 140.
    offSet.x += view.left
    offSet.y += view.top

    if (parent === scrollCi){
        return
    }
    accumulateOffset(scrollCi, parent.parent, parent, offSet)
}

/**
 * Scrolls to the position of [view] relative to this scroll view.
 */
fun NestedScrollView.scrollToView(view: View) {
    val offSet = Point()
    accumulateOffset(this, view.parent, view, offSet)
    smoothScrollTo(0, offSet.y)
}
