/*
 * Dagger factory that builds a new LoginGate from the UserSession its one provider yields. get
 * asks the provider on every call and casts its raw result, so a wrong type fails there with
 * ClassCastException.
 */
package auth.afterlogin;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.UserSession;

public final class ProviderFactory implements Factory {
   private final Provider first;

   public ProviderFactory(Provider first) {
      this.first = first;
   }

   public static ProviderFactory create(Provider first) {
      return new ProviderFactory(first);
   }

   public static LoginGate newInstance(UserSession userSession) {
      return new LoginGate(userSession);
   }

   @Override
   public LoginGate get() {
      return newInstance((UserSession)this.first.get());
   }
}
