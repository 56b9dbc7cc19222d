package app.booking.orders;

import Ee.c_2;
import Ee.e;

import K4.UserSession;

import N9.DataLoader;
import N9.OrderService;

import nf.a_2;

/**
 * Builds a FeedRepository through the module. The four sources must yield, in order, OrderService,
 * OffersCombiner, UserSession and DataLoader.
 */
public final class SearchProvider implements c_2 {
    private final BookingOrdersFactory module;
    private final a_2 firstSource;
    private final a_2 secondSource;
    private final a_2 thirdSource;
    private final a_2 fourthSource;

    public SearchProvider(BookingOrdersFactory module, a_2 firstSource, a_2 secondSource, a_2 thirdSource, a_2 fourthSource) {
        this.module = module;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
    }

    public static SearchProvider create(BookingOrdersFactory module, a_2 firstSource, a_2 secondSource, a_2 thirdSource, a_2 fourthSource) {
        return new SearchProvider(module, firstSource, secondSource, thirdSource, fourthSource);
    }

    public static FeedRepository provideService(BookingOrdersFactory module, OrderService orderService, OffersCombiner offersCombiner, UserSession userSession, DataLoader dataLoader) {
        return (FeedRepository) e.e(module.provideFeedRepository(orderService, offersCombiner, userSession, dataLoader));
    }

    @Override
    public FeedRepository get() {
        // Sources are read on every call in constructor order. A source of the wrong type fails
        // here with ClassCastException.
        return provideService(this.module, (OrderService) this.firstSource.get(), (OffersCombiner) this.secondSource.get(), (UserSession) this.thirdSource.get(), (DataLoader) this.fourthSource.get());
    }
}
