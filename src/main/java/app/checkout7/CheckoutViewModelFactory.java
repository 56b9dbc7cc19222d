/*
 * Creates a CheckoutViewModel from a basket cache, two navigation helpers and a caller-given
 * SavedStateHandle, then hands it a Tracker through MembersInjector. The constructor and create
 * only keep the four providers, and obtainViewModel calls each provider's get anew for every view
 * model it builds.
 */
package app.checkout7;

import androidx.lifecycle.SavedStateHandle;

import app.args.PaymentResultNav;
import app.args.PaymentUrlNav;
import app.checkout2.BasketFacadeCache;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.insurance.checkout.CheckoutViewModel;

import javax.inject.Provider;

public final class CheckoutViewModelFactory {
    /**
     * All four providers are raw, so a provider of the wrong type still compiles and fails only at
     * its cast in obtainViewModel.
     */
    private final Provider basketFacadeCacheProvider;
    private final Provider paymentResultNavProvider;
    private final Provider paymentUrlNavProvider;
    private final Provider trackerProvider;

    public CheckoutViewModelFactory(Provider basketFacadeCacheProvider, Provider paymentResultNavProvider, Provider paymentUrlNavProvider, Provider trackerProvider) {
        this.basketFacadeCacheProvider = basketFacadeCacheProvider;
        this.paymentResultNavProvider = paymentResultNavProvider;
        this.paymentUrlNavProvider = paymentUrlNavProvider;
        this.trackerProvider = trackerProvider;
    }

    public static CheckoutViewModelFactory create(Provider basketFacadeCacheProvider, Provider paymentResultNavProvider, Provider paymentUrlNavProvider, Provider trackerProvider) {
        return new CheckoutViewModelFactory(basketFacadeCacheProvider, paymentResultNavProvider, paymentUrlNavProvider, trackerProvider);
    }

    /**
     * Builds the view model with no tracker injected; only obtainViewModel adds one after this
     * returns.
     */
    public static CheckoutViewModel provideViewModel(BasketFacadeCache basketFacadeCache, PaymentResultNav paymentResultNav, PaymentUrlNav paymentUrlNav, SavedStateHandle savedStateHandle) {
        return new CheckoutViewModel(basketFacadeCache, paymentResultNav, paymentUrlNav, savedStateHandle);
    }

    public CheckoutViewModel obtainViewModel(SavedStateHandle savedStateHandle) {
        // Order is fixed by the constructor: basketFacadeCacheProvider yields the basket cache,
        // paymentResultNavProvider the payment result nav, and paymentUrlNavProvider the payment URL nav.
        CheckoutViewModel instance = provideViewModel((BasketFacadeCache) basketFacadeCacheProvider.get(), (PaymentResultNav) paymentResultNavProvider.get(), (PaymentUrlNav) paymentUrlNavProvider.get(), savedStateHandle);
        // Runs after construction, so the CheckoutViewModel constructor cannot use this tracker;
        // trackerProvider is read only here.
        MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
        return instance;
    }
}
