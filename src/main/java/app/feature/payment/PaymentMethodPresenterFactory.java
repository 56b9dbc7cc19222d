package app.feature.payment;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.paymentmethod.PaymentMethodViewModel;

import fragmentviewmodel.ViewModelFactory;

public final class PaymentMethodPresenterFactory implements ViewModelFactory {
    private final PaymentMethodPresenterProvider factory;

    PaymentMethodPresenterFactory(PaymentMethodPresenterProvider factory) {
        this.factory = factory;
    }

    /**
     * Callers get the value returned by Ee.d_2, not this factory itself.
     */
    public static Ee.f_2 create(PaymentMethodPresenterProvider factory) {
        return Ee.d_2.a(new PaymentMethodPresenterFactory(factory));
    }

    @Override
    public PaymentMethodViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each call builds a new view model bound to the given SavedStateHandle.
        return this.factory.createPresenter(savedStateHandle);
    }
}
