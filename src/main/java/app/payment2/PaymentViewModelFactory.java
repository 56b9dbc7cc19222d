/*
 * Adapts PaymentViewModelProvider to the FragmentState interface, so a PaymentViewModel can be
 * created from a SavedStateHandle.
 */
package app.payment2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.payment.PaymentViewModel;

import fragmentviewmodel.FragmentState;

public final class PaymentViewModelFactory implements FragmentState {
    private final PaymentViewModelProvider paymentViewModelProvider;

    /**
     * Package-private; outside code obtains an instance through provideFactory.
     */
    PaymentViewModelFactory(PaymentViewModelProvider paymentViewModelProvider ) {
        this.paymentViewModelProvider = paymentViewModelProvider;
    }

    public static Provider provideFactory(
            PaymentViewModelProvider paymentViewModelProvider) {
        // InstanceFactory returns this one wrapper on every get, so all callers share it.
        return InstanceFactory.create(new PaymentViewModelFactory(paymentViewModelProvider));
    }

    @Override
    public PaymentViewModel create(SavedStateHandle savedStateHandle) {
        // Delegates entirely to the provider, which also injects the tracker.
        return paymentViewModelProvider.createViewModel(savedStateHandle);
    }
}
