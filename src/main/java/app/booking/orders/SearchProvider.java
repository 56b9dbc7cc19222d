/*
 * Supplies a FeedRepository for dependency injection. get() reads an OrderService, an
 * OffersCombiner, a UserSession and a DataLoader from its providers in that order and passes them
 * to provideService. provideService calls the module's createRepository and rejects a null result
 * through checkNotNullFromProvides.
 */
package app.booking.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.UserSession;

import app.config2.DataLoader;
import app.config2.OrderService;

import javax.inject.Provider;

public final class SearchProvider implements Factory {
    private final BookingOrdersFactory module;
    private final Provider orderServiceProvider;
    private final Provider offersCombinerProvider;
    private final Provider userSessionProvider;
    private final Provider dataLoaderProvider;

    public SearchProvider(BookingOrdersFactory module, Provider orderServiceProvider, Provider offersCombinerProvider, Provider userSessionProvider, Provider dataLoaderProvider) {
        this.module = module;
        this.orderServiceProvider = orderServiceProvider;
        this.offersCombinerProvider = offersCombinerProvider;
        this.userSessionProvider = userSessionProvider;
        this.dataLoaderProvider = dataLoaderProvider;
    }

    public static SearchProvider create(BookingOrdersFactory module, Provider orderServiceProvider, Provider offersCombinerProvider, Provider userSessionProvider, Provider dataLoaderProvider) {
        return new SearchProvider(module, orderServiceProvider, offersCombinerProvider, userSessionProvider, dataLoaderProvider);
    }

    /**
     * Static entry point that skips the providers; a caller passing its own arguments gets the
     * same null check as get().
     */
    public static FeedRepository provideService(BookingOrdersFactory module, OrderService orderService, OffersCombiner offersCombiner, UserSession userSession, DataLoader dataLoader) {
        return (FeedRepository) Preconditions.checkNotNullFromProvides(module.createRepository(orderService, offersCombiner, userSession, dataLoader));
    }

    @Override
    public FeedRepository get() {
        // provideService calls createRepository on every get(), so whether callers share one
        // repository depends on the module and on how the providers are scoped.
        return provideService(this.module, (OrderService) this.orderServiceProvider.get(), (OffersCombiner) this.offersCombinerProvider.get(), (UserSession) this.userSessionProvider.get(), (DataLoader) this.dataLoaderProvider.get());
    }
}
