/*
 * Builds PaymentMethodViewModel instances from both injected and runtime arguments:
 * createPresenter takes the SavedStateHandle from its caller and the BasketFacadeCache from
 * presenterProvider, then injects a Tracker from dependencyProvider into the new view model.
 */
package app.feature.payment;

import app.checkout2.BasketFacadeCache;

import app.tracking.Tracker;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.paymentmethod.PaymentMethodViewModel;

import app.screen.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodPresenterProvider {
    private final Provider presenterProvider;
    private final Provider dependencyProvider;

    public PaymentMethodPresenterProvider(Provider presenterProvider, Provider dependencyProvider) {
        this.presenterProvider = presenterProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static PaymentMethodPresenterProvider create(Provider presenterProvider, Provider dependencyProvider) {
        return new PaymentMethodPresenterProvider(presenterProvider, dependencyProvider);
    }

    /**
     * Creates the view model only; the Tracker is not set here, so a direct caller gets an
     * instance without one.
     */
    public static PaymentMethodViewModel newPresenter(BasketFacadeCache basketFacadeCache, SavedStateHandle savedStateHandle) {
        return new PaymentMethodViewModel(basketFacadeCache, savedStateHandle);
    }

    public PaymentMethodViewModel createPresenter(SavedStateHandle savedStateHandle) {
        PaymentMethodViewModel instance = newPresenter((BasketFacadeCache) this.presenterProvider.get(), savedStateHandle);
        // Injection happens after construction, so the view model's constructor cannot rely on the
        // tracker being set.
        MembersInjector.injectTracker(instance, (Tracker) this.dependencyProvider.get());
        return instance;
    }
}
