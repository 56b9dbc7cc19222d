package auth.afterlogin;

import session.UserSession;

/**
 * Every get call builds a fresh LoginGate from the session the wrapped provider supplies.
 */
public final class ProviderFactory implements Ee.c_2 {
   private final nf.a_2 first;

   public ProviderFactory(nf.a_2 first) {
      this.first = first;
   }

   public static ProviderFactory create(nf.a_2 first) {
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
