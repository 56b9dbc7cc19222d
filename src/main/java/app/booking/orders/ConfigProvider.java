package app.booking.orders;

import Ee.c_2;
import Ee.e;

import N9.DataLoader;

import nf.a_2;

import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

/**
 * Builds an OffersCombiner through the module. The three sources must yield, in order,
 * DetailsLoader, OffersLoader and DataLoader.
 */
public final class ConfigProvider implements c_2 {
    private final BookingOrdersFactory module;
    private final a_2 firstSource;
    private final a_2 secondSource;
    private final a_2 thirdSource;

    public ConfigProvider(BookingOrdersFactory module, a_2 firstSource, a_2 secondSource, a_2 thirdSource) {
        this.module = module;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public static ConfigProvider create(BookingOrdersFactory module, a_2 firstSource, a_2 secondSource, a_2 thirdSource) {
        return new ConfigProvider(module, firstSource, secondSource, thirdSource);
    }

    public static OffersCombiner provideService(BookingOrdersFactory module, DetailsLoader detailsLoader, OffersLoader offersLoader, DataLoader dataLoader) {
        return (OffersCombiner) e.e(module.provideOffersCombiner(detailsLoader, offersLoader, dataLoader));
    }

    @Override
    public OffersCombiner get() {
        // Every call reads all sources again and asks the module again. A source yielding another
        // type fails here with ClassCastException.
        return provideService(this.module, (DetailsLoader) this.firstSource.get(), (OffersLoader) this.secondSource.get(), (DataLoader) this.thirdSource.get());
    }
}
