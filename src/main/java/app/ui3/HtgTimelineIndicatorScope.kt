/*
 * Maps an item position to an indicator state relative to the receiver's index, then turns that
 * state into dot and line colors; the color helpers are composable because their defaults read the
 * theme.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.collections.PersistentList
import app.collections.persistentListOf
import app.theme2.CompositionLocals

data class HtgTimelineIndicatorScope(
    val items: PersistentList<TimelineItem> = persistentListOf(),
) {
    /**
     * Example with receiver index 2: itemIndex 2 gives Current, 3 gives Completed, 1 gives
     * Upcoming.
     */
    fun TimelineItemScope.stateAt(itemIndex: Int): IndicatorState {
        return when {
            itemIndex == index -> IndicatorState.Current
            itemIndex > index -> IndicatorState.Completed
            else -> IndicatorState.Upcoming
        }
    }

    @Composable
    fun TimelineItemScope.getDotColor(
        index: Int,
        activeColor: Long = CompositionLocals.getTheme().colors.active,
        inactiveColor: Long = CompositionLocals.getTheme().colors.inactive,
    ): Long = when (stateAt(index)) {
        IndicatorState.Completed, IndicatorState.Current -> activeColor
        IndicatorState.Upcoming -> inactiveColor
    }

    /**
     * Looks one position ahead: with receiver index 2, index 2 checks 3 (Completed, active) and
     * index 1 checks 2 (Current, inactive).
     */
    @Composable
    fun TimelineItemScope.getPreviousLineColor(
        index: Int,
        activeColor: Long = CompositionLocals.getTheme().colors.active,
        inactiveColor: Long = CompositionLocals.getTheme().colors.inactive,
    ): Long = when (stateAt(index + 1)) {
        IndicatorState.Completed -> activeColor
        IndicatorState.Current, IndicatorState.Upcoming -> inactiveColor
    }

    /**
     * Looks one position back: with receiver index 2, index 3 checks 2 (Current, active) and index
     * 2 checks 1 (Upcoming, inactive).
     */
    @Composable
    fun TimelineItemScope.getNextLineColor(
        index: Int,
        activeColor: Long = CompositionLocals.getTheme().colors.active,
        inactiveColor: Long = CompositionLocals.getTheme().colors.inactive,
    ) = when (stateAt(index - 1)) {
        IndicatorState.Completed, IndicatorState.Current -> activeColor
        IndicatorState.Upcoming -> inactiveColor
    }
}
