/*
 * Slides an offer container down and back, moving the optional navigation view and map-hide FAB
 * with it, swapping the FAB icon and telling the MapEventListener each time. The FAB click toggles
 * between the two states, judged by whether the container's translationY is positive. The
 * navigation view and FAB come from lambdas on each use and may be null. An isAnimating flag, set
 * by the container's animation listener, blocks a new move while one is running.
 */
package app.map

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.context.onClick
import app.icon.IconIds
import app.resources.IntegerRes
import com.google.android.material.floatingactionbutton.FloatingActionButton
import maps.MapEventListener

class MapControlsAnimator(
    private val eventListener: MapEventListener,
    private val offerContainerPromise: () -> View,
    private val navigationViewPromise: () -> View? = NullNavigationPromise,
    private val mapHideButtonPromise: () -> FloatingActionButton? = NullMapHideButtonPromise,
) {

    private var isAnimating = false
    /**
     * Reading context calls offerContainerPromise(), so the container must already exist when this
     * class is constructed.
     */
    private val animDuration: Int = context.resources.getInteger(IntegerRes.anim_duration_short)

    private fun setFabIcon(@DrawableRes icon: Int) {
        mapHideButtonPromise()?.let { fab ->
            fab.setImageDrawable(AppCompatResources.getDrawable(fab.context, icon))
        }
    }

    fun onFabClick() {
        mapHideButtonPromise()?.run {
            onClick {
                if (isHidden()) collapse(true) else expand()
            }
        }
    }

    private val context: Context
        get() = offerContainerPromise().context

    private fun expand() {
        if (!isHidden() && !isAnimating) {
            setFabIcon(IconIds.ic_angle_up)
            eventListener.onExpand()
            // Example: a 400 px tall container with 40 px bottom padding moves 360 px down, and
            // collapse later moves it by -360 back to 0.
            val yMove = offerContainerPromise().height.toFloat() - offerContainerPromise().paddingBottom
            animateTranslation(true, yMove, yMove)
        }
    }

    fun collapse(animate: Boolean) {
        if (isHidden() && !isAnimating) {
            setFabIcon(IconIds.ic_angle_down)
            eventListener.onCollapse()
            animateTranslation(animate, (-offerContainerPromise().height).toFloat() + offerContainerPromise().paddingBottom, 0f)
        }
    }

    private fun isHidden() = offerContainerPromise().translationY > 0

    private fun animateTranslation(animate: Boolean, yMove: Float, yTo: Float) {
        if (animate) {
            navigationViewPromise()?.animate()?.translationYBy(yMove)?.setDuration(animDuration.toLong())?.start()
            mapHideButtonPromise()?.animate()?.translationYBy(yMove)?.setDuration(animDuration.toLong())?.start()
            // Only the container's animation toggles isAnimating; the navigation view and FAB move
            // in parallel with the same duration but no listener.
            offerContainerPromise().apply {
                animate()
                    .translationYBy(yMove)
                    .setDuration(animDuration.toLong())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            isAnimating = true
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            isAnimating = false
                        }

                        override fun onAnimationCancel(animator: Animator) = Unit
                        override fun onAnimationRepeat(animator: Animator) = Unit
                    }).start()
            }
        } else {
            // The unanimated path assigns absolute positions, yMove when expanding and 0 when
            // collapsing, instead of moving by an offset.
            navigationViewPromise()?.translationY = yTo
            mapHideButtonPromise()?.translationY = yTo
            offerContainerPromise().apply {
                translationY = yTo
            }
        }
    }

    /**
     * Default lambdas returning null let callers omit these views, and every use of them is then
     * skipped through ?.
     */
    private object NullNavigationPromise : () -> View? {
        override fun invoke(): View? = null
    }

    private object NullMapHideButtonPromise : () -> FloatingActionButton? {
        override fun invoke(): FloatingActionButton? = null
    }
}
