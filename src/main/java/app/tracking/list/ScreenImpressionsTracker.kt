/*
 * Routes item visibility changes to the list tracker. Visible items go to one shared flow and
 * hidden ones to another, and trackScreen debounces both flows by 250 ms and passes them on as
 * Observables.
 */
package app.tracking.list

import app.tracking.Tracker
import app.tracking.impression.VisibilityState
import app.tracking.screen.ScreenTracker
import com.teldevo.shared.common.tracking.TrackingScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.rx2.asObservable

public class ScreenImpressionsTracker(private val tracker: Tracker, private val impressionsTracker: ListTracker) {

  /**
   * A default MutableSharedFlow drops emissions when no collector is subscribed, so events sent
   * before tracking starts are lost.
   */
  private val primaryEvents = MutableSharedFlow<ScreenTracker>()
  private val secondaryEvents = MutableSharedFlow<ScreenTracker>()

  public fun trackScreen(screen: TrackingScreen) {
    impressionsTracker.trackSearch(
      tracker = tracker,
      screen = screen,
      appearingItem = primaryEvents.debounce(250L).asObservable(),
      disappearingItem = secondaryEvents.debounce(250L).asObservable(),
      groupId = null,
    )
  }

  public suspend fun emitEvent(visibilityState: VisibilityState, screenTracker: ScreenTracker) {
    when (visibilityState) {
      VisibilityState.Hidden -> {
        // Hidden cards are put in the secondary queue, visible ones in the primary queue.
        secondaryEvents.emit(screenTracker)
      } is VisibilityState.Visible -> {
        primaryEvents.emit(screenTracker)
      }
    }
  }

  internal companion object
}
