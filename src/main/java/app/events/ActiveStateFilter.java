/*
 * Event filter that passes an event through when its visibility state is Visible and drops it,
 * returning null, when the state is Hidden. Any other state, including null, fails both instanceof
 * checks and throws NoWhenBranchMatchedException. The filter returns straight away and never
 * suspends, so the continuation is not used.
 */
package app.events;

import app.tracking.impression.EventFilter;
import app.tracking.impression.TrackingEvent;
import app.tracking.impression.VisibilityState;

import kotlin.NoWhenBranchMatchedException;

/**
 * Filters events by associated visibility state.
 */
public final class ActiveStateFilter implements EventFilter {

    @Override
    public Object filter(
            TrackingEvent event,
            kotlin.coroutines.Continuation<? super TrackingEvent> cont
    ) {
        VisibilityState state = event.getVisibilityTrackingEvent();

        if (state instanceof VisibilityState.Hidden) {
            return null;
        }

        if (state instanceof VisibilityState.Visible) {
            return event;
        }

        throw new NoWhenBranchMatchedException();
    }
}
