/*
 * Bridges CheckoutViewModelFactory to FragmentState: create forwards its SavedStateHandle to
 * obtainViewModel, so each call builds a new view model. provideFactory wraps one new adapter in
 * an InstanceFactory, whose get returns that same adapter each time.
 */
package app.checkout7;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import androidx.lifecycle.SavedStateHandle;

import com.teldevo.feature.insurance.checkout.CheckoutViewModel;

import fragmentviewmodel.FragmentState;

/**
 * Adapts the factory to FragmentState so the SavedStateHandle given at creation reaches the
 * view model.
 */
public final class CheckoutViewModelProvider implements FragmentState {

    private final CheckoutViewModelFactory factory;

    /**
     * Package-private, so code in other packages obtains the adapter through provideFactory.
     */
    CheckoutViewModelProvider(CheckoutViewModelFactory factory) {
        this.factory = factory;
    }

    public static Provider provideFactory(CheckoutViewModelFactory factory) {
        return InstanceFactory.create(new CheckoutViewModelProvider(factory));
    }

    @Override
    public CheckoutViewModel create(SavedStateHandle stateHandle) {
        return factory.obtainViewModel(stateHandle);
    }
}
