package app.checkout7;

import androidx.lifecycle.SavedStateHandle;

import app.args.PaymentResultNav;
import app.args.PaymentUrlNav;
import app.checkout2.BasketFacadeCache;
import app.screen.MembersInjector;
import app.tracking.Tracker;

import com.teldevo.feature.insurance.checkout.CheckoutViewModel;

import javax.inject.Provider;

/**
 * Builds one CheckoutViewModel per SavedStateHandle. All providers are read again on every call.
 */
public final class CheckoutViewModelFactory {
    private final Provider bookingProvider;
    private final Provider priceProvider;
    private final Provider insuranceProvider;
    private final Provider eventBusProvider;

    public CheckoutViewModelFactory(Provider bookingProvider, Provider priceProvider, Provider insuranceProvider, Provider eventBusProvider) {
        this.bookingProvider = bookingProvider;
        this.priceProvider = priceProvider;
        this.insuranceProvider = insuranceProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static CheckoutViewModelFactory create(Provider bookingProvider, Provider priceProvider, Provider insuranceProvider, Provider eventBusProvider) {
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
