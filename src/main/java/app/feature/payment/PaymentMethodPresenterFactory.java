/*
 * Adapts PaymentMethodPresenterProvider to the FragmentState interface. create(SavedStateHandle)
 * forwards the handle to createPresenter, so each call yields a new PaymentMethodViewModel bound
 * to that handle. The static create wraps one adapter in an InstanceFactory so it can be handed
 * out as a provider.
 */
package app.feature.payment;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.paymentmethod.PaymentMethodViewModel;

import fragmentviewmodel.FragmentState;

public final class PaymentMethodPresenterFactory implements FragmentState {
    private final PaymentMethodPresenterProvider factory;

    PaymentMethodPresenterFactory(PaymentMethodPresenterProvider factory) {
        this.factory = factory;
    }

    /**
     * Callers get the value returned by dagger.internal.InstanceFactory, not this factory itself.
     */
    public static dagger.internal.Provider create(PaymentMethodPresenterProvider factory) {
        return dagger.internal.InstanceFactory.create(new PaymentMethodPresenterFactory(factory));
    }

    @Override
    public PaymentMethodViewModel create(SavedStateHandle savedStateHandle) {
        return this.factory.createPresenter(savedStateHandle);
    }
}
