/*
 * Subclasses say, per value, whether it is cancellable and which continuations it holds.
 */
package flow.internal;

import kotlin.coroutines.Continuation;

public abstract class ContinuationSource {
   public abstract boolean isCancellable(Object value);

   public abstract Continuation[] getContinuations(Object value);
}
