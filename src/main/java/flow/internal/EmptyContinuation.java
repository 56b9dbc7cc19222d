/*
 * A single continuation with an empty coroutine context that ignores whatever result it is resumed
 * with.
 */
package flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
   private static final CoroutineContext emptyContext;
   public static final EmptyContinuation INSTANCE;

   @Override
   public CoroutineContext getContext() {
      return emptyContext;
   }

   /**
    * Resuming does nothing, so a success or a failure passed here is dropped.
    */
   @Override
   public void resumeWith(Object result) {
   }

   private EmptyContinuation() {
   }

   static {
      EmptyContinuation instance = new EmptyContinuation();
      INSTANCE = instance;
      emptyContext = EmptyCoroutineContext.INSTANCE;
   }
}
