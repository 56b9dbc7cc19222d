package app.checkout7;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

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

    public static Provider provideFactory(CheckoutViewModelFactory factory) {
        return InstanceFactory.create(new CheckoutViewModelProvider(factory));
    }

    @Override
    public CheckoutViewModel get(SavedStateHandle stateHandle) {
        return factory.obtainViewModel(stateHandle);
    }
}
