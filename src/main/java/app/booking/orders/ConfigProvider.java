package app.booking.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config2.DataLoader;

import javax.inject.Provider;

import app.offers.details.DetailsLoader;
import app.offers.details.OffersLoader;

/**
 * Builds an OffersCombiner through the module. The three sources must yield, in order,
 * DetailsLoader, OffersLoader and DataLoader.
 */
public final class ConfigProvider implements Factory {
    private final BookingOrdersFactory module;
    private final Provider firstSource;
    private final Provider secondSource;
    private final Provider thirdSource;

    public ConfigProvider(BookingOrdersFactory module, Provider firstSource, Provider secondSource, Provider thirdSource) {
        this.module = module;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public static ConfigProvider create(BookingOrdersFactory module, Provider firstSource, Provider secondSource, Provider thirdSource) {
        return new ConfigProvider(module, firstSource, secondSource, thirdSource);
    }

    public static OffersCombiner provideService(BookingOrdersFactory module, DetailsLoader detailsLoader, OffersLoader offersLoader, DataLoader dataLoader) {
        return (OffersCombiner) Preconditions.checkNotNullFromProvides(module.createOffersCombiner(detailsLoader, offersLoader, dataLoader));
    }

    @Override
    public OffersCombiner get() {
        // Every call reads all sources again and asks the module again. A source yielding another
        // type fails here with ClassCastException.
        return provideService(this.module, (DetailsLoader) this.firstSource.get(), (OffersLoader) this.secondSource.get(), (DataLoader) this.thirdSource.get());
    }
}
