/*
 * Wraps non-null analytics data in a named context; the factory returns null when no data is
 * given.
 */
package app.context2

import app.tracking.NamedContext
import com.teldevo.shared.common.model.AnalyticsData

class AnalyticsContext private constructor(val analyticsData: AnalyticsData) : NamedContext {
    /**
     * Computed on the first getName call, without synchronization, since NONE mode skips locking.
     */
    private val contextName by lazy(LazyThreadSafetyMode.NONE) { javaClass.name }

    override fun getName(): String = contextName

    companion object {
        fun create(data: AnalyticsData?): AnalyticsContext? {
            return if (data != null) {
                AnalyticsContext(data)
            } else {
                null
            }
        }
    }
}
