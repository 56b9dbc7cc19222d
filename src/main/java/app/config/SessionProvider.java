/*
 * Dagger factory with no dependencies that makes config error loggers. create always returns one
 * shared factory, while get builds a new logger on every call.
 */
package app.config;

import dagger.internal.Factory;

public final class SessionProvider implements Factory {

   public static SessionProvider create() {
      return app.config.SessionProvider.InstanceHolder.INSTANCE;
   }

   public static RemoteConfigValueProvider.ConfigErrorLogger newInstance() {
      return new RemoteConfigValueProvider.ConfigErrorLogger();
   }

   public RemoteConfigValueProvider.ConfigErrorLogger get() {
      return newInstance();
   }

   /**
    * The JVM initializes this holder on first access, so the shared factory is created once and
    * only when first needed.
    */
   private abstract static class InstanceHolder {
      private static final SessionProvider INSTANCE = new SessionProvider();
   }
}
