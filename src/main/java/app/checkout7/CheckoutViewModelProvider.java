package app.checkout7;

import Ee.d_2;
import Ee.f_2;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.checkout.CheckoutViewModel;

import fragmentviewmodel.ViewModelFactory;

/**
 * Adapts the factory to ViewModelFactory so the SavedStateHandle given at creation reaches the
 * view model.
 */
public final class CheckoutViewModelProvider implements ViewModelFactory {

    private final CheckoutViewModelFactory factory;

    /**
     * Package-private, so outside code goes through provideFactory.
     */
    CheckoutViewModelProvider(CheckoutViewModelFactory factory) {
        this.factory = factory;
    }

    public static f_2 provideFactory(CheckoutViewModelFactory factory) {
        return d_2.a(new CheckoutViewModelProvider(factory));
    }

    @Override
    public CheckoutViewModel get(SavedStateHandle stateHandle) {
        return factory.obtainViewModel(stateHandle);
    }
}
