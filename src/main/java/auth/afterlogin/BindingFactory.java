/*
 * Dagger factory that builds a new AfterLoginActionScheduler from a LoginGate and an
 * HtgCoroutineScope. create and the constructor only store the two providers; get pulls from both
 * on every call, and newInstance builds one from ready values.
 */
package auth.afterlogin;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.coroutine.HtgCoroutineScope;

public final class BindingFactory implements Factory {
   private final Provider first;
   private final Provider second;

   public BindingFactory(Provider first, Provider second) {
      this.first = first;
      this.second = second;
   }

   public static BindingFactory create(Provider first, Provider second) {
      return new BindingFactory(first, second);
   }

   public static AfterLoginActionScheduler newInstance(LoginGate loginGate, HtgCoroutineScope scope) {
      return new AfterLoginActionScheduler(loginGate, scope);
   }

   @Override
   public AfterLoginActionScheduler get() {
      // The raw providers are cast here, so a provider of the wrong type fails with
      // ClassCastException only at this call.
      return newInstance((LoginGate)this.first.get(), (HtgCoroutineScope)this.second.get());
   }
}
