/*
 * Image view with set zoom limits that reports the direction of each zoom change. An inner state
 * listener compares each new scale with the last one it saw and calls the registered
 * ZoomChangeListener. resetZoom animates back to the minimum scale and reports the end through an
 * AnimationCallbackListener.
 */
package com.teldevo.ui.views

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import app.resources.IntegerRes
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Extends [SubsamplingScaleImageView] to provide a custom implementation of a zooming image view.
 */
class ZoomableImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : SubsamplingScaleImageView(context, attributeSet) {
    var onImageZoomChangedListener: ZoomableImageView.ZoomChangeListener? = null

    init {
        setMaxScale(4.0f)
        setQuickScaleEnabled(true)
        setMinimumScaleType(SCALE_TYPE_CENTER_INSIDE)
        setDoubleTapZoomStyle(ZOOM_FOCUS_CENTER)
        setOnStateChangedListener(ScaleChangeListener())
    }

    /**
     * True whenever the scale is above the minimum, so any zoom past the fitted size counts.
     */
    fun isZoomedIn() = scale > minScale

    fun resetZoom(listener: AnimationCallbackListener?) {
        // If animateScale returns null, nothing animates and a non-null listener is still told the
        // animation completed.
        animateScale(minScale)?.let {
            it.withOnAnimationEventListener(listener)
                .withDuration(resources.getInteger(IntegerRes.anim_duration_short).toLong())
                .start()
        } ?: listener?.onComplete()
    }

    private inner class ScaleChangeListener : OnStateChangedListener {
        /**
         * Takes the view's scale at the moment this listener is created in init.
         */
        private var lastScale: Float = scale

        override fun onScaleChanged(newScale: Float, origin: Int) {
            if (lastScale == newScale) {
                return
            }
            when {
                // Zoomed in is reported only when the scale rises and ends above the minimum. Any
                // drop, or a rise that ends at or below the minimum, is reported as zoomed out.
                newScale > minScale && newScale > lastScale -> onImageZoomChangedListener?.onZoomedIn(this@ZoomableImageView)
                else -> onImageZoomChangedListener?.onZoomedOut(this@ZoomableImageView)
            }
            lastScale = newScale
        }

        override fun onCenterChanged(newCenter: PointF, origin: Int) {
            // Do nothing
        }
    }

    class AnimationCallbackListener(private val callback: () -> Unit) : OnAnimationEventListener {
        override fun onComplete() {
            callback()
        }

        override fun onInterruptedByNewAnim() {
            callback()
        }

        override fun onInterruptedByUser() {
            callback()
        }
    }

    interface ZoomChangeListener {
        fun onZoomedOut(view: ZoomableImageView)
        fun onZoomedIn(view: ZoomableImageView)
    }
}
