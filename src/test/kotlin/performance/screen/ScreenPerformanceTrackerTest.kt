/*
 * Attaches ScreenPerformanceTracker to a fragment whose name supplier gives "wishlist" the first
 * time and null the second. The hosting activity then goes through two start–stop cycles. Of all
 * the PerformanceTracker calls, only reportScreenRendering is recorded, by screen name.
 */
package performance.screen

import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.performance.PerformanceEvent2
import app.performance.PerformanceTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen tracked on one start and nameless on the next reports only the tracked start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenPerformanceTrackerTest {

    @Test
    fun startWithoutNameReportsNothingAtItsStop() {
        val reported = mutableListOf<String>()
        val performanceTracker = object : PerformanceTracker {
            override fun startTrace(traceEvent: PerformanceEvent2) {}
            override fun stopTrace(traceEvent: PerformanceEvent2) {}
            override fun removeTrace(traceEvent: PerformanceEvent2) {}
            override fun startScreenRendering(screenName: String) {}
            override fun reportScreenRendering(screenName: String, totalFrames: Int, slowFrames: Int, frozenFrames: Int) {
                reported.add(screenName)
            }
        }
        // Each call to the supplier removes one entry. A third call would throw
        // NoSuchElementException, so the supplier may be asked at most twice.
        val names = ArrayDeque(listOf<String?>("wishlist", null))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = Fragment()
        // attach runs before the fragment is added, so the tracker sees the fragment's first
        // start.
        ScreenPerformanceTracker(performanceTracker, FrameMetricsAggregator()).attach(fragment) { names.removeFirst() }
        // commitNow adds the fragment synchronously, so it follows the activity's lifecycle from
        // here on.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()

        controller.pause().stop()
        // The second start takes null from the supplier.
        controller.restart().resume()
        controller.pause().stop()

        // There is exactly one report: the first stop reports the named screen, and the second
        // stop reports nothing.
        assertEquals(listOf("wishlist"), reported)
    }
}
