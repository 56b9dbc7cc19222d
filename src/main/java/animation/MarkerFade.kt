package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

private const val FADE_DURATION_MS = 250L

/**
 * Fades the marker in from its current alpha to opaque; the running animator is returned so it
 * can be cancelled.
 */
fun Marker.fadeIn(): ValueAnimator = fadeTo(1f)

/**
 * Fades the marker out to transparent and then calls [onEnd] on it (also when cancelled).
 */
fun Marker.fadeOut(onEnd: Marker.() -> Unit) {
    fadeTo(0f).addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd(this@fadeOut)
        }
    })
}

private fun Marker.fadeTo(target: Float): ValueAnimator =
    ValueAnimator.ofFloat(alpha, target).apply {
        duration = FADE_DURATION_MS
        addUpdateListener { alpha = it.animatedValue as Float }
        start()
    }
