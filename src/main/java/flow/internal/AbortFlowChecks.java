/*
 * Rethrows the exception unless its owner is the very same object passed in, compared by identity.
 */
package flow.internal;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class AbortFlowChecks {
   public static final void checkAbortOwner(AbortFlowException exception, Object owner) {
      if (exception.owner != owner) {
         throw exception;
      }
   }
}
