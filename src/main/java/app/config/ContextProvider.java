/*
 * Dagger factory that builds a default config provider from the Context its single provider
 * supplies. Each get call returns a new instance, and newInstance builds one without Dagger.
 */
package app.config;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProvider implements Factory {
   private final Provider session;

   public ContextProvider(Provider session) {
      this.session = session;
   }

   public static ContextProvider create(Provider session) {
      return new ContextProvider(session);
   }

   public static DefaultConfigProvider newInstance(Context context) {
      return new DefaultConfigProvider(context);
   }

   public DefaultConfigProvider get() {
      return newInstance((Context)this.session.get());
   }
}
