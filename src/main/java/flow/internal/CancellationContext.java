/*
 * A CoroutineContext that carries a Throwable cause while forwarding every context operation to
 * the wrapped delegate.
 */
package flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CancellationContext implements CoroutineContext {
   private final CoroutineContext delegate;
   /**
    * The cause is public and read directly; get and fold never expose it.
    */
   public final Throwable cause;

   public CancellationContext(Throwable cause, CoroutineContext delegate) {
      this.cause = cause;
      this.delegate = delegate;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public <E extends Element> E get(CoroutineContext.Key<E> key) {
      return this.delegate.get(key);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      // plus and minusKey return the delegate's result unwrapped, so the cause is not carried into
      // the new context.
      return this.delegate.plus(context);
   }
}
