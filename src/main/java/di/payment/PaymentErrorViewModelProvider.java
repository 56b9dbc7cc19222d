package di.payment;

import dagger.internal.DoubleCheck;
import injection.InstanceProvider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.checkout.error.PaymentErrorSheetViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts the payment error factory to ViewModelFactory and passes the saved state handle through
 * unchanged.
 */
public final class PaymentErrorViewModelProvider implements ViewModelFactory {
    private final PaymentErrorViewModelFactory factory;

    PaymentErrorViewModelProvider(PaymentErrorViewModelFactory factory) {
        this.factory = factory;
    }

    public static InstanceProvider createProvider(PaymentErrorViewModelFactory factory) {
        return DoubleCheck.of(new PaymentErrorViewModelProvider(factory));
    }

    @Override
    public PaymentErrorSheetViewModel create(SavedStateHandle handle) {
        // Builds a new view model on every call.
        return factory.createViewModel(handle);
    }
}
