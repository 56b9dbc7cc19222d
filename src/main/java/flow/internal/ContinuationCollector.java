package flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

public final class ContinuationCollector implements FlowCollector {
   private final SendChannel delegate;

   @Override
   public Object emit(Object value, Continuation continuation) {
      Object result = this.delegate.send(value, continuation);
      // The delegate's result is passed on only when it is COROUTINE_SUSPENDED; anything else
      // becomes Unit.
      Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      return result == suspended ? result : Unit.INSTANCE;
   }

   public ContinuationCollector(SendChannel delegate) {
      this.delegate = delegate;
   }
}
