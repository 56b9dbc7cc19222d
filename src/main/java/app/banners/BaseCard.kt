/*
 * Base for front-door banner cards: it keeps the position and tracking screen given at
 * construction, holds the context passed to show only weakly, and sends every subclass event
 * through one tracker path. Subclasses supply type, screen name and actions. show must run before
 * any action that needs a context.
 */
package app.banners

import android.content.Context
import app.errors2.HtgErrorUtils
import app.tracking.Tracker
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.tracking.TrackingScreen
import java.lang.ref.WeakReference

abstract class BaseCard(private val tracker: Tracker, private val screen: TrackingScreen, private val position: Int) : Banner, Comparable<Banner> {

    private var contextRef: WeakReference<Context>? = null

    override fun compareTo(other: Banner): Int {
        return this.compareByType(other)
    }

    override fun getPriority(): Int {
        return getType().ordinal
    }

    override fun show(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun getPosition(): Int {
        return position
    }

    // Cards are ordered by the ordinal of their type.
    open fun compareByType(other: Banner): Int {
        // Example: priorities 1 and 3 give -2, so the first card sorts ahead; equal types give 0.
        return getPriority() - other.getPriority()
    }

    val context: Context?
        get() {
            // Logging happens only when show was never called; if the context has been collected,
            // null is returned without logging.
            contextRef?.let {
                return it.get()
            }
            HtgErrorUtils.logThrowable(NullPointerException("Attempted to get the Context, but it was not provided or is lost."), AppErrorCategory.promotions)
            return null
        }

    fun trackEvent(category: String, action: String, label: String?, value: String?) {
        tracker.beginScreen(screen)
            .event(category, action, label, value)
            .send()
    }
}
