/*
 * Dagger factory that assembles a SearchFeedFactory from four dependencies: the price label
 * formatter, the search feed request factory, the offer request factory and the scope provider.
 * create and the constructor only store the providers. get resolves each one and hands the results
 * to newInstance, so every get builds a fresh SearchFeedFactory from whatever the providers return
 * at that moment.
 */
package app.offers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenFactory implements Factory {
    private final Provider priceLabelFormatterProvider;
    private final Provider searchFeedRequestFactoryProvider;
    private final Provider offerRequestFactoryProvider;
    private final Provider scopeProviderProvider;

    public ScreenFactory(Provider priceLabelFormatterProvider, Provider searchFeedRequestFactoryProvider, Provider offerRequestFactoryProvider, Provider scopeProviderProvider) {
        this.priceLabelFormatterProvider = priceLabelFormatterProvider;
        this.searchFeedRequestFactoryProvider = searchFeedRequestFactoryProvider;
        this.offerRequestFactoryProvider = offerRequestFactoryProvider;
        this.scopeProviderProvider = scopeProviderProvider;
    }

    public static ScreenFactory create(Provider priceLabelFormatterProvider, Provider searchFeedRequestFactoryProvider, Provider offerRequestFactoryProvider, Provider scopeProviderProvider) {
        return new ScreenFactory(priceLabelFormatterProvider, searchFeedRequestFactoryProvider, offerRequestFactoryProvider, scopeProviderProvider);
    }

    /**
     * Argument order must match the SearchFeedFactory constructor; the parameter named store
     * receives the OfferRequestFactory.
     */
    public static SearchFeedFactory newInstance(PriceLabelFormatter formatter, SearchFeedRequestFactory requestFactory, OfferRequestFactory store, ScopeProvider scope) {
        return new SearchFeedFactory(formatter, requestFactory, store, scope);
    }

    @Override
    public SearchFeedFactory get() {
        // Casts are needed because the providers are raw, so a mismatched binding surfaces here as
        // ClassCastException.
        return newInstance(
                (PriceLabelFormatter) this.priceLabelFormatterProvider.get(),
                (SearchFeedRequestFactory) this.searchFeedRequestFactoryProvider.get(),
                (OfferRequestFactory) this.offerRequestFactoryProvider.get(),
                (ScopeProvider) this.scopeProviderProvider.get()
        );
    }
}
