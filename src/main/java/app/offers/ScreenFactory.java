package app.offers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SearchFeedFactory from four providers; every get() resolves each provider again and
 * returns a new instance.
 */
public final class ScreenFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;
    private final Provider fourthProvider;

    public ScreenFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ScreenFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        return new ScreenFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static SearchFeedFactory newInstance(PriceLabelFormatter formatter, SearchFeedRequestFactory requestFactory, OfferRequestFactory store, ScopeProvider scope) {
        return new SearchFeedFactory(formatter, requestFactory, store, scope);
    }

    @Override
    public SearchFeedFactory get() {
        // Argument order follows the constructor: formatter, feed request factory, offer request
        // factory, scope. A mismatched provider fails on the cast.
        return newInstance(
                (PriceLabelFormatter) this.firstProvider.get(),
                (SearchFeedRequestFactory) this.secondProvider.get(),
                (OfferRequestFactory) this.thirdProvider.get(),
                (ScopeProvider) this.fourthProvider.get()
        );
    }
}
