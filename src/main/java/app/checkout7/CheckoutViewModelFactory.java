package app.checkout7;

import androidx.lifecycle.SavedStateHandle;

import app.args.PaymentResultNav;
import app.args.PaymentUrlNav;
import app.checkout2.BasketFacadeCache;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.insurance.checkout.CheckoutViewModel;

import nf.a_2;

/**
 * Builds one CheckoutViewModel per SavedStateHandle. All providers are read again on every call.
 */
public final class CheckoutViewModelFactory {
    private final a_2 bookingProvider;
    private final a_2 priceProvider;
    private final a_2 insuranceProvider;
    private final a_2 eventBusProvider;

    public CheckoutViewModelFactory(a_2 bookingProvider, a_2 priceProvider, a_2 insuranceProvider, a_2 eventBusProvider) {
        this.bookingProvider = bookingProvider;
        this.priceProvider = priceProvider;
        this.insuranceProvider = insuranceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static CheckoutViewModelFactory create(a_2 bookingProvider, a_2 priceProvider, a_2 insuranceProvider, a_2 eventBusProvider) {
        return new CheckoutViewModelFactory(bookingProvider, priceProvider, insuranceProvider, eventBusProvider);
    }

    public static CheckoutViewModel provideViewModel(BasketFacadeCache bookingProvider, PaymentResultNav paymentResultNav, PaymentUrlNav paymentUrlNav, SavedStateHandle savedStateHandle) {
        return new CheckoutViewModel(bookingProvider, paymentResultNav, paymentUrlNav, savedStateHandle);
    }

    public CheckoutViewModel obtainViewModel(SavedStateHandle savedStateHandle) {
        // Order is fixed by the constructor: bookingProvider yields the basket cache,
        // priceProvider the payment result nav, and insuranceProvider the payment URL nav.
        CheckoutViewModel instance = provideViewModel((BasketFacadeCache) bookingProvider.get(), (PaymentResultNav) priceProvider.get(), (PaymentUrlNav) insuranceProvider.get(), savedStateHandle);
        // The tracker is set only after construction, so the constructor cannot use it.
        MembersInjector.injectTracker(instance, (Tracker) eventBusProvider.get());
        return instance;
    }
}
