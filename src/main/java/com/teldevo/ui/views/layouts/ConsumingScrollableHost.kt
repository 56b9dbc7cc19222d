/*
 * Children always count as scrollable, so drags along the pager's axis stay here; drags across it
 * go to the parents.
 */
package com.teldevo.ui.views.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Consumes all child scroll events.
 */
@StabilityInferred(parameters = 1)
class ConsumingScrollableHost(context: Context, attrs: AttributeSet?) : ViewPagerAwareLayout(context, attrs) {
    override fun canScrollInDirection(direction: Int, distance: Float) = true
}
