/*
 * Bridges PaymentErrorViewModelFactory to the FragmentState interface. createProvider wraps one
 * adapter in a Dagger InstanceFactory, so every get on that provider yields the same adapter,
 * while each create call builds a new view model with its tracker set.
 */
package di.payment;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.checkout.error.PaymentErrorSheetViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts the payment error factory to FragmentState and passes the saved state handle through
 * unchanged.
 */
public final class PaymentErrorViewModelProvider implements FragmentState {
    private final PaymentErrorViewModelFactory factory;

    /**
     * Package-private, so code in other packages gets an adapter only through createProvider.
     */
    PaymentErrorViewModelProvider(PaymentErrorViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider createProvider(PaymentErrorViewModelFactory factory) {
        return InstanceFactory.create(new PaymentErrorViewModelProvider(factory));
    }

    @Override
    public PaymentErrorSheetViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
