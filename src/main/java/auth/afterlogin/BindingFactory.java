package auth.afterlogin;

import app.coroutine.HtgCoroutineScope;

/**
 * Every get call builds a new AfterLoginActionScheduler. A provider that yields the wrong type
 * fails with ClassCastException.
 */
public final class BindingFactory implements Ee.c_2 {
   private final nf.a_2 first;
   private final nf.a_2 second;

   public BindingFactory(nf.a_2 first, nf.a_2 second) {
      this.first = first;
      this.second = second;
   }

   public static BindingFactory create(nf.a_2 first, nf.a_2 second) {
      return new BindingFactory(first, second);
   }

   public static AfterLoginActionScheduler newInstance(LoginGate loginGate, HtgCoroutineScope scope) {
      return new AfterLoginActionScheduler(loginGate, scope);
   }

   @Override
   public AfterLoginActionScheduler get() {
      return newInstance((LoginGate)this.first.get(), (HtgCoroutineScope)this.second.get());
   }
}
