package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import Mf.g_2;

public final class NoOpCollector implements g_2 {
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
