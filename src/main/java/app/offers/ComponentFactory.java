/*
 * Dagger factory that builds a new PriceLabelFormatter from an environment provider, a price
 * formatter and label resources. Each of these is pulled from its own Provider on every get call.
 * create only wraps the three providers, newInstance builds directly from already resolved values,
 * and get joins the two.
 */
package app.offers;

import dagger.internal.Factory;
import app.di.EnvironmentProvider;
import app.format.PriceFormatter;
import javax.inject.Provider;

public final class ComponentFactory implements Factory {
    private final Provider environmentProviderProvider;
    private final Provider priceFormatterProvider;
    private final Provider sdkLabelResourcesProvider;

    public ComponentFactory(Provider environmentProviderProvider, Provider priceFormatterProvider, Provider sdkLabelResourcesProvider) {
        this.environmentProviderProvider = environmentProviderProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.sdkLabelResourcesProvider = sdkLabelResourcesProvider;
    }

    public static ComponentFactory create(Provider environmentProviderProvider, Provider priceFormatterProvider, Provider sdkLabelResourcesProvider) {
        return new ComponentFactory(environmentProviderProvider, priceFormatterProvider, sdkLabelResourcesProvider);
    }

    public static PriceLabelFormatter newInstance(EnvironmentProvider environmentProvider, PriceFormatter priceFormatter, SdkLabelResources sdkLabelResources) {
        return new PriceLabelFormatter(environmentProvider, priceFormatter, sdkLabelResources);
    }

    @Override
    public PriceLabelFormatter get() {
        // The providers are raw types, so each result is cast, and a provider of the wrong type
        // fails here with ClassCastException; nothing is cached between calls.
        return newInstance((EnvironmentProvider) this.environmentProviderProvider.get(), (PriceFormatter) this.priceFormatterProvider.get(), (SdkLabelResources) this.sdkLabelResourcesProvider.get());
    }
}
