/*
 * Dependency-injection factory that builds a TrackingFacade from a Tracker, a DataLoader and a
 * UserSession, each drawn from its own Provider. create only wraps the constructor, and
 * newInstance builds a facade from ready values.
 */
package app.tracking4;

import dagger.internal.Factory;

import app.config2.DataLoader;
import app.di.UserSession;
import app.tracking.Tracker;

import javax.inject.Provider;

public final class OrderCacheFactory implements Factory {
   private final Provider dataLoaderProvider;
   private final Provider trackerProvider;
   private final Provider userSessionProvider;

   public OrderCacheFactory(Provider trackerProvider, Provider dataLoaderProvider, Provider userSessionProvider) {
      this.trackerProvider = trackerProvider;
      this.dataLoaderProvider = dataLoaderProvider;
      this.userSessionProvider = userSessionProvider;
   }

   public static OrderCacheFactory create(Provider trackerProvider, Provider dataLoaderProvider, Provider userSessionProvider) {
      return new OrderCacheFactory(trackerProvider, dataLoaderProvider, userSessionProvider);
   }

   public static TrackingFacade newInstance(Tracker tracker, DataLoader dataLoader, UserSession userSession) {
      return new TrackingFacade(tracker, dataLoader, userSession);
   }

   @Override
   public TrackingFacade get() {
      // The casts rely on each provider yielding the type its parameter names; a mismatch fails
      // with ClassCastException at this call.
      return newInstance((Tracker)this.trackerProvider.get(), (DataLoader)this.dataLoaderProvider.get(), (UserSession)this.userSessionProvider.get());
   }
}
