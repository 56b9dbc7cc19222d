/*
 * A single collector that discards every emitted value and returns Unit at once, so emit never
 * suspends.
 */
package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector INSTANCE;

   @Override
   public Object emit(Object value, Continuation completion) {
      return Unit.INSTANCE;
   }

   private NoOpCollector() {
   }

   static {
      NoOpCollector instance = new NoOpCollector();
      INSTANCE = instance;
   }
}
