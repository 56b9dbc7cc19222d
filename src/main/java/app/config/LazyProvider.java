/*
 * Dagger factory that builds a booking confirmation mode provider over the remote config storage.
 * Each get call fetches the storage and builds a new mode provider around it.
 */
package app.config;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LazyProvider implements Factory {
   private final Provider session;

   public LazyProvider(Provider session) {
      this.session = session;
   }

   public static LazyProvider create(Provider session) {
      return new LazyProvider(session);
   }

   public static BookingConfirmationModeProvider newInstance(RemoteConfigStorage storage) {
      return new BookingConfirmationModeProvider(storage);
   }

   public BookingConfirmationModeProvider get() {
      return newInstance((RemoteConfigStorage)this.session.get());
   }
}
