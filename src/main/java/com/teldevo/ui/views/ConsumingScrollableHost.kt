/*
 * A ScrollableHostView that claims every scroll, whatever its direction or velocity.
 */
package com.teldevo.ui.views

import android.content.Context
import android.util.AttributeSet

class ConsumingScrollableHost(context: Context, attrs: AttributeSet?) : ScrollableHostView(context, attrs) {

    override fun shouldConsumeScroll(scrollDir: Int, velocity: Float): Boolean {
        return true
    }
}
