/*
 * Dagger factory for the booking confirmation gate, which combines a confirmation mode provider
 * with settings flags. Both are fetched on each get call and a new gate is built each time.
 * newInstance does the same construction outside Dagger.
 */
package app.config;

import app.format.SettingsFlags;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TwoDependencyFactory implements Factory {
   private final Provider session;
   private final Provider second;

   public TwoDependencyFactory(Provider session, Provider second) {
      this.session = session;
      this.second = second;
   }

   public static TwoDependencyFactory create(Provider session, Provider second) {
      return new TwoDependencyFactory(session, second);
   }

   public static BookingConfirmationGate newInstance(BookingConfirmationModeProvider modeProvider, SettingsFlags flags) {
      return new BookingConfirmationGate(modeProvider, flags);
   }

   public BookingConfirmationGate get() {
      return newInstance((BookingConfirmationModeProvider)this.session.get(), (SettingsFlags)this.second.get());
   }
}
