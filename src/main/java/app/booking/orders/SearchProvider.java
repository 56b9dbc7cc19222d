package app.booking.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.UserSession;

import app.config2.DataLoader;
import app.config2.OrderService;

import javax.inject.Provider;

/**
 * Builds a FeedRepository through the module. The four sources must yield, in order, OrderService,
 * OffersCombiner, UserSession and DataLoader.
 */
public final class SearchProvider implements Factory {
    private final BookingOrdersFactory module;
    private final Provider firstSource;
    private final Provider secondSource;
    private final Provider thirdSource;
    private final Provider fourthSource;

    public SearchProvider(BookingOrdersFactory module, Provider firstSource, Provider secondSource, Provider thirdSource, Provider fourthSource) {
        this.module = module;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
    }

    public static SearchProvider create(BookingOrdersFactory module, Provider firstSource, Provider secondSource, Provider thirdSource, Provider fourthSource) {
        return new SearchProvider(module, firstSource, secondSource, thirdSource, fourthSource);
    }

    public static FeedRepository provideService(BookingOrdersFactory module, OrderService orderService, OffersCombiner offersCombiner, UserSession userSession, DataLoader dataLoader) {
        return (FeedRepository) Preconditions.checkNotNullFromProvides(module.createRepository(orderService, offersCombiner, userSession, dataLoader));
    }

    @Override
    public FeedRepository get() {
        // Sources are read on every call in constructor order. A source of the wrong type fails
        // here with ClassCastException.
        return provideService(this.module, (OrderService) this.firstSource.get(), (OffersCombiner) this.secondSource.get(), (UserSession) this.thirdSource.get(), (DataLoader) this.fourthSource.get());
    }
}
