/*
 * Animates a map marker's alpha toward fully opaque or fully transparent over 250 ms, and feeds
 * each frame's value back through updateAlpha. fadeIn returns the running animator so the caller
 * keeps a handle on it, while fadeOut reports completion through a callback instead.
 */
package app.map2

import android.animation.Animator
import android.animation.ValueAnimator
import app.marker.GoogleMapMarker

/**
 * Fades in a marker to opaque.
 */
fun GoogleMapMarker.fadeIn(): ValueAnimator {
    // The animation starts from currentAlpha rather than 0. A marker already at 0.4 therefore
    // animates from 0.4 to 1.0 instead of jumping back to transparent first.
    val animator = ValueAnimator.ofFloat(currentAlpha(), 1.0f)
    animator.duration = 250L
    animator.addUpdateListener { animation ->
        updateAlpha(animation.animatedValue as Float)
    }
    animator.start()
    return animator
}

/**
 * Fades out a marker to transparent.
 */
fun GoogleMapMarker.fadeOut(onEnd: (GoogleMapMarker) -> Unit) {
    val animator = ValueAnimator.ofFloat(currentAlpha(), 0.0f)
    animator.duration = 250L
    animator.addUpdateListener { animation ->
        updateAlpha(animation.animatedValue as Float)
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // No action needed on start
        }

        // onEnd receives the receiver marker itself, so a single callback can be shared across
        // several markers.
        override fun onAnimationEnd(animation: Animator) {
            onEnd(this@fadeOut)
        }

        override fun onAnimationCancel(animation: Animator) {
            onEnd(this@fadeOut)
        }

        override fun onAnimationRepeat(animation: Animator) {
            // No action needed on repeat
        }
    })
    animator.start()
}
