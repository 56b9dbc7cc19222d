/*
 * Overrides U so a ChildCancelledException returns true at once without calling P; every other
 * cause is passed to P and its answer returned.
 */
package flow.internal;

import Of.B_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

final class FlowCollectorGuard extends B_2 {
   @Override
   public boolean U(Throwable cause) {
      return cause instanceof ChildCancelledException ? true : this.P(cause);
   }

   public FlowCollectorGuard(CoroutineContext parentContext, Continuation continuation) {
      super(parentContext, continuation);
   }
}
