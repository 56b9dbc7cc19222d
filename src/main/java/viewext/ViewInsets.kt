package viewext

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * Moves the view clear of a horizontal (cutout or system bar) inset, so what is drawn behind it stays visible there.
 */
fun View.applyLeftInset(left: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { leftMargin = left }

fun View.applyRightInset(right: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { rightMargin = right }
