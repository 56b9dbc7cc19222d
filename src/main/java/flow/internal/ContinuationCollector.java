package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import Lf.w_2;

import Mf.g_2;

public final class ContinuationCollector implements g_2 {
   private final w_2 delegate;

   @Override
   public Object emit(Object value, Continuation continuation) {
      Object result = this.delegate.A(value, continuation);
      // The delegate's result is passed on only when it is the rf.b_2.f() value; anything else
      // becomes Unit.
      Object suspended = rf.b_2.f();
      return result == suspended ? result : Unit.INSTANCE;
   }

   public ContinuationCollector(w_2 delegate) {
      this.delegate = delegate;
   }
}
